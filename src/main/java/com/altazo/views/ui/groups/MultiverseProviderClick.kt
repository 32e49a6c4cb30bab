package com.altazo.views.ui.groups

/**
 * Click event for the multiverse provider button
 *
 * @param viewModel
 */
internal class MultiverseProviderClick (private val viewModel: IGroupManagementViewModel): () -> Unit {
    /**
     * Holds no state, and every click goes unchanged to pickMultiverseProvider.
     */
    override fun invoke() {
        viewModel.pickMultiverseProvider()
    }
}
