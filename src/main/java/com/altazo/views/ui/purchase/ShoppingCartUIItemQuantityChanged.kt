/*
 * Callback bound to one cart offer that forwards both integer arguments, together with that offer,
 * to the view model.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.datamodel.offer.Offer

class ShoppingCartUIItemQuantityChanged(
    private val viewModel: BaseShoppingCartViewModel,
    private val shoppingCartItem: Offer
): (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        viewModel.onItemQuantityChanged(shoppingCartItem, first, second)
    }
}
