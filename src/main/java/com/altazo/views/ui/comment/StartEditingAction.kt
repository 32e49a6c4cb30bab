/*
 * Start-editing callback that turns the view model's editing flag on. The guard skips the write
 * when the flag is already true, so repeated calls leave it unchanged.
 */
package com.altazo.views.ui.comment

class StartEditingAction(private val viewModelComment: ICommentEditable): () -> Unit {
    override fun invoke() {
        if ( !viewModelComment.editingComment) viewModelComment.editingComment = true
    }
}
