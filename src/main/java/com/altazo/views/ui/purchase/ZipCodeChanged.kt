package com.altazo.views.ui.purchase

// `invoke` returns Unit — interface requires (String) -> Unit
// onPaymentMethodValueChanged with only zipCode set
private class ZipCodeChanged(
    private val viewModel: BasePaymentMethodManagementViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Raw text is passed untrimmed, unlike the expiry-year handler's truncation.
        viewModel.onPaymentMethodValueChanged(postalCode = it)
    }
}
