/*
 * Sticky list header that shows the promo code outcome next to the promo amount from
 * calculatePromo. It picks one of three localized labels: expired or invalid when promoCodeError
 * is set, both naming the attempted code, or applied, naming the found item's code.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

class ShoppingCartUIStickyHeaderApplied(
    private val viewModel: BaseShoppingCartViewModel
){

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        val promoCodeLabel: String
        if (viewModel.promoCodeError) {
            // Expired is chosen only when a promo item was found and reports expiry; an error with
            // no found item, or with an unexpired one, is shown as invalid.
            promoCodeLabel = if (
                viewModel.foundPromoCodeItem != null
                && viewModel.foundPromoCodeItem?.isExpired() == true
            ) {
                stringResource(
                    R.string.promo_code_expired,
                    viewModel.attemptedPromoCode
                ) + ":"
            } else {
                stringResource(
                    R.string.promo_code_invalid,
                    viewModel.attemptedPromoCode
                ) + ":"
            }
        } else {
            // With no error, the found item's code is shown, and a missing item falls back to an
            // empty string.
            promoCodeLabel = stringResource(
                R.string.promo_code_applied,
                viewModel.foundPromoCodeItem?.code ?: ""
            ) + ":"
        }

        with(stickyHeader){
            // The tickets value is null because only the promo amount goes in this header, and
            // each label ends in a colon to lead into that amount.
            SubtotalSection(
                Modifier
                    .fillMaxWidth()
                    .animateItemPlacement()
                    .padding(horizontal = 13.dp, vertical = 10.dp),
                text = promoCodeLabel,
                subtotal = viewModel.calculatePromo(),
                subtotalTickets = null
            )
        }
    }
}
