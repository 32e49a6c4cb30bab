/*
 * Starts cropping an attachment. It first tells the view model which attachment is being cropped,
 * then opens the crop screen on that attachment's URI with guidelines on.
 */
package com.altazo.views.ui.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

internal class CropAttachmentAction(
    private val viewModel: BaseConversationViewModel,
    private val attachment: AttachmentWrapper,
    private val cropImage: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
) : () -> Unit {
    override fun invoke() {
        // This runs before the launch, so the view model already has the attachment when the crop
        // screen opens.
        viewModel.startCropAttachment(attachment)
        // The attachment's uri value is cast to Uri, so any other type throws ClassCastException
        // here.
        cropImage.launch(
            CropImageContractOptions(
                uri = attachment.uri.value as Uri,
                cropImageOptions = CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON
                )
            )
        )
    }
}
