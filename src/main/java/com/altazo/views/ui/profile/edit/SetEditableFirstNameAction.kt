/*
 * Value-change callback that stores each new text directly in the view model's editableFirstName,
 * with no trimming or validation at this point.
 */
package com.altazo.views.ui.profile.edit

import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class SetEditableFirstNameAction(private val viewModel: BaseEditProfileViewModel) :
    (String) -> Unit {
    override fun invoke(updatedString: String) {
        viewModel.editableFirstName = updatedString;
    }
}
