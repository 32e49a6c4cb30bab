package com.altazo.views.ui.profile.edit

import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

/**
 * Click handler for the interests button; it opens the profile interests screen.
 */
internal class InterestsButtonOnClick(private val viewModel: BaseEditProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toProfileInterests()
    }
}
