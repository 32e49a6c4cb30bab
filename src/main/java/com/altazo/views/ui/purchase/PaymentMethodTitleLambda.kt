/*
 * Provides a top app bar title that shows the localized payment method string in the theme's
 * titleMedium style.
 */
package com.altazo.views.ui.purchase

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3

internal object PaymentMethodTitleLambda {
    /**
     * With no receiver, this fits any plain composable slot, and the style is read from
     * MaterialTheme during composition, so it follows the current theme.
     */
    val paymentMethodTitle: @Composable () -> Unit = {
        TopAppBarTitleText3(modifier = Modifier, text = stringResource(id = R.string.payment_method), style = MaterialTheme.typography.titleMedium)
    }
}
