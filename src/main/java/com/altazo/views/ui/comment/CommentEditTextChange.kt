/*
 * Text-change callback that writes each new input string into the view model's comment text.
 */
package com.altazo.views.ui.comment

class CommentEditTextChange(private val viewModelComment: ICommentEditable): (String) -> Unit {
    override fun invoke(it: String) { viewModelComment.commentText = it }
}
