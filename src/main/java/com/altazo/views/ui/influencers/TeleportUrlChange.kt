package com.altazo.views.ui.influencers

/**
 * Represents the code that executes when the text of the teleport url field changes; it stores the updated text in
 * the view model.
 */
internal class TeleportUrlChange(
    private val viewModel: IInfluencerManagementViewModel
) : (String) -> Unit {

    override fun invoke(updatedValue: String) {
        // Every edit overwrites the stored value as-is, with no trimming or validation; an empty
        // string is stored too.
        viewModel.editableTeleportUrl = updatedValue
    }
}
