package com.altazo.views.ui.purchase

import kotlin.ranges.coerceAtMost

// `invoke` returns Unit — interface requires (String) -> Unit
// `it.substring(0, it.length.coerceAtMost(4))` — exp-year truncation
// to 4 chars
private class ExpYearChanged(
    private val viewModel: BasePaymentMethodManagementViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // coerceAtMost keeps substring in range: "20291" becomes "2029", and "29" stays "29".
        viewModel.onPaymentMethodValueChanged(
            creditCardExpYear = it.substring(0, it.length.coerceAtMost(4))
        )
    }
}
