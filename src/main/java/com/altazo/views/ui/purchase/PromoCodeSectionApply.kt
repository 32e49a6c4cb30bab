/*
 * Callback that asks the view model to apply its promo code when invoked.
 */
package com.altazo.views.ui.purchase

class PromoCodeSectionApply(
    private val viewModel: BaseShoppingCartViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.applyPromoCode()
    }
}
