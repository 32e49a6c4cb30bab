/*
 * Click handler that opens user selection over the view model's editable admin list, passing the
 * literal "MODERATORS" as the second parameter.
 */
package com.altazo.views.ui.influencers

import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

internal class ModeratorSelectionAction(
    private val viewModel: IInfluencerManagementViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toUserSelection(
            UserSelectionParameters(
                viewModel.editableAdminList,
                "MODERATORS"
            )
        )
    }
}
