/*
 * A single lazy list row is held as a composable lambda with a LazyItemScope receiver: a themed
 * Surface wrapping a centred Row of a spinner, a gap and a short loading label. Its background and
 * content colours both come from the current theme template's generics template, and the spinner
 * takes the content colour from the Surface. Because it uses animateItemPlacement, it only
 * compiles as content of a LazyListScope item.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * As an object, this holds one instance of the lambda, so each use passes the same value.
 */
internal object LoadingPaymentMethodLambda {
    /**
     * Loading row shown as a lazy list item while payment methods are pending.
     */
    val loadingRow: @Composable LazyItemScope.() -> Unit = {
        Surface( color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
            // The row gets 10dp padding and animates moving to a new position in the list; it is
            // centred horizontally and vertically.
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .animateItemPlacement(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // LocalContentColor resolves to the Surface's contentColor rather than the default
                // indicator color.
                CircularProgressIndicator(color = LocalContentColor.current)
                // This leaves a fixed 10dp gap between the spinner and the text.
                Spacer(modifier = Modifier.size(10.dp))
                // The text is capped at two lines and ellipsized so a long translation can't grow
                // the row.
                Text(
                    text = stringResource(R.string.loading),
                    modifier = Modifier.padding(end = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
