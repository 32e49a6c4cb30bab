/*
 * Submit handler for the comment editor. When the view model holds no comment under edit, it
 * creates a new comment. Otherwise it edits that comment. In both cases it then hides the soft
 * keyboard, if a controller was supplied.
 */
package com.altazo.views.ui.comment

import android.content.Context

import androidx.compose.ui.platform.SoftwareKeyboardController

class CommentEditSubmitAction(
    private val viewModelComment: ICommentEditable,
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController?
): () -> Unit {
    override fun invoke() {
        when (val src = viewModelComment.editComment) {
            null -> viewModelComment.CreateComment(context)
            else -> viewModelComment.EditComment(context,src)
        }
        // hide keyboard
        keyboardController?.hide()
    }
}
