package com.altazo.views.ui.more

/**
 * Click handler that sends navigation to the payment methods screen.
 */
class DisplayItemsPaymentMethods(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toPaymentMethods()
    }
}
