/*
 * Supplies two shared composable lambdas for the wallet offer detail screen, drawing the localized
 * map and phone labels as button row content. Both use the theme's body-medium style with only the
 * font weight overridden to bold through copy, which leaves the theme's other text attributes
 * unchanged.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.altazo.app_default_views.R

object ComposableSingletonsWalletOfferDetailViewKt {

    // Content of the map button.
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.map),
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
    }

    // Content of the phone button.
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.phone),
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
    }
}
