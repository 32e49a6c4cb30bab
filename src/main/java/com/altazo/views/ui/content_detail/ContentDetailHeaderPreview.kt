/*
 * Renders the text-post header in the IDE preview by passing ContentDetailHeaderTextPost an
 * anonymous IContentHeaderTextPost built inline. That object answers the header's reads with fixed
 * data: a post-type Content, a verified User as the owner, and the header flag set to true.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Shows a preview of the Header of a piece of content.
 */
@Preview(showBackground = true)
@Composable
fun ContentDetailHeaderPreview(){
    val savedStateHandle = SavedStateHandle()

    savedStateHandle[IContentDetailsViewModel.CONTENT_KEY] = 0L

    val contentProvider = PreviewContentDetailContentProvider()
    val context = LocalContext.current
    val stringProvider = PreviewStringResourceProvider(context)

    ContentDetailHeaderTextPost(object : IContentHeaderTextPost {
        override fun performDeleteTextPost(context: Context, content: Content) {
            TODO("Not yet implemented")
        }

        // This is a getter rather than a stored value, so every read builds a fresh Content with
        // id -1, the post content type constant and the same timestamp.
        override val content: Content get() {
            return Content(-1L).apply {
                this.contentType = Constants.LIST_CONTENT_TYPE_POST
                this.timestamp = 1680638184000L
            }
        }

        override fun performFlagContent(context: Context, content: Content, completionBlock: () -> Unit) {
            TODO("Not yet implemented")
        }

        // Unlike the getters above and below, this value is stored once when the object is
        // created, and it is fixed at true.
        override val showContentDetailTextPostHeader: Boolean = true

        override val navigationSettings: MasterNavigationSettings get() {
            TODO("Not yet implemented")
        }


        // Like content, this owner is rebuilt on every read, with isVerified set to true and fixed
        // name, handle and photo fields.
        override val contentOwner: User get() {
            return User(
                id = 1786405,
                firstName = "Shazaam!",
                lastName = "Shabaam!",
                handle = "@Shazaam!",
                isVerified = true,
                photoUrl = "https://cdn.example/media/2013/11/27/2310312-thumb148.png",
            )
        }
    })

}
