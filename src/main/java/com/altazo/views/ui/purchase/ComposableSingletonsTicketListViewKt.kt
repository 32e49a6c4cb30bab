/*
 * Provides shared composable lambdas for the ticket list screen: a top app bar title, a loading
 * row used as a lazy list item, and an uppercase select label for a button row. Each is stored as
 * a value, so every caller passes in the same lambda instance. Labels are read from string
 * resources during composition and styled from the current MaterialTheme.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3

/**
 * The loading row takes LazyItemScope as its receiver because animateItemPlacement is an extension
 * on that scope; that call is marked experimental, hence the opt-in.
 */
object ComposableSingletonsTicketListViewKt {

    // Heading of the ticket selection screen.
    internal val lambda_1: @Composable () -> Unit = {
        TopAppBarTitleText3(
            modifier = Modifier,
            text = stringResource(id = R.string.purchase_tickets),
            style = MaterialTheme.typography.titleMedium
        )
    }

    // List item shown while the tickets are loading.
    @OptIn(ExperimentalFoundationApi::class)
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .animateItemPlacement()
                .fillMaxSize()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Using LocalContentColor makes the spinner match the content color supplied by the
            // enclosing surface rather than the indicator's default color.
            CircularProgressIndicator(color = LocalContentColor.current)
            Spacer(modifier = Modifier.size(10.dp))
            // The loading label may wrap to two lines; anything longer is cut off with an
            // ellipsis.
            Text(
                text = stringResource(id = R.string.loading),
                modifier = Modifier.padding(end = 2.dp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // Content of the select button.
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.select).uppercase(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
