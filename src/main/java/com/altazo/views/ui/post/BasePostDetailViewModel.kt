/*
 * Backs a post detail screen by holding Compose-observable state for one activity post, its owner,
 * its comment row and the ad categories for posts. It also performs the delete, comment, like,
 * favorite and share actions on that post. refresh() is the main path: it reads two settings from
 * the settings data store, fetches the activity by postId, loads the post ad categories, picks the
 * comments category and then rebuilds the comment row through refreshComments(). All work runs in
 * viewModelScope. Like, favorite and share also record a matching activity through the activity
 * repository after the action succeeds.
 */
package com.altazo.views.ui.post

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility as ComposeUtility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Refresh state, string lookup and content lookup are all delegated to the objects passed in. The
 * repositories are nullable, but refreshComments and the like, favorite and share actions
 * dereference activityRepository with !!. Those paths therefore need it to be supplied.
 */
abstract class BasePostDetailViewModel
    (override val activityRepository: ActivityRepository? = null,
     override val commentRepository: CommentRepository? = null,
     override val accountRepository: AccountRepository? = null,
     override val adRepository: AdRepository? = null,
     override val adInfoProvider: IAdInfoProvider,
     contentProvider: IContentProvider,
     stringResourceProvider: IStringResourceProvider,
     override val loggedInUserProvider: ILoggedInUserProvider) :
    ViewModel(), IPostDetailViewModel, IViewModelRefreshable by DefaultRefreshable(),
    IStringResourceProvider by stringResourceProvider,
    IContentProvider by contentProvider,
    ILoggedInUserProvider,
    IActivityEditable,
    IDisplayContent {
    //#region Access

    override lateinit var navigationSettings: MasterNavigationSettings
    // Passed to the viewed and shared analytics calls in refresh and performShare.
    override var section: Section = Section.PostDetail

    override var hideAudienceIdsSubtitle: List<Long> = emptyList()
    override var commentText: String by mutableStateOf("")
    override var deletedComment: Comment? by mutableStateOf(null)
    override var editComment: Comment? by mutableStateOf(null)
    override var editingComment: Boolean by mutableStateOf(false)
    // Set by RefreshComments and cleared by CommentsRefreshed, so the UI can react to the pair as
    // a one-shot signal.
    override var requiresRefresh: Boolean by mutableStateOf(false)
    // Starts true, so counts stay hidden until refresh reads the real setting from the data store.
    override var hideStatCounts: Boolean by mutableStateOf(true)
    override var optionalActivityCoverImages: List<String> = emptyList()
    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    override val optionalCoverImages: List<String> = emptyList()

    // Stays at -1 until a caller assigns it; refresh passes this value as activityAlbumId when
    // fetching.
    override var postId: Long by mutableStateOf(-1L)
    override var owner: User by mutableStateOf(User())
    override var profileId: Long by mutableStateOf(-1L)
    override var content: Activity by mutableStateOf(Activity())
    override var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(
        HardcodedCategoryAdResponse()
    )
    override var deletedActivity: Activity? by mutableStateOf(null)
    // Placeholder row shown before the first refresh. The commentSource lambda only dereferences
    // the repositories when it is invoked, not when this default is built.
    override var myListRowContent: ContentDetailRowContent by mutableStateOf(
        ContentDetailRowContent(
            index = 0,
            commentSource = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = null,
            category = HardcodedCategoryResponse(),
        ),
    )

    // Chosen in refresh and read by refreshComments. It is not Compose state, so changing it alone
    // does not trigger recomposition.
    var category = HardcodedCategoryResponse()
    // Guards the viewed analytics event so it fires only after the first completed refresh.
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    //#endregion

    //#region Functions
    override val loggedInUser: User
        get() = loggedInUserProvider.loggedInUser

    // Until a fetch fills owner, this compares against the id of a default User().
    override val isLoggedInUserThePostOwner: Boolean
        get() = loggedInUser.id == owner.id

    // Falls back to an empty Content when the activity has no self content, so callers never see
    // null.
    override val commentableContent: Content
        get() = content.selfAsContent ?: Content()

    override val scope: CoroutineScope
        get() = viewModelScope

    // Runs only when the delete callback reports success. It stores the deleted activity, evicts
    // it from the repository cache and navigates back. navigationSettings must be assigned before
    // this runs, because reading an unset lateinit property throws.
    override fun DeletePost(context: Context, activity: Activity) {
        deletePost(context, scope, activity) {
            if (it) {
                deletedActivity = activity
                deletedActivity?.let { deletedActivity ->
                    activityRepository?.removeFromCache(deletedActivity)
                }
                navigationSettings.onBack.invoke()
            }
        }
    }

    override fun CreateComment(context: Context) {
        createComment(context, scope) {

        }
    }

    // Records the comment only on success, so observers can drop it from the visible list.
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) {
            if (it) {
                deletedComment = comment
            }
        }
    }

    override fun EditComment(context: Context, comment: Comment) {
        editComment(context, comment, scope) {

        }
    }

    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    // A call made while another refresh is still running sees isRefreshing and returns early. The
    // steps are ordered so that the category is resolved before refreshComments uses it.
    override fun refresh() {
        scope.launch {
            if (isRefreshing) return@launch

            isRefreshing = true

            // Each read calls first() to take the current settings snapshot once, instead of
            // collecting updates.
            optionalActivityCoverImages = Utility.getSettingsDataStore(
                context = AppCommonApplication.instance
            ).data.first().textPostAssetsList

            hideStatCounts = Utility.getSettingsDataStore(
                context = application!!
            ).data.first().hideStatCounts

            // If the repository is missing or the fetch returns null, content, owner and profileId
            // keep their previous values.
            activityRepository?.let {
                val fetchedActivity = it.fetchActivity(
                    accountId = loggedInUser.id,
                    activityAlbumId = postId
                )
                fetchedActivity?.let { activity ->
                    content = activity
                    owner = activity.owner
                    profileId = activity.owner.id
                }
            }

            // All categories of the post screen are requested so the comments category can be
            // searched below.
            hardcodedCategoryAds = adInfoProvider.getAdInformation(
                categoryContentType = Type.Post
            )

            // Use the category's type, or its title when the type is blank, to find the comments tab category
            category =
                hardcodedCategoryAds
                    .categories.firstOrNull {
                        // A blank or null type falls back to the title. For example, type "" with
                        // a title matching tabTitle in any letter case gives compareTo == 0 and
                        // selects that category. When nothing matches, an empty
                        // HardcodedCategoryResponse is used.
                        val categoryType = it.type
                        (if (!categoryType.isNullOrBlank()) categoryType else it.title)
                            .compareTo(ContentDetailTabType.Comments.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

            // Rebuilds the row so it picks up the category and content just loaded.
            refreshComments()

            isRefreshing = false

            // On the first pass only, the viewed analytics event is emitted and the flag is set.
            if (!hasBeenLoadedOnce) {
                content.selfAsContent?.generateViewedAnalytics(section)
                hasBeenLoadedOnce = true
            }
        }
    }

    // Builds a fresh row instance on each call, and assigning it to the state property lets
    // Compose observe the change. The content's albumId is used as the notable id. The notable
    // type is the GAME_LEVEL API name for quiz content and the ALBUM name for everything else.
    override fun refreshComments() {
        val profileId = loggedInUserProvider.loggedInUser.id

        fun getType(): String {
            return when (commentableContent.type) {
                Type.Quiz -> ClassNameApiMap.GAME_LEVEL.toString()
                else -> ClassNameApiMap.ALBUM.toString()
            }
        }

        val type = getType()

        myListRowContent = ContentDetailRowContent(
            index = 0,
            accountId = profileId,
            commentSource = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = activityRepository!!,
            category = category,
            notableId = commentableContent.albumId,
            notableType = type
        )
    }

    // Toggles the like based on the activity's current flag. A new like that succeeds also records
    // a Liked activity, using the post's own content for text posts and its attached content
    // otherwise. completionBlock runs on both branches, whether or not the like succeeded.
    override fun performLikeUnlike(context: Context, activity: Activity, completionBlock: () -> Unit) {
        scope.launch {
            if (activity.isLiked) {
                activity.performUnLike(activityRepository!! as IWorksOnLikable)
                completionBlock()
            } else {
                if (activity.performLike(activityRepository!! as IWorksOnLikable)) {
                    activityRepository!!.createActivity(
                        activityType = ActivityType.Liked,
                        content = if (activity.isTextPost) activity.selfAsContent!! else activity.content!!
                    )
                }
                completionBlock()
            }
        }
    }

    // Same flow as performLikeUnlike, but with the favorite flag, the favoritable operations and a
    // Favorited activity record.
    override fun performFavorite(context: Context, activity: Activity, completionBlock: () -> Unit) {
        scope.launch {
            if (activity.isFavorite) {
                activity.performUnFavorite(activityRepository!! as IWorksOnFavoritable)
                completionBlock()
            } else {
                if (activity.performFavorite(activityRepository!! as IWorksOnFavoritable)) {
                    activityRepository!!.createActivity(
                        activityType = ActivityType.Favorited,
                        content = if (activity.isTextPost) activity.selfAsContent!! else activity.content!!
                    )
                }
                completionBlock()
            }
        }
    }

    // A null or empty link shows an error dialog built from string resources. Any other link opens
    // a share intent, emits shared analytics and records a Shared activity. completionBlock runs
    // after either branch.
    override fun performShare(context: Context, activity: Activity, completionBlock: () -> Unit) {
        scope.launch {
            val dynamicLinkUrl = activity.performShare(activityRepository!! as IWorksOnShareable)

            if (dynamicLinkUrl.isNullOrEmpty()) {
                val errort = context.getString(R.string.unexpected_error_occurred)
                val errord = context.getString(R.string.failed_to_share_thing_format, activity.title)

                ComposeUtility.showBasicAlertDialog(context, errort, errord)
            } else {
                val sharingIntent = CreateShareIntent(dynamicLinkUrl)
                context.startActivity(sharingIntent)

                activity.content?.generateSharedAnalytics(section)

                // Launched as a separate coroutine, so completionBlock below runs without waiting
                // for the activity record to be created.
                scope.launch {
                    // CreateActivity
                    activityRepository!!.createActivity(
                        activityType = ActivityType.Shared,
                        content = if (activity.isTextPost) activity.selfAsContent!! else activity.content!!
                    )
                }
            }
            completionBlock()
        }
    }

    override fun performComment(context: Context, activity: Activity, completionBlock: () -> Unit) {
        // No-op
    }
    //#endregion
}
