/*
 * Composable that draws one shopping cart row for a given index of the view model's paged cart
 * list. It reads the entry at that index, treats its content as an Offer, and renders a
 * full-width, padded ShoppingCartItemRow. Quantity edits in the row go to the view model through a
 * callback bound to that offer.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.offer.Offer

class ShoppingCartUIItemContent(
    private val viewModel: BaseShoppingCartViewModel
){
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(items: LazyItemScope, i: Int) {
        // When the entry at index i is null, nothing is drawn; otherwise its content must be an
        // Offer, as the cast has no fallback.
        viewModel.shoppingCartList.lazyPagingItems[i]?.let { item ->
            (item.content as Offer).let { response ->
                with(items) {
                    // The item scope is entered because animateItemPlacement only exists there,
                    // and a callback bound to this offer lets the view model tell which item
                    // changed.
                    ShoppingCartItemRow(
                        Modifier
                            .fillMaxWidth()
                            .animateItemPlacement()
                            .padding(horizontal = 20.dp, vertical = 15.dp),
                        item = response,
                        onQuantityChanged = ShoppingCartUIItemQuantityChanged(
                            viewModel = viewModel,
                            shoppingCartItem = response
                        )
                    )
                }
            }
        }
    }
}
