/*
 * Sticky list header that renders the promo code entry section across the full width. It adds item
 * placement animation and 5dp vertical padding, and hands the section the shared view model.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ShoppingCartUIStickyHeaderPromo(
    private val viewModel: BaseShoppingCartViewModel
){
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        // The header's item scope is entered because animateItemPlacement is only available inside
        // LazyItemScope.
        with(stickyHeader){
            PromoCodeSection(
                Modifier
                    .fillMaxWidth()
                    .animateItemPlacement()
                    .padding(horizontal = 0.dp, vertical = 5.dp),
                viewModel = viewModel
            )
        }
    }
}
