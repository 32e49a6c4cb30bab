/*
 * Callback that opens influencer management in EDIT mode, sending the view model's contentId
 * through navigationSettings.toInfluencerManagement.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.defaults.InfluencerManagementParameters

class OpenInfluencerManagement(private val viewModel: IContentDetailsViewModel) : () -> Unit {

    override fun invoke() {
        // Reads contentId when invoked, so a changed id in the view model is picked up.
        viewModel.navigationSettings.toInfluencerManagement.invoke(
            InfluencerManagementParameters(
                viewModel.contentId,
                ContentManagementMode.EDIT
            )
        )
    }
}
