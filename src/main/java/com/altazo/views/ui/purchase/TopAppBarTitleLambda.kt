/*
 * Shows the "shopping_cart" string resource as a title through TopAppBarTitleText3, styled with
 * the theme's titleMedium typography.
 */
package com.altazo.views.ui.purchase

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3

internal object TopAppBarTitleLambda {
    @Composable
    operator fun invoke() {
        TopAppBarTitleText3(
            text = stringResource(id = R.string.shopping_cart),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
