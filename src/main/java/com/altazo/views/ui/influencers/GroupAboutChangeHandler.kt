/*
 * Text-change callback that writes each new value straight into the view model's editable group
 * about.
 */
package com.altazo.views.ui.influencers

class GroupAboutChangeHandler(
    private val viewModel: IInfluencerManagementViewModel
): (String) -> Unit {
    override fun invoke(updatedValue: String) {
        viewModel.editableGroupAbout = updatedValue
    }
}
