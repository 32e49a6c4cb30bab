/*
 * Action that sends an app bar tap to the view model's payment methods navigation callback.
 */
package com.altazo.views.ui.purchase

class AssignAppBarPaymentMethods(
    private val viewModel: BaseShoppingCartViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.paymentMethodNavigationSetting.toPaymentMethods.invoke()
    }
}
