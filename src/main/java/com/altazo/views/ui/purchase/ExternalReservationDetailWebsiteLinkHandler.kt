package com.altazo.views.ui.purchase

/**
 * Class object that defines the Retailer's website link
 *
 * @param viewModel The associated IPurchaseItemDetail view model
 *
 */
internal class ExternalReservationDetailWebsiteLinkHandler(private val viewModel: IPurchaseItemDetailViewModel) : (String) -> Unit {

    /**
     * Invoke handler
     *
     * Summary: Navigates the user to the Retailer's website
     *
     * @param it The associated website to navigate to
     */
    override fun invoke(it: String) {
        // The URL is passed on unchanged, together with the view model's scope.
        viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, it, true)
    }
}
