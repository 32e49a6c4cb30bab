/*
 * Opens user selection through the view model's navigation settings, passing its editable admin
 * list tagged "MODERATORS".
 */
package com.altazo.views.ui.groups

import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

class OpenModeratorSelectionAction(private val viewModel: IGroupManagementViewModel) {
    operator fun invoke() {
        viewModel.navigationSettings.toUserSelection(
            UserSelectionParameters(
                viewModel.editableAdminList,
                "MODERATORS"
            )
        )
    }
}
