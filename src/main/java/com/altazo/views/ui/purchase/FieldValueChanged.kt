/*
 * String callback that stores its argument as the state value through
 * onPaymentMethodValueChanged(state = ...).
 */
package com.altazo.views.ui.purchase

internal class FieldValueChanged(
    private val viewModel: BasePaymentMethodManagementViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onPaymentMethodValueChanged(state = it)
    }
}
