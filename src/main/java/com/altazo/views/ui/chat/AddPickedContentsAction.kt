/*
 * Adds every picked content URI to the view model's selected attachments, in list order, passing
 * along the held context.
 */
package com.altazo.views.ui.chat

import android.content.Context
import android.net.Uri

internal class AddPickedContentsAction(
    private val viewModel: BaseConversationViewModel,
    private val context: Context
) : (List<Uri>) -> Unit {
    override fun invoke(contentUris: List<Uri>) {
        // An empty list adds nothing.
        contentUris.forEach { contentUri ->
            viewModel.addSelectedAttachment(context = context, contentUri = contentUri)
        }
    }
}
