/*
 * When invoked, removes the attachment captured at construction from the view model's selected
 * attachments.
 */
package com.altazo.views.ui.chat

import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

internal class RemoveAttachmentAction(private val viewModel: BaseConversationViewModel, private val attachment: AttachmentWrapper) :
    () -> Unit {
    override fun invoke() {
        viewModel.removeSelectedAttachment(attachment)
    }
}
