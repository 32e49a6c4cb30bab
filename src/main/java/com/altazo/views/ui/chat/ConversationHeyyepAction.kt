/*
 * Function object that calls onClickHeyyep on the held view model when invoked.
 */
package com.altazo.views.ui.chat

internal class ConversationHeyyepAction(
    private val viewModel: BaseConversationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickHeyyep()
    }
}
