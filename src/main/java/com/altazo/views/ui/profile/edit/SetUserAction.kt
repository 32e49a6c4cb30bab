/*
 * Callback that replaces the view model's user with the User it receives; EditableProfileImage
 * receives it from the profile item row.
 */
package com.altazo.views.ui.profile.edit

import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class SetUserAction(private val viewModel: BaseEditProfileViewModel) :
    (User) -> Unit {

    override fun invoke(updatedUser: User) {
        viewModel.user = updatedUser;
    }
}
