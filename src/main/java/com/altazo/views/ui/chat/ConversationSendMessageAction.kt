/*
 * Function object that passes the entered text unchanged to the view model's sendMessage.
 */
package com.altazo.views.ui.chat

internal class ConversationSendMessageAction(
    private val viewModel: BaseConversationViewModel
) : (String) -> Unit {
    override fun invoke(content: String) {
        viewModel.sendMessage(content)
    }
}
