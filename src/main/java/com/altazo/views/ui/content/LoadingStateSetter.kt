package com.altazo.views.ui.content

/**
 * Sets the loading state on the view model.
 */
internal class LoadingStateSetter(
    private val viewModel: BaseContentBrowseViewModel
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        // Passes both true and false through to setLoading unchanged.
        viewModel.isLoading = loading
    }
}
