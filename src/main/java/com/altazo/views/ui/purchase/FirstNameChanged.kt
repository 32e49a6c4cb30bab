/*
 * Text-change callback that forwards each new value to the view model as the payment method's
 * first name.
 */
package com.altazo.views.ui.purchase

class FirstNameChanged(
    private val viewModel : BasePaymentMethodManagementViewModel
) : Function1<String, Unit> {
    public override operator fun invoke(
        it: String
    ) {
        viewModel.onPaymentMethodValueChanged(
            firstName = it
        )
    }
}
