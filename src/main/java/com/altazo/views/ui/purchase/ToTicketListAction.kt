/*
 * Calls the view model's ticket-list navigation callback when invoked.
 */
package com.altazo.views.ui.purchase

internal class ToTicketListAction(private val viewModel: BaseWalletViewModel): () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toTicketList.invoke()
    }
}
