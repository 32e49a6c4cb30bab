/*
 * Supplies one shared composable lambda that draws the localized cancel label in the theme's
 * body-medium style, for a RowScope content slot such as a button's.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R

object ComposableSingletonsSubscriptionDetailViewKt {

    // Content of the cancel button.
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium
        )
    }

}
