/*
 * Sends each edited text value to the view model as the credit card number.
 */
package com.altazo.views.ui.purchase

class PaymentValueChanged(private val viewModel: BasePaymentMethodManagementViewModel) : Function1<String, Unit> {
	override fun invoke(paymentMethodValue: String) {
		viewModel.onPaymentMethodValueChanged(
			creditCardNumber = paymentMethodValue
		)
	}
}
