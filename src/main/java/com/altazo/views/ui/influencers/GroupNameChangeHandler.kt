/*
 * Text-change callback that writes each new value straight into the view model's editable group
 * name.
 */
package com.altazo.views.ui.influencers

class GroupNameChangeHandler(
    private val viewModel: IInfluencerManagementViewModel
): (String) -> Unit {
    override fun invoke(updatedValue: String) {
        viewModel.editableGroupName = updatedValue
    }
}
