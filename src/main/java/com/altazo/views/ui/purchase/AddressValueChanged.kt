/*
 * String callback that stores its argument as the city value through
 * onPaymentMethodValueChanged(city = ...).
 */
package com.altazo.views.ui.purchase

internal class AddressValueChanged(
    private val viewModel: BasePaymentMethodManagementViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onPaymentMethodValueChanged(city = it)
    }
}
