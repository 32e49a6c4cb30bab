/*
 * Navigates to the given user's profile by id through the view model's navigation settings.
 */
package com.altazo.views.ui.groups

import com.altazo.app_common.datamodel.user.User

class OpenProfileAction(private val viewModel: IGroupManagementViewModel, private val user: User) {
    operator fun invoke() {
        viewModel.navigationSettings.toProfile(user.id)
    }
}
