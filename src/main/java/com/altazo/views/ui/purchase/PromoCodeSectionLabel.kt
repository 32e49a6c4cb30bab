/*
 * Composable that draws the localized prompt to enter a promo code as grey, normal-weight body
 * text inside a row that is supplied at construction.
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

class PromoCodeSectionLabel(private val rowScope: RowScope): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The row scope is needed because weight is only available inside RowScope, and a weight
        // of 1f lets the label take the width the row's other children leave.
        with(rowScope) {
            Text(
                text = stringResource(R.string.enter_promo_code),
                color = GreyDarkColor,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
