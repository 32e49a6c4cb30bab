package com.altazo.views.ui.media

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.loader.MimeUtils
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

/**
 * Shows one image or video full screen. The route gives either a media url or the id of a chat
 * attachment; an attachment is read from the local database first and fetched when it is not
 * stored there.
 */
open class BaseFullScreenMediaViewModel(
    val chatRepository: ChatRepository,
    val dbHelper: DatabaseHelper,
    val loggedInUserProvider: ILoggedInUserProvider,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * Set by the screen before any navigation uses it.
     */
    lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Empty until the url argument or the attachment supplies it; the screen shows nothing while
     * it is blank.
     */
    var mediaUrl by mutableStateOf(savedStateHandle.get<String>(Screen.FullScreenMedia.ARG_MEDIA_URL) ?: "")

    /**
     * The attachment's media type, or NULL when only a url was given.
     */
    var mediaType by mutableStateOf(MediaType.NULL)

    /**
     * Zoom of the image, kept between the bounds the screen's gesture handler applies.
     */
    var scale by mutableStateOf(1f)

    init {
        val assetId = savedStateHandle.get<Long>(Screen.FullScreenMedia.ARG_ASSET_ID) ?: -1L
        if (mediaUrl.isBlank() && assetId != -1L) {
            viewModelScope.launch {
                val stored = dbHelper.appDatabase.attachmentDao().loadAttachment(assetId)
                val attachment = stored?.let { Attachment.toAttachment(it) }
                    ?: chatRepository.getAttachment(attachmentId = assetId)
                showAttachment(attachment)
            }
        }
    }

    private fun showAttachment(attachment: Attachment) {
        mediaType = attachment.attachedMediaType
        // A video attachment keeps its video in the attached url; the full url is its picture.
        mediaUrl = if (mediaType == MediaType.VIDEO && attachment.attachedUrl.isNotBlank()) {
            attachment.attachedUrl
        } else {
            attachment.fullUrl
        }
    }

    /**
     * An attachment says whether it is a video; a bare url is judged by the mime type of its file
     * extension.
     */
    fun isVideo(): Boolean {
        if (mediaType != MediaType.NULL) return mediaType == MediaType.VIDEO
        val extension = MimeUtils.getFileExtension(mediaUrl.substringBefore('?'))
        val mimeType = extension?.let { MimeUtils.guessMimeTypeFromExtension(it) }
        return mimeType?.startsWith("video/") == true
    }
}
