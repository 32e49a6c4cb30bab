package com.altazo.views.ui.content_detail

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContentDetailsViewModel: ViewModel(), IContentDetailsViewModel, IViewModelRefreshable,
    IViewModelShowLoadingDialog, IViewModelShowAlertDialog {
    override lateinit var navigationSettings: MasterNavigationSettings
    override val stringResourceProvider: IStringResourceProvider
    override val loggedInUserProvider: ILoggedInUserProvider
    override val adInfoProvider: IAdInfoProvider
    override val contentRepository: ContentRepository
    override val chatRepository: ChatRepository
    override val activityRepository: ActivityRepository?
    override val accountRepository: AccountRepository
    override val applicationRepository: ApplicationRepository
    override val commentRepository: CommentRepository
    override val adRepository: AdRepository
    val customListRepository: CustomListRepository?
    override val application: Application?

    private val contentIdState: MutableState<Long>
    private val contentState: MutableState<Content>
    private val hasLoadedOnceState: MutableState<Boolean>
    private val commentTextState: MutableState<String>
    private val editingCommentState: MutableState<Boolean>
    private val editCommentState: MutableState<Comment?>
    private val deletedCommentState: MutableState<Comment?>
    private val requiresRefreshState: MutableState<Boolean>
    private val deletedActivityState: MutableState<Activity?>
    private val brandBackgroundImageAssetUrlState: MutableState<String>
    private val charityBackgroundImageAssetUrlState: MutableState<String>
    private val hasWatchedState: MutableState<Boolean>
    private val isResumingState: MutableState<Boolean>
    private val additionalCollapsableHeightsState: MutableState<Map<String, Dp>>
    private val collapsablesState: MutableState<Map<String, CollapsableItem>>
    private val scrollScaleFactorState: MutableState<Float>
    private val maximumConstraintsState: MutableState<Constraints>
    private val profileImageState: MutableState<String>
    private val profileIdState: MutableState<Long>
    private val contentDetailNameState: MutableState<String>

    /**
     * Properties backed by MutableState notify Compose when they are assigned, so screens that
     * read them recompose.
     */
    override var contentId: Long
        get() = contentIdState.value
        set(value) {
            contentIdState.value = value
        }
    /**
     * A plain field, so changing it does not trigger recomposition. The same holds for onBack,
     * hideAudienceIdsSubtitle, onScrollDeltaChanged and toProfile.
     */
    override var landingViewName: String
        get() = field
        set(value) {
            field = value
        }
    override var content: Content
        get() = contentState.value
        set(value) {
            contentState.value = value
        }
    /**
     * Derived on every read from the current content, so it follows any content reassignment.
     */
    override val contentTypeType: Type
        get() {
            return content.type
        }
    override var onBack: () -> Unit
        get() = field
        set(value) {
            field = value
        }
    
    override var hasLoadedOnce: Boolean
        get() = hasLoadedOnceState.value
        set(value) {
            hasLoadedOnceState.value = value
        }
    override val scope: CoroutineScope
        get() = viewModelScope
    /**
     * This is the same object as content, so comment counts read back through it match the header.
     */
    override val commentableContent: Content
        get() = content
    override var commentText: String
        get() = commentTextState.value
        set(value) {
            commentTextState.value = value
        }
    override var editingComment: Boolean
        get() = editingCommentState.value
        set(value) {
            editingCommentState.value = value
        }
    override var editComment: Comment?
        get() = editCommentState.value
        set(value) {
            editCommentState.value = value
        }
    override var deletedComment: Comment?
        get() = deletedCommentState.value
        set(value) {
            deletedCommentState.value = value
        }

    /**
     * The displayed count is copied from content.commentCount only after a successful create, so a
     * failed request leaves it unchanged.
     */
    override fun CreateComment(context: Context) {
        createComment(context, scope) { success ->
            if (success) commentsCount = content.commentCount.toString()
        }
    }

    /**
     * Same count update as for creating a comment, applied only on success.
     */
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) { success ->
            if (success) commentsCount = content.commentCount.toString()
        }
    }

    /**
     * An edit does not change how many comments there are, so the callback leaves commentsCount
     * alone.
     */
    override fun EditComment(context: Context, comment: Comment) {
        editComment(context, comment, scope) { }
    }
    override var requiresRefresh: Boolean
        get() = requiresRefreshState.value
        set(value)
    {
        requiresRefreshState.value = value
    }
    /**
     * Raises the flag that tells the comment list to reload. CommentsRefreshed lowers it once the
     * reload is done.
     */
    override fun RefreshComments() {
        requiresRefresh = true
    }
    /**
     * Always clears the flag, whatever value is passed in.
     */
    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }
    override var deletedActivity: Activity?
        get() = deletedActivityState.value
        set(value) {
            deletedActivityState.value = value
        }

    /**
     * On success, deletedActivity is set before the refresh, so observers can drop the post right
     * away.
     */
    override fun DeletePost(context: Context, activity: Activity) {
        deletePost(context, scope, activity) { success ->
            if (success) {
                deletedActivity = activity
                // Reload the posts tab so the deleted post disappears from it
                for (type in contentTabs) {
                    // Only the Posts tab is reloaded, and other tabs keep their loaded pages.
                    if (type == ContentDetailTabType.Posts) {
                        type.rowContent.refreshLazyPagingItems()
                    }
                }
            }
        }
    }
    override var section: Section
    override var hideAudienceIdsSubtitle: List<Long>
        get() = field
        set(value) {
            field = value
        }

    override var brandBackgroundImageAssetUrl: String
        get() = brandBackgroundImageAssetUrlState.value
        set(value) {
            brandBackgroundImageAssetUrlState.value = value
        }

    override var charityBackgroundImageAssetUrl: String
        get() = charityBackgroundImageAssetUrlState.value
        set(value) {
            charityBackgroundImageAssetUrlState.value = value
        }
    override var hasWatched: Boolean
        get() = hasWatchedState.value
        set(value) {
            hasWatchedState.value = value
        }

    /**
     * Records the watched state at most once per view model, and never for text posts.
     */
    override fun watchedEpisode(content: Content) {
        if(content.type == Type.Post) return
        if(hasWatched) return
        // Set before the request starts, so further calls while it is in flight return early
        // instead of sending a second watched activity.
        hasWatched = true
        content.generateWatchedAnalytics(section)

        // Allow another attempt if the watched activity was not recorded
        viewModelScope.launch {
            // Throws if activityRepository is null, because it is force-unwrapped here.
            val watchedActivity = activityRepository!!.createActivity(ActivityType.Watched, content)
            if(!watchedActivity.isValid()) hasWatched = false
        }
    }

    override var isResuming: Boolean
        get() = isResumingState.value
        set(value) {
            isResumingState.value = value
        }

    /**
     * Resuming reloads everything through refresh() and does not restore any earlier state.
     */
    override fun resume() {
        refresh()
    }
    /**
     * The post button appears only for group-based content types, and then only for joined users
     * or the joinable owner.
     */
    override val showPostButton: Boolean
        get() = isContentTypeAGroupBasedType(contentTypeType) &&
                (joinState == JoinState.Joined || content.isJoinableOwner())
    override val onClickPostButton: () -> Unit

    /**
     * Deletes the list for the logged-in user behind a loading dialog, and leaves the screen only
     * when deletion reports success.
     */
    override fun deleteCustomList(customList: CustomList) {
        scope.launch {
            // Falls back to an empty message when there is no application to read the string from.
            setLoading(true, application?.getString(R.string.progress_deleting_custom_list) ?: "")
            // Throws if customListRepository is null, because it is force-unwrapped here.
            val result = customListRepository!!.deleteCustomList(loggedInUserId, customList.id)
            // The dialog is cleared whether or not the deletion succeeded.
            setLoading(false)
            if(result) onBack()
        }
    }
    override var onScrollDeltaChanged: (Float) -> Unit
        get() = field
        set(value) {
            field = value
        }
    override var additionalCollapsableHeights: Map<String, Dp>
        get() = additionalCollapsableHeightsState.value
        set(value) {
            additionalCollapsableHeightsState.value = value
        }
    override var collapsables: Map<String, CollapsableItem>
        get() = collapsablesState.value
        set(value) {
            collapsablesState.value = value
        }
    override var scrollScaleFactor: Float
        get() = scrollScaleFactorState.value
        set(value) {
            scrollScaleFactorState.value = value
        }
    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) {
            maximumConstraintsState.value = value
        }
    override val showContentDetailTextPostHeader: Boolean
        get() =  content.type  == Type.Post
    override val contentOwner: User
        get() = content.contentOwner
    /**
     * Runs the three-argument overload inside a coroutine on the view model scope.
     */
    override fun performDeleteTextPost(context: Context, content: Content) {
        scope.launch {
            performDeleteTextPost(context, scope, content)
        }
    }

    override var profileImage: String
        get() = profileImageState.value
        set(value) {
            profileImageState.value = value
        }
    override var profileId: Long
        get() = profileIdState.value
        set(value) {
            profileIdState.value = value
        }
    override var toProfile: (Long) -> Unit
        get() = field
        set(value) {
            field = value
        }
    override var contentDetailName: String
        get() = contentDetailNameState.value
        set(value) {
            contentDetailNameState.value = value
        }
}
