/*
 * Backs a comment list screen for one piece of content, holding the content, comment-editing flags
 * and refresh state as Compose state so the UI recomposes when they change. SetContentId must run
 * first, because contentId starts at -1 and every later request uses it. refresh launches
 * getContent, which asks the content provider for the content, stores it, rebuilds the row content
 * that supplies paged comments, and refreshes those paging items. On the first completed load it
 * also sends the viewed analytics. Creating, deleting and editing comments go through the
 * ICommentEditable helpers with success callbacks, and a successful create triggers another
 * refresh.
 */
package com.altazo.views.ui.comment

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Subclasses supply the repositories; although the repositories are nullable, refreshComments and
 * the commentSource lambdas dereference commentRepository and activityRepository with !!, so both
 * must be non-null by the time comments are loaded.
 */
abstract class BaseCommentsListViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    private val contentProvider: IContentProvider,
    override val commentRepository: CommentRepository?,
    override val activityRepository: ActivityRepository?,
    override val accountRepository: AccountRepository?,
    override val adRepository: AdRepository? = null,
    override val application: Application,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IUsesMasterNavigationSettings,
    IViewModelScope,
    ICommentEditable,
    IDisplayContent,
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelHasBeenLoadedOnce
{
    // Replaced as a whole by the getContent callback; SetContentId writes fields on the current
    // object, which changes no state reference, so those writes alone do not trigger
    // recomposition.
    var content: Content by mutableStateOf(Content())
    override val commentableContent: Content
        get() = content

    // Stays -1 until SetContentId is called, and getContent requests whatever value it holds.
    private var contentId: Long by mutableStateOf(-1L)

    // ViewModel handles the semantics for the content providing this comment service.
    var viewSection: Section by mutableStateOf(Section.Undefined)
    var viewType: Type by mutableStateOf(Type.Undefined)

    // Placeholder until the first refreshComments: index -1 and no activity repository.
    // commentSource is a lambda, so no CommentSource is built until something invokes it.
    var myListRowContent: ContentDetailRowContent by mutableStateOf(
        ContentDetailRowContent(
            index = -1,
            commentSource = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = null,
            category = HardcodedCategoryResponse()
        )
    )

    // ICommentEditable members.
    override var commentText: String by mutableStateOf("")
    override var deletedComment: Comment? by mutableStateOf(null)
    override var editComment: Comment? by mutableStateOf(null)
    override var editingComment: Boolean by mutableStateOf(false)
    override var requiresRefresh: Boolean by mutableStateOf(false)

    // On success, two Usage events are recorded with the same fields, the second also carrying the
    // content title, and then refresh reloads the content and its comments.
    override fun CreateComment(context: Context) {
        createComment(context, scope) { success ->
            if (success) {
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = viewSection,
                        subSection = SubSection.CommentList,
                        action = Action.CommentSubmitted
                    ), aggregate = Aggregate.Commented
                )
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = viewSection,
                        subSection = SubSection.CommentList,
                        action = Action.CommentSubmitted,
                        items = listOf(content.title)
                    ), aggregate = Aggregate.Commented
                )
                refresh()
            }
        }
    }

    // deletedComment is set only when the delete succeeds, so observers see just the comments that
    // were actually removed.
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) { success ->
            if (success) {
                deletedComment = comment
            }
        }
    }

    // The result is ignored here; no analytics or refresh follow an edit.
    override fun EditComment(context: Context, comment: Comment) {
        editComment(context, comment, scope) { }
    }

    // Only raises a flag; whoever observes requiresRefresh performs the reload and then calls
    // CommentsRefreshed.
    override fun RefreshComments() {
        requiresRefresh = true
    }

    // Clears the flag whatever value is passed in.
    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    override var section: Section = Section.Undefined
    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()
    override val optionalCoverImages: List<String> = emptyList()
    override val optionalActivityCoverImages: List<String> = emptyList()

    // IViewModelScope
    override val scope: CoroutineScope
        get() = viewModelScope

    // Implement IUsesMasterNavigationSettings
    override lateinit var navigationSettings: MasterNavigationSettings

    // Implement the IViewModelAutoRefreshable.
    override var isRefreshing by mutableStateOf(false)
    override var isRefreshEnabled by mutableStateOf(true)
    // Auto-refresh period in milliseconds, 10 seconds by default.
    override var refreshIntervalMillis by mutableStateOf(10_000L)
    // lateinit because the timer is created only when auto-refresh starts; onCleared checks
    // isInitialized before stopping it.
    override lateinit var refreshTimer: CountDownTimer

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    // Sends two Viewed events in the CommentList subsection, one without items and one with the
    // title as its only item, both aggregated under Commented.
    fun sendViewedAnalytic(section: Section, type: Type, title:String) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                subSection = SubSection.CommentList,
                type = type,
                action = Action.Viewed
            ), aggregate = Aggregate.Commented
        )
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                subSection = SubSection.CommentList,
                type = type,
                action = Action.Viewed,
                items = listOf(title)
            ), aggregate = Aggregate.Commented
        )
    }

    /// Sets the id of the content whose comments are listed.
    fun SetContentId(id: Long) {
        // The same id goes to the state field and to both id fields of the current content; for
        // example, SetContentId(42) makes getContent request 42 and makes refreshComments use 42
        // as notableId.
        contentId = id
        content.id = id
        content.albumId = id
    }

    // Runs on viewModelScope, so a pending load is cancelled when the view model is cleared.
    override fun refresh() {
        scope.launch {
            getContent()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Ensure that the timer is stopped when this view model is cleared as it should be associated
        // with the view on which the comments view is accessed.
        if (this::refreshTimer.isInitialized) {
            stopAutoRefresh()
        }
    }

    /// Calls the content interface service as we are not only calculating state for the comments, but the content caption
    /// for the top of the screen as well. When the content call back occurs, it triggers the request for the comments.
    fun getContent() {
        // While a load is in flight, isRefreshing stays true until the provider's callback runs,
        // so any getContent call in between does nothing.
        if (!isRefreshing) {
            isRefreshing = true
            // The comments are requested only inside this callback, so they always load after the
            // content they belong to.
            contentProvider.getContent(contentId, coroutineScope = scope) { content ->
                this.content = content
                // Prime the comments now that the content call back has completed.
                refreshComments()
                // isRefreshing is reset only after refreshComments has replaced the row content.
                isRefreshing = false
                // hasBeenLoadedOnce is set once per view model, so later refreshes send no further
                // viewed analytics; the title comes from the content that was just loaded.
                if (!hasBeenLoadedOnce) {
                    hasBeenLoadedOnce = true
                    sendViewedAnalytic(viewSection, viewType, this.content.title)
                }
            }
        }
    }

    /// Refresh comments for list view.
    fun refreshComments() {
        // A new row content is built on every refresh so that notableId picks up the current
        // contentId; the initial placeholder has index -1 and no activity repository.
        myListRowContent = ContentDetailRowContent(
            index = 0,
            accountId = loggedInUserProvider.loggedInUser.id,
            category = HardcodedCategoryResponse(),
            activityRepository = activityRepository!!,
            notableId = contentId,
            notableType = ClassNameApiMap.ALBUM.toString(),
            commentSource = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            }
        )

        // Reloads the paged comments on the new row content, so the list reflects the current
        // contentId rather than the placeholder's state.
        myListRowContent.refreshLazyPagingItems()
    }
}
