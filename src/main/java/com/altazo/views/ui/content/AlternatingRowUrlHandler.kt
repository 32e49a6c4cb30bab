/*
 * Opens any non-empty URL in the internal browser through the view model's navigation settings; an
 * empty URL does nothing.
 */
package com.altazo.views.ui.content

internal class AlternatingRowUrlHandler(
    private val viewModel: BaseContentBrowseViewModel
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (url.isNotEmpty()) {
            viewModel.navigationSettings.toInternalBrowser(viewModel.scope, url, true)
        }
    }
}
