/*
 * Backs a single comment card. It holds the comment as Compose state and, when created, loads
 * whether the logged-in user has already flagged the comment and its owner. Editing and deleting
 * are handed to an optional parent ICommentEditable. Flagging and unflagging go through the
 * comment and account repositories in the inherited scope, with the loading dialog shown around
 * each call.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.TimeHelp
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

/**
 * Each repository may be null. Every repository call then falls back to false, so nothing is
 * marked flagged.
 */
class CommentCardCellViewModel(val mainViewModel: ICommentEditable? = null, comment: Comment,
    val loggedInUserProvider: ILoggedInUserProvider, val stringResourceProvider: IStringResourceProvider,
    override val activityRepository: ActivityRepository?,
    override val commentRepository: CommentRepository?,
    override val accountRepository: AccountRepository?,
    override val adRepository: AdRepository?,
    val navigationSettings: MasterNavigationSettings?,
    contentDisplay: IDisplayContent):
    IDisplayContent by contentDisplay, IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(), IUsesCommentRepository {

    /**
     * Held in mutableStateOf, so assigning a new Comment here notifies Compose readers of this
     * property and of content.
     */
    var comment: Comment by mutableStateOf(comment)

    val content get() = comment


    init {
        // Loads whether the logged-in user has already flagged this comment and its owner
        scope.launch {
            // If there is no comment repository, the comment starts out unflagged.
            comment.isFlagged = commentRepository?.isCommentFlaggedByMe(
                loggedInUserProvider.getLoggedInUser().id, comment.noteId) ?: false
            // If the account repository is missing or returns null, run sets the owner to
            // unflagged, so the flag always gets a value.
            comment.owner.let { owner -> accountRepository?.isUserFlaggedByMe(
                loggedInUserProvider.getLoggedInUser().id,
                comment.owner,
            )?.let { owner.isFlagged = it } ?: run { owner.isFlagged = false } }
        }
    }

    fun timeAgo(context : Context): String = TimeHelp.getTimeAgo(context, comment.commentDateTimeStamp)

    /**
     * Compares the comment's ownerId with the logged-in user's id.
     */
    fun isCommentOwnedByLoggedInUser() = comment.ownerId == loggedInUserProvider.getLoggedInUser().id

    /**
     * Opens the commenter's profile. With no navigation settings the call does nothing.
     */
    fun navigateToProfileOfCommenter() = navigationSettings?.toProfile?.invoke(comment.owner.id) ?: Unit

    /**
     * Starts editing this comment in the list's comment box: the box takes the comment's text and
     * submitting it edits this comment instead of creating a new one.
     */
    fun editComment() {
        // With no parent view model, the call does nothing.
        mainViewModel?.let { editable ->
            editable.editComment = comment
            editable.commentText = comment.commentMessage
            editable.editingComment = true
        }
    }

    fun deleteComment(context: Context) {
        // The parent removes the comment, using the given context. Without a parent, nothing
        // happens.
        mainViewModel?.DeleteComment(context, comment)
    }

    /**
     * Works on the comment passed in, which shadows the property of the same name.
     */
    fun flagComment(comment: Comment) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.flagging_comment))
            val isFlaggedByMe = commentRepository?.let { repo -> repo.flagComment(
                loggedInUserProvider.getLoggedInUser().id, comment.noteId
            ) } ?: false
            // Only a true result changes the flag. A false result, or a missing repository, leaves
            // isFlagged as it was.
            if(isFlaggedByMe) {
                comment.isFlagged = true
            }
            setLoading(false)
        }
    }

    /**
     * Mirrors flagComment. The flag is cleared only when the repository reports success.
     */
    fun unflagComment(comment: Comment) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.unflagging_comment))
            val isUnflaggedByMe = commentRepository?.let { repo -> repo.unflagComment(
                loggedInUserProvider.getLoggedInUser().id, comment.noteId
            ) } ?: false
            if (isUnflaggedByMe) {
                comment.isFlagged = false
            }
            setLoading(false)
        }
    }

    /**
     * Flags whichever user is passed in, such as the comment's owner. The same success-only rule
     * applies to user.isFlagged.
     */
    fun flagUser(user: User) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.flagging_user))
            val isFlaggedByMe = accountRepository?.flagUser(loggedInUserProvider.getLoggedInUser().id, user) ?: false
            if(isFlaggedByMe) {
                user.isFlagged = true
            }
            setLoading(false)
        }
    }

    /**
     * Mirrors flagUser. Without an account repository, the user's flag stays unchanged.
     */
    fun unflagUser(user: User) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.unflagging_user))
            val isUnflaggedByMe = accountRepository?.unflagUser(loggedInUserProvider.getLoggedInUser().id, user) ?: false
            if (isUnflaggedByMe) {
                user.isFlagged = false
            }
            setLoading(false)
        }
    }
}
