/*
 * Sticky list header that shows the cart subtotal and total tickets from the view model through
 * SubtotalSection. It uses the same width, animation and 13dp by 10dp padding as the promo applied
 * header.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ShoppingCartUIStickyHeaderSubtotal(
    private val viewModel: BaseShoppingCartViewModel
){
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        with(stickyHeader){
            // No text argument is passed here, unlike the promo applied header, so
            // SubtotalSection's default for it applies, and both values are read from the view
            // model on each composition.
            SubtotalSection(
                Modifier
                    .fillMaxWidth()
                    .animateItemPlacement()
                    .padding(horizontal = 13.dp, vertical = 10.dp),
                subtotal = viewModel.subtotalValue,
                subtotalTickets = viewModel.totalTicketsValue
            )
        }
    }
}
