/*
 * Text-change callback that writes each updated string straight into the view model's
 * editableLastName, with no trimming or validation.
 */
package com.altazo.views.ui.profile.edit

import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class LastNameChanged(private val viewModel: BaseEditProfileViewModel) : Function1<String, Unit> {
    override fun invoke(updatedValue: String) {
        viewModel.editableLastName = updatedValue
    }
}
