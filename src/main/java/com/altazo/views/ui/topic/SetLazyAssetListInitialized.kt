/*
 * Invoking an instance marks the view model's lazy asset list as initialized.
 */
package com.altazo.views.ui.topic

internal class SetLazyAssetListInitialized(
    private val viewModel: BaseTopicDetailViewModel
) : () -> Unit by {

    viewModel.isLazyAssetListInitialized = true
}
