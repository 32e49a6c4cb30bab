/*
 * Creates, deletes and edits a comment on a piece of content, as default coroutine methods for any
 * screen that implements the interface. Each operation launches in the caller's scope and calls
 * the comment repository with the logged-in user's id. It then updates the content's comment count
 * and the shared editor state, reports the outcome through a callback, and finally calls
 * RefreshComments. commentText holds the draft that create and edit send. editingComment,
 * editComment and deletedComment record editor state that the implementer exposes.
 */
package com.altazo.views.ui.comment

import android.content.Context
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.utility.IUsesCommentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface ICommentEditable : IUsesCommentRepository, IUsesLoggedInUserProvider {
    val commentableContent: Content
    var commentText: String
    var deletedComment: Comment?
    var editingComment: Boolean

    var editComment: Comment?

    val requiresRefresh: Boolean

    fun RefreshComments()

    fun CommentsRefreshed(value: Boolean)

    fun CreateComment(context: Context)

    fun EditComment(context: Context, comment: Comment)

    fun DeleteComment(context: Context, comment: Comment)

    fun createComment(
        context: Context,
        scope: CoroutineScope,
        createSuccessful: (Boolean) -> Unit
    ) {
        scope.launch {
            val comment = commentRepository?.createComment(
                loggedInUserProvider.loggedInUser.id,
                commentableContent.albumId,
                comment = commentText, notableType = when(commentableContent.type) {
                    Type.RetailerLocation -> ClassNameApiMap.RETAILER_LOCATION.toString()
                    Type.Quiz -> ClassNameApiMap.GAME_LEVEL.toString()
                    else -> ClassNameApiMap.ALBUM.toString()
                }
            )

            // A missing repository and a null response both yield false, so the draft is still
            // cleared but the count and the activity are left alone.
            val valid = comment?.isValid() ?: false
            commentText = ""
            editingComment = false
            if (valid) {
                // The count changes only locally and only after a valid result: for example 4
                // becomes 5, and a successful deleteComment turns it back to 4.
                commentableContent.commentCount += 1

                // Comments on quizzes are not recorded as activities
                when(commentableContent.type) {
                    Type.Quiz -> { }
                    else -> activityRepository!!.createActivity(
                        ActivityType.Commented,
                        commentableContent
                    )
                }

            }

            // The callback receives the outcome before RefreshComments is requested.
            createSuccessful(valid)
              RefreshComments()
        }
    }

    fun deleteComment(
        context: Context,
        comment: Comment,
        scope: CoroutineScope,
        deleteSuccessful: (Boolean) -> Unit
    ) {
        scope.launch {
            // Only an explicit true counts as deleted. A null repository falls back to false and
            // leaves both the count and deletedComment unchanged.
            val deleted = commentRepository?.deleteComment(
                loggedInUserProvider.loggedInUser.id,
                comment.noteId
            ) ?: false
            if (deleted) {
                commentableContent.commentCount -= 1
                deletedComment = comment
            }

            deleteSuccessful(deleted)
            RefreshComments()
        }
    }

    fun editComment(
        context: Context,
        comment: Comment,
        scope: CoroutineScope,
        editSuccessful: (Boolean) -> Unit
    ) {
        scope.launch {
            val edited = commentRepository?.editComment(
                loggedInUserProvider.loggedInUser.id,
                comment.noteId,
                commentText
            )
            val valid = edited?.isValid() ?: false
            if (valid) {
                // The passed Comment is updated in place with the new text, so any list holding
                // that same object sees the edit.
                comment.commentMessage = commentText
                deletedComment = comment
            }
            commentText = ""
            editingComment = false
            editComment = null
            editSuccessful(valid)

            RefreshComments()
        }
    }
}
