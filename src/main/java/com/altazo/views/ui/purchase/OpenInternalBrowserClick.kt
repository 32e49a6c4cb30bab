/*
 * Sends a clicked URL to navigationSettings.toInternalBrowser, together with the view model's
 * scope.
 */
package com.altazo.views.ui.purchase

class OpenInternalBrowserClick(
    private val viewModel: IPurchaseItemDetailViewModel
) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.navigationSettings.toInternalBrowser(viewModel.scope, url, true)
    }
}
