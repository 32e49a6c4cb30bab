/*
 * Text change callback that stores each new input as the view model's promo code.
 */
package com.altazo.views.ui.purchase

class PromoCodeSectionOnChange(
    private val viewModel: BaseShoppingCartViewModel
): (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.promoCode = it
    }
}
