/*
 * Click handler that forwards to the view model's pick3dAvatar; the pick-avatar button in the
 * profile item row uses it.
 */
package com.altazo.views.ui.profile.edit

import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class PickAvatarAction(private val viewModel: BaseEditProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.pick3dAvatar();
    }
}
