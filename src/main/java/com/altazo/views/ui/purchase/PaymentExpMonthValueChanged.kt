package com.altazo.views.ui.purchase

private class PaymentExpMonthValueChanged(
	private val viewModel: BasePaymentMethodManagementViewModel
) : (String) -> Unit {
	/**
	 * Keeps at most the first two characters, so "123" becomes "12" and shorter input passes
	 * through unchanged.
	 */
	override fun invoke(newValue: String) {
		// Only the month is updated; every other field keeps its default
		viewModel.onPaymentMethodValueChanged(creditCardExpMonth = newValue.substring(0, newValue.length.coerceAtMost(2)))
	}
}
