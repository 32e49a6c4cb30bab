/*
 * Backs a screen for writing a post made of text and media attachments, holding Compose-observable
 * state that the UI reads and changes through the methods below. When saved state carries a
 * content id, init fetches that content in the background and makes it the post's target.
 * Attachments are added from content URIs on the IO dispatcher, and each video gets a PNG frame
 * capture to use as its preview; any attachment can then be replaced through startCropAttachment
 * followed by finishCropAttachment. createPost uploads the attachments one after another, creates
 * the post with the resulting asset ids, deletes the frame captures and returns to the previous
 * screen after a pause.
 */
package com.altazo.views.ui.post

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.BitmapUtils
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.chat.BaseConversationViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * The application and the three repositories default to null, but init, addSelectedAttachment and
 * createPost use them with !!, so they must be supplied before those paths run.
 */
@HiltViewModel
class CreatePostViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val application: Application? = null,
    val chatRepository: ChatRepository? = null,
    val activityRepository: ActivityRepository? = null,
    val contentRepository: ContentRepository? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ICreatePostViewModel {

    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * navigationSettings is lateinit and is read only at the end of a successful createPost, so
     * this must be called with a non-null value before then; a null argument returns early and
     * keeps any earlier value.
     */
    override fun assignNavigationSettings(navigationSettings: MasterNavigationSettings?) {
        this.navigationSettings = navigationSettings ?: return
    }

    /**
     * Starts as an empty Content and is replaced when init loads one by id; its type and
     * audienceIdsForPosting decide the extra audience in createPost.
     */
    var creatingContent by mutableStateOf(Content())
    var loadingContent by mutableStateOf(false)

    var content by mutableStateOf("")
    /**
     * A snapshot list, so the UI recomposes on change; createPost replaces entries with copies
     * while uploading.
     */
    val selectedAttachments = mutableStateListOf<AttachmentWrapper>()

    /**
     * Remembers the attachment between startCropAttachment and finishCropAttachment; plain field,
     * not observable.
     */
    var cropAttachment: AttachmentWrapper? = null

    /**
     * Frame-capture URIs written for videos; they are deleted only after a post is created
     * successfully.
     */
    val tempFiles = mutableListOf<Uri>()

    var isCreatingPost by mutableStateOf(false)

    /**
     * For example, text "   " with no attachments gives false, and any attachment gives true while
     * no post is being created.
     */
    val canPost
        get() = (content.isNotBlank() || hasUserContent) && !isCreatingPost

    val hasUserContent
        get() = selectedAttachments.isNotEmpty()

    init {
        // -1 marks "no content id", so only a stored id triggers the fetch.
        val contentId = savedStateHandle.get<Long>("creating_content_id") ?: -1L
        if (-1L != contentId) {
            viewModelScope.launch {
                loadingContent = true

                creatingContent = contentRepository!!.fetchContent(
                    false,
                    contentAlbumId = contentId
                )

                loadingContent = false
            }
        }
    }

    fun addSelectedAttachment(context: Context, contentUri: Uri) {
        // Check if we have already seen this Uri?
        if (selectedAttachments.any { it.uri.value == contentUri || it.attachedUri == contentUri }) {
            return
        }

        // Runs on IO because the resolver queries, frame decoding and file writing block; the
        // progress indicator brackets the work.
        viewModelScope.launch(Dispatchers.IO) {
            Utility.showIndeterminateProgress(context)

            val contentUriMimeType =
                application!!.contentResolver.getType(contentUri) ?: ""

            // Get the file name from the URI
            var fileName = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(contentUriMimeType) ?: ""
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
            val cursor = application.contentResolver.query(
                contentUri, projection, null, null, null
            )

            cursor?.use {
                if (it.moveToFirst()) {
                    fileName = it.getString(0) ?: fileName
                }
            }

            // Set video thumbnail (if there is one)
            var screenCaptureUri: Uri? = null

            // Videos are recognised only by a "video/" substring in the resolved MIME type.
            if (contentUriMimeType.contains("video/")) {
                // Set video screen capture
                var screenCaptureBitmap: Bitmap? = null

                val retriever = MediaMetadataRetriever()

                // The retriever is released even if setDataSource throws; that exception is not
                // caught here.
                try {
                    retriever.setDataSource(application, contentUri)
                    screenCaptureBitmap = retriever.getFrameAtTime()
                } finally {
                    retriever.release()
                }

                // A failed capture write is only logged, and the video then falls back to its own
                // URI as the preview.
                if (screenCaptureBitmap != null) {
                    try {
                        screenCaptureUri = BitmapUtils.writeBitmapToUri(
                            context = context,
                            bmp = screenCaptureBitmap,
                            format = Bitmap.CompressFormat.PNG,
                            quality = 95,
                            filename = null
                        )

                        if (screenCaptureUri != null) {
                            tempFiles.add(screenCaptureUri)
                        }
                    } catch (ex: Throwable) {
                        LogCat.e(BaseConversationViewModel.TAG, "error generating screen capture for video.", ex)
                    }
                }
            }

            // For videos attachedUri keeps the original and uri shows the capture; for other types
            // attachedUri is null and uri is the content itself; all upload flags start false.
            selectedAttachments.add(
                AttachmentWrapper(
                    attachedUri = if (contentUriMimeType.contains("video/")) {
                        contentUri
                    } else {
                        null
                    },
                    uri = mutableStateOf(
                        (if (contentUriMimeType.contains("video/") && screenCaptureUri != null) {
                            screenCaptureUri
                        } else {
                            contentUri
                        })
                    ),
                    filenameOrExtension = fileName, type = contentUriMimeType,
                    isUploading = false, isUploaded = false, isValid = false
                )
            )

            Utility.hideIndeterminateProgress(context)
        }
    }

    fun removeSelectedAttachment(attachment: AttachmentWrapper) {
        selectedAttachments.remove(attachment)
    }

    fun startCropAttachment(attachment: AttachmentWrapper) {
        cropAttachment = attachment
    }

    /**
     * A null uri (cancelled crop) changes nothing; otherwise the entry whose current uri equals
     * the remembered one gets the cropped uri, and cropAttachment is cleared in both cases.
     */
    fun finishCropAttachment(uri: Uri?) {
        if (null != cropAttachment && null != uri) {
            val attachment = selectedAttachments.firstOrNull {
                it.uri.value == cropAttachment?.uri?.value
            }

            attachment?.uri?.value = uri
        }
        cropAttachment = null
    }

    fun createPost(context: Context) {
        if (!canPost) {
            return
        }

        // Set before launching, so a second call returns at the canPost check until this run
        // finishes.
        isCreatingPost = true

        viewModelScope.launch {
            // Upload any attachments and create the post
            Utility.showIndeterminateProgress(context)

            val attachmentIds = mutableListOf<Long>()

            // Each set replaces the current element in place, so the UI sees every attachment move
            // through uploading and uploaded; uploads run one at a time.
            selectedAttachments.listIterator().apply {
                while (hasNext()) {
                    val attachment = next()

                    // Update attachment state
                    set(attachment.copy(isUploading = true))

                    // contentPath is the preview (the capture for videos) and attachedContentPath
                    // is the original video, or null.
                    val uploadedAttachment =
                        chatRepository!!.createAttachment(
                            accountId = loggedInUserProvider.loggedInUser.id,
                            contentPath = attachment.uri.value.toString(),
                            attachedContentPath = attachment.attachedUri?.toString()
                        )

                    // Set attachment upload state
                    set(
                        attachment.copy(
                            isUploading = false,
                            isUploaded = true,
                            isValid = uploadedAttachment.isValid()
                        )
                    )

                    // Only valid uploads contribute ids; a failed one stays in the list marked
                    // uploaded but not valid.
                    if (uploadedAttachment.isValid()) {
                        attachmentIds.add(uploadedAttachment.id)
                    }
                }
            }

            // If uploading any attachments failed then quit
            if (content.isBlank() && attachmentIds.isEmpty()) {
                selectedAttachments.apply {
                    forEachIndexed { index, attachment ->
                        this[index] = attachment.copy(isUploaded = false)
                    }
                }

                Utility.hideIndeterminateProgress(context)
                isCreatingPost = false
                return@launch
            }

            // Now create the post
            val additionalAudience = getContentAudienceIds(creatingContent)
            val createPostResult = activityRepository!!.createPost(
                content = creatingContent,
                audienceIds = additionalAudience,
                text = content,
                assetIds = attachmentIds
            )

            // On failure the attachments and capture files are kept, so the user can try again.
            if (!createPostResult.isValid()) {
                Utility.hideIndeterminateProgress(context)
                isCreatingPost = false
                return@launch
            }

            // Delete the screen capture files, since they are no longer needed
            tempFiles.forEach { tempUri ->
                try {
                    // File URIs are deleted directly and other schemes through the content
                    // resolver; an error is logged per file and the loop continues.
                    if (tempUri.scheme == "file") tempUri.path?.let { File(it).delete() }
                    else application?.contentResolver?.delete(tempUri, null, null)
                } catch (t: Throwable) {
                    LogCat.e(BaseConversationViewModel.TAG, "error deleting temp file.", t)
                }
            }
            tempFiles.clear()
            selectedAttachments.clear()

            // Pause on success display for three seconds then go back to previous screen
            delay(3000)
            navigationSettings.onBack?.invoke()

            Utility.hideIndeterminateProgress(context)

            isCreatingPost = false
        }
    }

    /**
     * Only Team, Group and Influencer content adds audience ids, copied from
     * audienceIdsForPosting; e.g. a Group with ids [4, 9] yields [4, 9], while any other type
     * yields an empty list.
     */
    private fun getContentAudienceIds(creatingContent: Content): List<Long> {
        return when (creatingContent.type) {
            Type.Team, Type.Group, Type.Influencer -> {
                val audienceIds = mutableListOf<Long>()

                creatingContent.audienceIdsForPosting
                    .takeIf { it.isNotEmpty() }
                    ?.let { audienceIdsForPosting -> audienceIds.addAll(audienceIdsForPosting) }
                audienceIds
            }

            else -> emptyList()
        }
    }
}
