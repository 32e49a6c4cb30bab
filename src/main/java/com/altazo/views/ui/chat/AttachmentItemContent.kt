/*
 * Draws one attachment row in a lazy list. The row's remove and crop actions are tied to the
 * shared view model and the crop launcher.
 */
package com.altazo.views.ui.chat

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

internal class AttachmentItemContent(
    private val viewModel: BaseConversationViewModel,
    private val attachment: AttachmentWrapper,
    private val cropImage: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Passed to AttachmentItem as isCreatingPost, so the row can show whether a message is
        // being sent.
        val sendingMessage = viewModel.isSendingMessage
        // Both action objects capture this row's attachment, so remove and crop always act on the
        // item shown here and not on another row.
        AttachmentItem(
            item = attachment,
            isCreatingPost = sendingMessage,
            removeAttachmentAction = RemoveAttachmentAction(viewModel = viewModel, attachment = attachment),
            cropAction = CropAttachmentAction(
                viewModel = viewModel,
                attachment = attachment,
                cropImage = cropImage
            )
        )
    }
}
