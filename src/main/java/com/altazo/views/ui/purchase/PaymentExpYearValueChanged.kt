package com.altazo.views.ui.purchase

private class PaymentExpYearValueChanged(
	private val viewModel: BasePaymentMethodManagementViewModel
) : (String) -> Unit {
	/**
	 * Unlike the month, the year is passed through with no length cap.
	 */
	override fun invoke(newValue: String) {
		// Only the year is updated; every other field keeps its default
		viewModel.onPaymentMethodValueChanged(creditCardExpYear = newValue)
	}
}
