package com.altazo.common.compose.ui.view.chat

import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * A file picked to send with a message or post, and where its upload stands. Copies replace the
 * wrapper in state lists as the upload moves on.
 */
data class AttachmentWrapper(
    /**
     * What is shown and uploaded: the picked file, or a screen capture of a picked video. State, so
     * cropping can replace it in place.
     */
    val uri: MutableState<Uri>,
    /**
     * The picked video when [uri] holds its screen capture, else null.
     */
    val attachedUri: Uri? = null,
    val filenameOrExtension: String = "",
    /**
     * The MIME type, for example "image/png".
     */
    val type: String = "",
    /**
     * Whether the server accepted the upload.
     */
    val isValid: Boolean = false,
    val isUploading: Boolean = false,
    val isUploaded: Boolean = false,
) {
    /**
     * An upload has finished, successfully or not.
     */
    val sendAttempted: Boolean
        get() = isUploaded

    val sendSucceeded: Boolean
        get() = isUploaded && isValid
}
