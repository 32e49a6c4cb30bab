package com.altazo.views.ui.content_detail

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility.settingsDataStore
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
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
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import com.altazo.views.utility.navigation.defaults.MembersListParameters
import com.altazo.views.utility.navigation.defaults.RatingParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Backs the content details screen. Identifiers restored from SavedStateHandle drive an initial
 * refresh. Refresh, loading and alert dialog behaviour are delegated to the default
 * implementations.
 *
 * Every repository and the Application default to null, so code here must handle each one being
 * absent.
 */
@HiltViewModel
class ContentDetailsViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    override val stringResourceProvider: IStringResourceProvider,
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val adInfoProvider: IAdInfoProvider,
    override val contentRepository: ContentRepository? = null,
    private val chatRepository: ChatRepository? = null,
    override val activityRepository: ActivityRepository? = null,
    override val accountRepository: AccountRepository? = null,
    private val applicationRepository: ApplicationRepository? = null,
    override val commentRepository: CommentRepository? = null,
    override val adRepository: AdRepository? = null,
    val customListRepository: CustomListRepository? = null,
    override val application: Application? = null,
    savedStateHandle: SavedStateHandle

): ViewModel(), IContentDetailsViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel()  {


    companion object {
        /**
         * The tag is read from the class's simple name at runtime, so renaming the class, or
         * having a minifier rename it, changes the logged tag.
         */
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * screen must set it before any navigation uses it.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * contentId: Mutable state that contains the id of the content the feed is displaying
     */
    override var contentId: Long by mutableStateOf(-1L)

    /**
     * Default landing view. The same fallback is applied in init when the argument is missing.
     * A plain field, so changing it does not trigger recomposition.
     */
    override var landingViewName: String = "seriesTab"

    /**
     * content: Mutable state that contains the content to display in the feed
     */
    override var content: Content by mutableStateOf(Content(-1L))

    /**
     * Derived on every read from the current content, so it follows any content reassignment.
     */
    override val contentTypeType: Type
        get() {
            return content.type
        }

    /**
     * onBack: A function to call when the user has clicked back
     */
    override var onBack: () -> Unit = {}

    /**
     * hasLoadedOnce: Boolean that is true if the feed has loaded after it is initialized and false if it hasn't
     */
    override var hasLoadedOnce: Boolean by mutableStateOf(false)

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * This is the same object as content, so comment counts read back through it match the header.
     */
    override val commentableContent: Content
        get() = content

    /**
     * commentText: Mutable state that contains the comment text to display
     * on the comment dialog used to repsond to comments
     */
    override var commentText: String by mutableStateOf("")

    /**
     * editingComment: Mutable state that tracks wether the activities comment is being edited or being posted
     */
    override var editingComment: Boolean by mutableStateOf(false)

    /**
     * editComment: Mutable state that contains the comment being edited
     */
    override var editComment: Comment? by mutableStateOf(null)

    /**
     * deletedComment: Mutable state that contains the comment deleted by the user
     */
    override var deletedComment: Comment? by mutableStateOf(null)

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

    /**
     * requiresRefresh: A state variable that marks the activity as requiring refresh when changed
     */
    override var requiresRefresh: Boolean by mutableStateOf(false)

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

    /**
     * deletedActivity: Mutable state that contains the activity deleted by the user
     */
    override var deletedActivity: Activity? by mutableStateOf(null)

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

    /**
     * section: The feed section that the activity is part of
     */
    override var section: Section = Section.Undefined

    /**
     * hideAudienceIdsSubtitle: The audience ids that should not be shown in the subtitle
     */
    override var hideAudienceIdsSubtitle: List<Long> = listOf()

    /**
     * brandBackgroundImageAssetUrl: mutable state that contains the background image asset url that will be sed when the content is associated with a brand
     */
    override var brandBackgroundImageAssetUrl by mutableStateOf("")

    /**
     * charityBackgroundImageAssetUrl: mutable state that contains the background image asset url that will be sed when the content is associated with a charity
     */
    override var charityBackgroundImageAssetUrl by mutableStateOf("")

    /**
     * Starts false and holds the watched status of the content.
     */
    override var hasWatched: Boolean by mutableStateOf(false)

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

    /**
     * Starts false and holds whether playback is resuming.
     */
    override var isResuming: Boolean by mutableStateOf(false)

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
                (joinState == JoinState.Joined || content.isJoinableOwner)

    /**
     * onClickPostButton: A function that will be called when the user clicks the post button in the feed
     */
    override val onClickPostButton: () -> Unit = {}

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

    /**
     * No-op by default. Per the scrollScaleFactor comment, it receives the scroll delta scaled by
     * that factor.
     */
    override var onScrollDeltaChanged: (Float) -> Unit = {}

    /**
     * additionalCollapsableHeights: Mutable state that contains a map of the additional heights that will be applied to the max height of the provided composables.
     * The key is the string resource id of the composable and the value is the additional height in dp
     *
     * The map is mutated in place, which Compose does not observe. Since the reference stays the
     * same, only assigning a new map triggers recomposition.
     */
    override var additionalCollapsableHeights: MutableMap<String, Dp> by
        mutableStateOf(mutableMapOf())

    /**
     * collapsables: Mutable state that contains a map of composables that will be collapsed before the header
     * The key is the string resource id name of the composable and the value is the composable that will be displayed
     * The order of the composables will be determined by the order of the map
     */
    override var collapsables: MutableMap<String, CollapsableItem> by mutableStateOf(
        mutableMapOf()
    )

    /**
     * scrollScaleFactor: Mutable state that contains the scale factor for the scroll. Used to determine the scroll delta to call onScrollDeltaChanged with. By default the delta will be 1.0,
     * but this can be passed into the viewmodel if desired to increase or decrease the rate of scrolling before certain collapsables are triggered
     */
    override var scrollScaleFactor: Float by mutableStateOf(1.0f)

    /**
     * Both limits are Int.MAX_VALUE, so the constraints are unbounded in both directions until a
     * real size is assigned.
     */
    override var maximumConstraints: Constraints by
        mutableStateOf(Constraints(maxHeight = Int.MAX_VALUE, maxWidth = Int.MAX_VALUE))

    override val showContentDetailTextPostHeader: Boolean
        get() =  content.type  == Type.Post
    override val contentOwner: User
        get() = content.contentOwner

    /**
     * Runs the delete action inside a coroutine on the view model scope.
     */
    override fun performDeleteTextPost(context: Context, content: Content) {
        scope.launch {
            performDeleteTextPostAction(context, content)
        }
    }

    /**
     * profileImage: Mutable state that contains the user's profile image url
     */
    override var profileImage: String by mutableStateOf("")

    /**
     * profileId: Mutable state that contains the user's profile id
     */
    override var profileId: Long by mutableStateOf(-1L)

    /**
     * toProfile: Function that navigates to the user's profile
     */
    override var toProfile: (Long) -> Unit = {}

    /**
     * contentDetailName: Mutable state that contains the name the user can be displayed with
     */
    override var contentDetailName: String by mutableStateOf("")

    /**
     * Computed from content.type on every read rather than held in state. Only Quiz, CustomList
     * and Post hide the name.
     */
    override val showContentDetailName: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                Type.Star -> true
                Type.CustomList -> false
                Type.Post -> false
                else -> true
            }

    /**
     * contentDetailHandleName: The user's handle name
     */
    override var contentDetailHandleName: String by mutableStateOf("")

    /**
     * showContentDetailHandleName: Boolean state that indicates whether the view should show the user's username
     */
    override var showContentDetailHandleName: Boolean by
        mutableStateOf(false)

    /**
     * contentIsVerified: Mutable state containing the user's verified status
     */
    override var contentIsVerified: Boolean by mutableStateOf(false)

    override val showContentIsVerified: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                Type.Star -> false
                Type.CustomList -> false
                Type.Post -> false
                else -> false
            }

    /**
     * contentDetailSubtitle: Mutable state containing the subtitle to show for the content
     * usually this is a list of the audienceIds that are part of the content
     */
    override var contentDetailSubtitle: String by mutableStateOf("")

    /**
     * The subtitle is hidden for Post, Quiz and CustomList, the same types that hide the detail
     * name except that Star keeps it.
     */
    override val showContentDetailSubtitle: Boolean
        get() =
            when (content.type) {
                Type.Post -> false
                Type.Quiz -> false
                Type.CustomList -> false
                else -> true
            }

    /**
     * Header image url, empty until content is loaded.
     */
    override var contentDetailHeaderImageUrl: String by mutableStateOf("")

    /**
     * Quiz is the only type without a header image. It is also the only type that hides social
     * interactions.
     */
    override val showContentHeaderImage: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                else -> true
            }

    /**
     * contentDetailHeaderProfileImageUrl Mutable state containing profile image url to show in the header
     */
    override var contentDetailHeaderProfileImageUrl: String by mutableStateOf("")

    override val showContentHeaderProfileImage: Boolean
        get() =
            when (content.type) {
                Type.Post -> false
                Type.Quiz -> false
                else -> false
            }

    /**
     * Background image url behind the header logo, empty until set.
     */
    override var contentDetailHeaderLogoBackgroundImageUrl: String by
        mutableStateOf("")
    override val showContentHeaderLogoBackgroundImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override var contentDetailHeaderLogoImageUrl: String by mutableStateOf("")
    override val showContentHeaderLogoImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    /**
     * Header video url. showContentDetailHeaderVideo controls whether it is shown.
     */
    override var contentDetailHeaderVideoUrl: String by mutableStateOf("")
    override var showContentDetailHeaderVideo: Boolean by mutableStateOf(false)

    /**
     * Quiz and CustomList hide the detail name but show the large title. Post hides both, and Star
     * shows the name without the large title.
     */
    override val showContentDetailHeaderLargeTitle: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> true
                Type.Star -> false
                Type.CustomList -> true
                else -> false
            }

    /**
     * Whether the related content list is displayed. It starts hidden.
     */
    override var showContentDetailContentList: Boolean by mutableStateOf(false)

    /**
     * Compose state like the show flag above, so a list already shown collects the items that
     * replace these (they can come after the flag is set).
     *
     * The !! on contentRepository runs only when the contentSource lambda is invoked, not when
     * this object is constructed.
     */
    override var contentListItems: ContentDetailRowContent by mutableStateOf(
        ContentDetailRowContent(
            index = -1,
            contentSource = { ContentSource(contentRepository!!) },
            activityRepository = activityRepository,
            category = HardcodedCategoryResponse()
        )
    )

    /**
     * Replaces the list items.
     */
    internal fun setContentListItems(items: ContentDetailRowContent) {
        contentListItems = items
    }

    override val showSocialInteractions: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                else -> true
            }

    /**
     * isLiked: Mutable state containing a boolean that is true if the content is liked by the current user
     */
    override var isLiked: Boolean by mutableStateOf(false)

    /**
     * likeCount: Mutable state containing the number of likes on the content
     *
     * Counts are held as display strings, so any number formatting happens before assignment.
     */
    override var likeCount: String by mutableStateOf("0")
    override val showLikeButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> true
                Type.CustomList -> true
                else -> true
            }

    /**
     * isFavorited: Mutable state containing a boolean that is true if the content is favorite by the current user
     */
    override var isFavorited: Boolean by mutableStateOf(false)
    override val showFavoriteButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> true
                Type.CustomList -> true
                else -> true
            }

    /**
     * sharedCount: Mutable state containing the number of shares on the content
     */
    override var sharedCount: String by mutableStateOf("0")
    override val showShareButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Post -> true
                Type.Quiz -> true
                else -> true
            }

    /**
     * joinState: Mutable state containing the join state of the content
     */
    override var joinState: JoinState by mutableStateOf(JoinState.Unjoined)

    /**
     * showJoinButtonContent: Mutable state containing a boolean that is true if the join button should show
     */
    override var showJoinButtonContent: Boolean by mutableStateOf(false)

    /**
     * Stats are hidden for Post and Quiz. Episode is listed but matches the default.
     */
    override val showStats: Boolean
        get() =
            when (content.type) {
                Type.Post -> false
                Type.Episode -> true
                Type.Quiz -> false
                else -> true
            }

    override val showCommentsCount: Boolean get() =
        when (content.type) {
            Type.Post -> false
            Type.Episode -> false
            else -> false
        }

    /**
     * commentsCount: Mutable state containing the number of comments on the content
     */
    override var commentsCount: String by mutableStateOf("0")
    override val showCommentButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Post -> true
                else -> true
            }

    /**
     * onClickCommentsCount: Function that will be called when the user clicks on the comments count
     *
     * Click handlers default to no-ops, so the UI can invoke them before a caller assigns a real
     * action. Assigning one does not trigger recomposition.
     */
    override var onClickCommentsCount: () -> Unit = {}

    override val showFollowersCount: Boolean
        get() =
            when (content.type) {
                Type.CustomList -> true
                Type.Quiz -> true
                else -> true
            }

    /**
     * userFollowersCount: Mutable state containing the number of followers on the content
     */
    override var userFollowersCount: String by mutableStateOf("0")

    /**
     * onClickFollowersCount: Function that will be called when the user clicks on the followers count
     */
    override var onClickFollowersCount: () -> Unit = {}

    override val showFavoritedCount: Boolean get() =
        when (content.type) {
            Type.Post -> false
            Type.Episode -> false
            else -> false
        }

    /**
     * favoritedCount: Mutable state containing the number of favorites on the content
     */
    override var favoritedCount: String by mutableStateOf("0")

    /**
     * onClickFavoritedCount: Function that will be called when the user clicks on the favorites count
     */
    override var onClickFavoritedCount: () -> Unit = {}

    /**
     * Post and Episode always show the options and CustomList never does. Every other type defers
     * to isContentTypeAGroupBasedType, so a new type picks up the group rule unless listed here.
     */
    override val showMoreOptions: Boolean get() =
        when (content.type) {
            Type.Post -> true
            Type.Episode -> true
            Type.CustomList -> false
            else -> isContentTypeAGroupBasedType(content.type)
        }

    /**
     * onClickMoreOptions: Function that will be called when the user clicks on the more options button
     */
    override var onClickMoreOptions: () -> Unit = {}

    /**
     * membersCount: Mutable state containing the number of members on the content
     */
    override var membersCount: String by mutableStateOf("0")

    /**
     * The members count and the member button follow the same group-based rule, so they appear and
     * disappear together.
     */
    override val showMembersCount: Boolean get() = isContentTypeAGroupBasedType(content.type)
    override val showMemberButtonContent: Boolean get() = isContentTypeAGroupBasedType(content.type)

    /**
     * onClickMembersCount: Function that will be called when the user clicks on the members count
     */
    override var onClickMembersCount: () -> Unit = {
        navigationSettings.toMembersList(
            MembersListParameters(
                content.id,
                0
            )
        )
    }

    /**
     * Rating is hidden only for News.
     */
    override val showRating: Boolean
        get() =
            when (content.type) {
                Type.News -> false
                else -> true
            }

    /**
     * Default rating display: "5.0" with RATING_MAX_STARS whole stars and no half or empty stars,
     * so that whole + half + empty equals the maximum. The count stays empty until real data
     * arrives.
     */
    override var rating: String by mutableStateOf("5.0")
    override var ratingCount: String by mutableStateOf("")
    override var wholeStarsToShow: Int by mutableStateOf(Constants.RATING_MAX_STARS)
    override var halfStarsToShow: Int by mutableStateOf(0)
    override var emptyStarsToShow: Int by mutableStateOf(0)

    /**
     * Reads contentId and contentBackingType at click time, so it uses the values set in init
     * rather than the declared defaults.
     */
    override var onClickRating: () -> Unit = {
        navigationSettings.toRating(RatingParameters(contentId, contentBackingType))
    }

    override val showWatchedCount: Boolean get() =
        when (content.type) {
            Type.Post -> true
            Type.Episode -> true
            Type.Quiz -> true
            else -> true
        }

    /**
     * Watched count shown as text, with "0" until loaded.
     */
    override var watchedCount: String by mutableStateOf("0")

    override var onClickWatchedCount: () -> Unit = {}

    /**
     * Only News shows the watched button, while the watched count below it is shown for every
     * type.
     */
    override val showWatchedButtonContent: Boolean get() =
        when (content.type) {
            Type.News -> true
            else -> false
        }

    override val showAboutSection: Boolean
        get() =
            when (content.type) {
                Type.Post -> false
                Type.Episode -> false
                Type.Quiz -> false
                Type.CustomList -> false
                else -> false
            }

    /**
     * contentDetailAboutDescription: Mutable state containing the description of the content
     */
    override var contentDetailAboutDescription: String by mutableStateOf("")

    // Matched by the position of the content type in the Type enum.
    override val showContentDetailAboutDescription: Boolean
        get() =
            when (content.type.ordinal) {
                // Matches on the enum's declaration position, not on named types, so reordering,
                // inserting or removing an entry in Type changes which content types show the
                // about description. Any ordinal not listed, including a newly appended type,
                // yields false.
                3, 5, 7, 8, 10, 11, 12, 17 -> true
                else -> false
            }
    override var showAlternateColor: Boolean by mutableStateOf(false)

    /**
     * About-section video url. showContentDetailAboutVideo controls its visibility.
     */
    override var contentDetailAboutVideoUrl: String by mutableStateOf("")
    override var showContentDetailAboutVideo: Boolean by mutableStateOf(false)
    override var contentDetailAboutTitle: String by mutableStateOf("")

    /**
     * The about title is hidden only for Star. News is listed but gives the same result as the
     * default.
     */
    override val showContentDetailAboutTitle: Boolean
        get() =
            when (content.type) {
                Type.News -> true
                Type.Star -> false
                else -> true
            }

    override var contentDetailAboutSubtitle: String by mutableStateOf("")

    /**
     * The about subtitle is hidden for News, Brand, Charity and Star.
     */
    override val showContentDetailAboutSubtitle: Boolean
        get() =
            when (content.type) {
                Type.News -> false
                Type.Brand -> false
                Type.Charity -> false
                Type.Star -> false
                else -> true
            }

    /**
     * Episode number as display text. showContentDetailAboutEpisodeNumber decides whether it is
     * shown.
     */
    override var contentDetailAboutEpisodeNumber: String by mutableStateOf("")
    override var showContentDetailAboutEpisodeNumber: Boolean by
        mutableStateOf(false)

    /**
     * Playback and full-screen flags start false and are only changed through these setters.
     */
    override var aboutVideoIsPlaying: Boolean by mutableStateOf(false)
    override var aboutVideoIsFullScreen: Boolean by mutableStateOf(false)

    /**
     * Controls the VIP block, whose icon, name and title are held in the states below.
     */
    override var showContentDetailVIPInfo: Boolean by mutableStateOf(false)
    override var contentDetailAboutText: String by mutableStateOf("")
    override var showContentDetailAboutText: Boolean by mutableStateOf(false)


    override var contentDetailAboutVIPIconUrl: String by mutableStateOf("")
    override var contentDetailAboutVIPName: String by mutableStateOf("")
    override var contentDetailAboutVIPTitle: String by mutableStateOf("")

    /**
     * Only News content shows the time.
     */
    override val showContentDetailAboutTime: Boolean
        get() {
            return when (content.type) {
                Type.News -> true
                else -> false
            }
        }

    /**
     * Only News content shows the CTA button.
     */
    override val showContentDetailAboutCTAButton: Boolean
        get() {
            return when (content.type) {
                Type.News -> true
                else -> false
            }
        }
    override val contentDetailAboutCTAButtonText: String
        get() {
            return when (content.type) {
                Type.News -> {
                    // for news, use the hostname of the CTA linkTo's URL
                    val url = content.newsMetaData?.cta_linkto?.url ?: ""
                    // An empty, relative or unparsable URL has no host, so the button text falls
                    // back to "". An absolute http URL yields only its host name.
                    Uri.parse(url).host ?: ""
                }

                else -> ""
            }
        }

    // for news, use the CTA's linkTo url
    override val contentDetailAboutCTALink: String
        get() = content.newsMetaData?.cta_linkto?.url ?: ""
    override val contentDetailAboutCTAValue: String
        get() = content.newsMetaData?.cta_linkto?.value ?: ""

    /**
     * loggedInUserId: Mutable state containing the id of the user that is logged in
     */
    override var loggedInUserId: Long by mutableStateOf(-1L)

    /**
     * As with the collapsable heights, adding or removing tabs on this same list does not notify
     * Compose. Assign a new list for the change to show.
     */
    override var contentTabs: List<ContentDetailTabType> by mutableStateOf(listOf())

    /**
     * A plain field, not a MutableState, so changes here do not by themselves trigger
     * recomposition.
     */
    override var contentFilters: List<String> = emptyList()

    /**
     * Same as contentFilters: a plain field, not observed by Compose.
     */
    override var audienceIds: List<Long> = listOf()

    override var contentType: String by mutableStateOf("")

    /**
     * A plain field, not observed by Compose. It is replaced on every content load.
     */
    override var audienceIdForContent: List<Long> = listOf()

    /**
     * Returns 0 while contentFilters is still the initial empty list.
     */
    open fun getContentFilterCount(): Int {
        return contentFilters.size
    }

    override var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(HardcodedCategoryAdResponse())

    override var showTabs: Boolean by mutableStateOf(true)

    override var needsPrivateContent: Boolean = false

    /**
     * News, groups, post and "influencer" detail screens stay in portrait. Every other type may
     * rotate.
     */
    override val needsOrientationLockedToPortrait: Boolean
        get() {
            return when (contentType) {
                Constants.LIST_CONTENT_TYPE_NEWS -> true
                Constants.LIST_CONTENT_TYPE_GROUPS -> true
                Constants.LIST_CONTENT_TYPE_POST -> true
                "influencer" -> true
                else -> false
            }
        }

    /**
     * The orientation the screen had before it was turned for full screen video; written only
     * through setOriginalOrientation.
     */
    override var originalOrientation: Int? = null
        private set

    override fun setOriginalOrientation(value: Int?) {
        originalOrientation = value
    }

    /**
     * records which index of the contentAlbumIds to try and fetch next
     */
    override var nextInSeriesIndex: Int = -1

    override var seriesContentAlbumIds: Array<Long> = arrayOf()

    /**
     * set to parent content album Id. -1 means no parent album. refresh() checks this value
     * before fetching a parent.
     */
    override var parentContentAlbumId: Long = -1

    override var contentAsPlaylist: Boolean = false

    override var parentContent: Content? = null

    override var applicationFilters: List<Long> = listOf()

    // typed content detail VM
    override var typeContentDetailVM: ITypeContentDetailVM? by mutableStateOf(null)

    /**
     * Declared default backing type, used by onClickRating when no content_backing_type argument
     * is present.
     */
    private var contentBackingType: String = ClassNameApiMap.ALBUM.toString()

    private var supplementalId: Long = 0

    /**
     * Must be assigned before questions is collected, because questions reads the pager's flow
     * directly.
     */
    private lateinit var itemPager: Pager<GameLevelSourceKey, ISourceItem>
    override val questions: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow

    override var optionalCoverImages: List<String> = listOf()
    override var optionalActivityCoverImages: List<String> = listOf()

    override var teleportUrl: String? by mutableStateOf(null)

    override var hideStatCounts: Boolean by mutableStateOf(false)

    /**
     * This is private and separate from the public contentAsPlaylist; setting one does not change
     * the other.
     */
    private var proceedAsPlaylist = false

    /**
     * Property initializers run before this block in declaration order, so all states above hold
     * their defaults here. The click lambdas read contentId and contentBackingType only when
     * invoked, so they see the values set below.
     */
    init {
        // Build the item pager keyed on the current content
        val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
        // content still holds its initial Content(-1L) at this point, because nothing before this
        // line reassigns it, so the initial key is built from that id. The source factory is
        // called again for each new paging generation, so every invalidation gets a fresh
        // GameLevelSource.
        itemPager = Pager(
            config = config,
            initialKey = GameLevelSourceKey(
                levelId = content.id
            ),
            pagingSourceFactory = { GameLevelSource() }
        )

        // Init profileId and loggedInUserId with the logged in user's id
        profileId = loggedInUserProvider.getLoggedInUser().id
        // profileId and loggedInUserId both start as the logged-in user's id. profileId can later
        // point at another user, but loggedInUserId always names the viewer.
        loggedInUserId = loggedInUserProvider.getLoggedInUser().id

        // Init profileImage with the logged in user's profile image url
        profileImage = loggedInUserProvider.getLoggedInUser().photoUrl

        // Initialize values passed into the view model via arguments passed to navigation, then refresh with those values

        val episodeAlbumId = savedStateHandle.get<Long>("episode_album_id")
        // -1L marks that no album id was passed, matching the declared default of contentId.
        contentId = episodeAlbumId ?: -1L

        val landingViewName = savedStateHandle.get<String>("landing_view_name")
        // Same fallback as the declared default, so a missing argument and a fresh instance agree.
        this.landingViewName = landingViewName ?: "seriesTab"

        val seriesIndex = savedStateHandle.get<Int>("series_index")
        // -1 marks that no series position was passed.
        nextInSeriesIndex = seriesIndex ?: -1

        val seriesList = savedStateHandle.get<String>("series_list") ?: ""

        // Turns a bracketed, comma-separated id list into a Long array, for example "[12,34]"
        // becomes [12, 34]. A missing argument or "[]" yields an empty array because empty pieces
        // are filtered out. Each piece must be bare digits: a space or other text makes toLong
        // throw NumberFormatException from init.
        val seriesContentAlbumIdList = seriesList.removeSurrounding("[", "]")
            .split(",")
            .filter { it.isNotEmpty() }
            .map { it.toLong() }.toTypedArray()

        seriesContentAlbumIds = seriesContentAlbumIdList

        val needsPrivateContent = savedStateHandle.get<Boolean>("needs_private_content")
        this.needsPrivateContent = needsPrivateContent ?: false

        val parentAlbumId = savedStateHandle.get<Long>("parent_content_album_id")
        // -1L marks that there is no parent album.
        parentContentAlbumId = parentAlbumId ?: -1L

        val contentAsPlaylist = savedStateHandle.get<Boolean>("content_as_playlist")
        this.contentAsPlaylist = contentAsPlaylist ?: false
        // proceedAsPlaylist starts out equal to contentAsPlaylist and is kept as a separate value
        // from here on.
        proceedAsPlaylist = this.contentAsPlaylist

        // The local shadows the private field, so the field is assigned explicitly through this.
        val contentBackingType = savedStateHandle.get<String>("content_backing_type")
        // Falls back to the same ALBUM string the field is declared with, so a missing argument
        // leaves the type unchanged.
        this.contentBackingType = contentBackingType ?: ClassNameApiMap.ALBUM.toString()

        val contentSupplementalId = savedStateHandle.get<Long>("content_supplemental_id")
        // -1L marks that no supplemental id was passed.
        this.supplementalId = contentSupplementalId ?: -1L


        // Runs last so that refresh sees every value restored from the navigation arguments above.
        refresh()
    }

    override fun refresh() {
        // A refresh that is already pending makes further calls return at once. The flag is
        // cleared only inside the content callback below.
        if (isRefreshing) return
        isRefreshing = true
        scope.launch {
            // This runs in its own coroutine and is not awaited, so the content fetches below
            // start before the filters are updated.
            applicationFilters = AppCommonApplication.getApplicationFilters()
        }
        activityRepository?.clearCache()

        // -1 means there is no parent album. parentContent is assigned by its own callback,
        // separately from the main content callback.
        if (parentContentAlbumId != -1L) {
            contentProvider.getContent(
                contentId = parentContentAlbumId,
                needsPrivateContent = true,
                coroutineScope = scope
            ) {
                // When the main content has already loaded without its parent, load the ids now
                val awaitedByContent = parentContent == null && !isRefreshing
                parentContent = it
                if (awaitedByContent) updateSeriesContentIds(content = content, parentContent = it)
            }
        }

        contentProvider.getContent(
            contentId = contentId,
            supplementalId = supplementalId,
            contentBackingType = contentBackingType,
            needsPrivateContent = needsPrivateContent,
            coroutineScope = viewModelScope
        ) { contentObj ->
            if (content.id != contentObj.id) {
                itemPager = Pager(
                    config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                    initialKey = GameLevelSourceKey(levelId = contentObj.id),
                    pagingSourceFactory = { GameLevelSource() }
                )
            }
            content = contentObj
            contentDetailName = contentObj.title
            contentDetailHeaderImageUrl = contentObj.detailImage
            contentDetailHeaderProfileImageUrl = contentObj.coverImage
            contentDetailHeaderLogoImageUrl = contentObj.coverImage
            // Reset on every load. The handle is not taken from the content.
            contentDetailHandleName = ""
            contentDetailHeaderVideoUrl = content.videoUrl
            setContentDetailSubtitleByContentType(contentObj.contentType, contentObj)
            setSectionByContentType(contentObj.contentType)

            isLiked = contentObj.isLiked
            likeCount = contentObj.likeCount.toString()
            isFavorited = contentObj.isFavorite
            sharedCount = contentObj.shareCount.toString()
            joinState = contentObj.joinState
            watchedCount = contentObj.watchedCount.toString()
            favoritedCount = contentObj.favoriteCount.toString()
            commentsCount = contentObj.commentCount.toString()
            membersCount = contentObj.memberCount.toString()
            teleportUrl = contentObj.teleportUrl
            val rating = contentObj.rating

            // Truncates to one decimal without rounding up, so 4.37 shows as "4.3", 4.99 as "4.9",
            // and a whole 4.0 as "4".
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.DOWN
            this.rating = df.format(rating)

            // Whole stars are the rating rounded down to the nearest whole number.
            wholeStarsToShow = floor(rating).toInt()

            val remainder = rating - floor(rating)
            println("remainder = $remainder")
            halfStarsToShow = if (remainder >= 0.5) 1 else 0

            // The remainder between the number of whole stars and half stars and the maximum number
            // of stars gets drawn in gray as empty stars.
            emptyStarsToShow =
                Constants.RATING_MAX_STARS.minus(wholeStarsToShow.plus(halfStarsToShow))

            // Both branches use the same format, so a zero or negative count is shown as 0.
            ratingCount = if (contentObj.ratingCount > 0) "${
                stringResourceProvider.getString(
                    R.string.rating_count_format,
                    contentObj.ratingCount
                )
            }" else stringResourceProvider.getString(R.string.rating_count_format, 0)
            // Cleared on every load, so audience ids from an earlier load do not carry over.
            audienceIds = listOf()
            // -1 marks content with no series audience, which gives an empty list.
            audienceIdForContent = if (contentObj.audienceIdForSeries != -1L) {
                listOf(contentObj.audienceIdForSeries)
            } else listOf()

            // type-specific content detail stuff
            contentDetailAboutText = stringResourceProvider.getString(R.string.about)
            // about tab
            contentDetailAboutTitle = setAboutTitleByContentType(contentObj.contentType, contentObj) ?: ""
            contentDetailAboutSubtitle = contentObj.aboutSubtitle
            contentDetailAboutEpisodeNumber = stringResourceProvider.getString(
                R.string.format_episode_num,
                contentObj.episodeNumber
            )
            contentDetailAboutDescription = contentObj.description
            contentDetailAboutVideoUrl = contentObj.aboutVideoUrl
            contentDetailAboutVIPIconUrl = contentObj.starThumbPhoto
            contentDetailAboutVIPName = contentObj.starName
            contentDetailAboutVIPTitle =
                stringResourceProvider.getString(R.string.vip_title_star)

            setShowUiElementsByContentType(contentObj.contentType)
            updateTabs()

            scope.launch {
                refreshContentDetails(this@ContentDetailsViewModel)
            }
            // Waits for the parent album when one is expected and has not arrived yet.
            if (parentContentAlbumId == -1L || parentContent != null) {
                updateSeriesContentIds(content = content, parentContent = parentContent)
            }
            // analytics
            isRefreshing = false
            // View analytics and the news watched-episode update fire only on the first successful
            // load. Later refreshes skip them because hasLoadedOnce is set afterwards.
            if (!hasLoadedOnce) {
                content.generateViewedAnalytics(section)
                if (content.type.isTypeOf(Type.News)) {
                    // list update
                    watchedEpisode(content)
                }
            }
            hasLoadedOnce = true
        }
    }

    fun updateContent(contentObj: Content) {

    }

    /**
     * This is where we add the ongoing content that will be displayed on the tabs
     */
    override fun updateTabs() {
        // These defaults are used only when the server gives no usable category, after None
        // entries are filtered out.
        var defaultTabList: List<ContentDetailTabType> =
            getDefaultTabsForType(content.type).toList()
        viewModelScope.launch {
            // The activity cache is cleared before tab content is rebuilt, so refreshed tabs do
            // not reuse old activity data.
            activityRepository?.clearCache()
            hardcodedCategoryAds = adInfoProvider.getAdInformation(
                categoryContentType = content.type,
                contentAsPlaylist = contentAsPlaylist
            )
            // Only Brand and Charity get a header logo background; every other type gets an empty
            // string.
            contentDetailHeaderLogoBackgroundImageUrl =
                when ((content.type)) {
                    Type.Brand -> {
                        adInfoProvider.brandBackgroundImageUrl
                    }

                    Type.Charity -> {
                        adInfoProvider.charityBackgroundImageUrl
                    }

                    else -> {
                        ""
                    }

                }


            // Server categories drive the tabs: only active ones, ordered by their order field. A
            // blank type falls back to the title for the lookup, and the shown title is always the
            // category title. Entries that resolve to None are dropped, so unknown categories
            // produce no tab.
            val hardCodedTabs = hardcodedCategoryAds.categories.filter { response ->
                response.active
            }.sortedBy { response -> response.order }.map { response ->
                ContentDetailTabType.fromString(
                    if (response.type.isNullOrBlank()) {
                        response.title
                    } else {
                        response.type
                    },
                    stringResourceProvider
                ).apply {
                    tabTitle = response.title
                }
            }.filterNot { response ->
                response == ContentDetailTabType.None
            }
            if (hardCodedTabs.isNotEmpty()) {
                var tabs = hardCodedTabs.toMutableList()
                // Shown as a playlist, the episodes tab becomes the playlist tab
                if (contentAsPlaylist) {
                    // Order is kept; only Episodes entries are replaced.
                    tabs = tabs.map { tab ->
                        if (tab == ContentDetailTabType.Episodes) ContentDetailTabType.Playlist else tab
                    }.toMutableList()
                }
                // Group-based content gets no tabs until joined. Joined groups lose Playlist and
                // Reminders, and groups without subgroups also lose Cards and Messages. This runs
                // after the Episodes-to-Playlist swap, so a swapped tab is removed here as well.
                if (isContentTypeAGroupBasedType(content.type)) {
                    if (joinState != JoinState.Joined) {
                        tabs = mutableListOf()
                    } else if ((content as IGroup).hasSubGroups()) {
                        tabs.removeAll { tab ->
                            tab == ContentDetailTabType.Playlist || tab == ContentDetailTabType.Reminders
                        }
                    } else {
                        tabs.removeAll { tab ->
                            tab == ContentDetailTabType.Playlist || tab == ContentDetailTabType.Reminders ||
                                tab == ContentDetailTabType.Cards || tab == ContentDetailTabType.Messages
                        }
                    }
                }
                defaultTabList = tabs.toList()
            } else {
                defaultTabList = defaultTabList.filterNot { response -> response == ContentDetailTabType.None }
            }
            // Tabs are shown exactly when at least one tab remains.
            showTabs = defaultTabList.isNotEmpty()
            contentTabs = defaultTabList.toMutableList()

            // Resetting the index to -1 and refreshing makes every tab reload its paged rows
            // instead of keeping earlier results.
            contentTabs.forEach { contentTabType ->
                contentTabType.rowContent.index = -1
                contentTabType.rowContent.refreshLazyPagingItems()
            }

            // This throws if application is null. Each of these three reads takes the first
            // emission of the settings flow separately.
            hideAudienceIdsSubtitle =
                application!!.settingsDataStore.data.first().hideAudienceIdsSubtitleList

            brandBackgroundImageAssetUrl =
                application.settingsDataStore.data.first().brandBackgroundImageAssetUrl

            charityBackgroundImageAssetUrl =
                application.settingsDataStore.data.first().charityBackgroundImageAssetUrl
        }
    }

    /**
     * @param contentType [String]
     * Shows UI elements based on [String]
     */
    fun setShowUiElementsByContentType(contentType: String) {
        this.contentType = contentType
        when (contentTypeType) {
            Type.CustomList -> enableCustomListContentUi()
            Type.Quiz -> enableQuizContentUi()

            Type.Episode -> enableEpisodeContentUi()

            Type.News -> enableNewsContentUi()

            Type.Brand -> enableBrandsContentUi()

            Type.Charity -> enableCharitiesContentUi()

            Type.Seasons -> enableSeasonsContentUi()

            Type.Series -> enableSeriesContentUi()

            Type.Star -> enableStarContentUi()

            Type.Category -> enableCategoryContentUi()

            else -> {
                // Both checks in this branch run independently, so a type matching both gets the
                // group UI and the text post UI.
                if (isContentTypeAGroupBasedType(contentTypeType)) {
                    enableGroupsContentUi()
                }

                // Post content types have dynamic names, so we look for them by their prefix.
                if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                    enableTextPostContentUi()
                }
            }
        }
    }

    /**
     * Only CustomList and Quiz have list items. Setup runs in a launched coroutine, so it is not
     * finished when this method returns.
     */
    internal fun setupContentListItems(content: Content) {
        when (content.type) {
            Type.CustomList -> {
                viewModelScope.launch {
                    loadContentListItems(
                        content = content,
                        model = this@ContentDetailsViewModel
                    )
                }
            }

            Type.Quiz -> {
                viewModelScope.launch {
                    setupQuizListItems(
                        content = content
                    )
                }
            }

            else -> {
                // nothing
            }
        }
    }

    private fun enableEpisodeContentUi() {
        showContentDetailHeaderVideo = true
        showContentDetailAboutEpisodeNumber = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableStarContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutVideo = false

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableBrandsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        // The about video is shown only when its URL is neither null nor empty.
        showContentDetailAboutVideo = !content.aboutVideoUrl.isNullOrEmpty()

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableCharitiesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        showContentDetailAboutVideo = !content.aboutVideoUrl.isNullOrEmpty()


        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    fun enableCategoryContentUi() {
        showContentDetailHeaderVideo = false

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    fun enableSeriesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutText = true
        showContentDetailVIPInfo = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableSeasonsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableGroupsContentUi() {
        showContentDetailHeaderVideo = false
        // The join button is hidden when isJoinableOwner is true.
        showJoinButtonContent = !content.isJoinableOwner
        showContentDetailAboutEpisodeNumber = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableTextPostContentUi() {
        // The header video is shown only when the video URL is not blank.
        showContentDetailHeaderVideo = !content.videoUrl.isBlank()
        showJoinButtonContent = false
        showContentDetailAboutEpisodeNumber = true

        // a text post only shows its comments tab
        showTabs = true
        // A later updateTabs run reassigns contentTabs inside its coroutine and replaces this
        // single Comments tab.
        contentTabs = listOf(ContentDetailTabType.Comments)

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    private fun enableCustomListContentUi() {
        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableNewsContentUi() {
        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableQuizContentUi() {
        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    fun setContentDetailSubtitleByContentType(contentType: String, content: Content) {
        when (content.type) {
            Type.News -> {
                this.contentDetailSubtitle = content.description
            }

            else -> {
                this.contentDetailSubtitle = content.description
            }
        }

    }

    internal suspend fun checkIfJoinedUserHasGroupAudienceId(
        content: Content,
        loggedInUser: User
    ) {
        // The group audience is added only for a joined user whose hasAudience check returns
        // exactly false; a null result skips it, as does a null repository.
        if (joinState == JoinState.Joined) {
            if (loggedInUser.hasAudience(content.groupAudienceId) == false) {
                contentRepository?.addGroupAudienceToUsers(
                    accountIds = listOf(loggedInUser.id),
                    audienceId = content.groupAudienceId
                )
            }
        }
    }

    /**
     * For the listed types an empty or null aboutTitle on contentObj falls back to the formatted
     * default built from its title. Other types keep the view model's own content.aboutTitle, not
     * contentObj's.
     */
    fun setAboutTitleByContentType(contentType: String, contentObj: Content): String? {
        var aboutTitle: String? = content.aboutTitle
        when (Content.getTypeFromContentType(contentType)) {
            Type.Episode,
            Type.Brand, Type.Charity, Type.Seasons, Type.Star, Type.Category -> {
                aboutTitle = if (contentObj.aboutTitle.isNullOrEmpty()) {
                    stringResourceProvider.getString(
                        R.string.content_detail_default_about_title_format,
                        contentObj.title
                    )
                }
                else {
                    contentObj.aboutTitle
                }
            }
            else -> {}
        }
        return aboutTitle
    }

    override fun performLikeUnlike(context:Context, content: Content, completionBlock: () -> Unit) {
        likeUnlikeContent(context = context)
    }

    override fun performFavorite(context:Context, content: Content, completionBlock: () -> Unit) {
        favoriteUnfavoriteContent(context = context)
    }

    override fun performShare(context:Context, content: Content, completionBlock: () -> Unit) {
        viewModelScope.launch {
            shareAndUpdate(content = content, model = this@ContentDetailsViewModel, context = context, completionBlock = completionBlock)
        }
    }

    override fun performComment(context:Context, content: Content, completionBlock: () -> Unit) {

        // Reopens this content's detail screen on the comments tab rather than commenting in
        // place.
        navigationSettings.toContentDetail(
            ContentDetailParameters(
                contentAlbumId = content.albumId,
                landingViewName = "commentsTab",
            )
        )

        completionBlock()
    }

    override fun performJoinGroup(context:Context, content: Content, completionBlock: () -> Unit) {
        viewModelScope.launch {
            performJoinGroupAction(content = content, context = context, completionBlock = completionBlock)
        }
    }

    override fun performLeaveGroup(context:Context, content: Content, completionBlock: () -> Unit) {
        viewModelScope.launch {
            leaveGroupAndUpdate(content = content, model = this@ContentDetailsViewModel, context = context, completionBlock = completionBlock)
        }
    }

    override fun performFlagContent(context:Context, content: Content, completionBlock: () -> Unit) {
        viewModelScope.launch {
            performFlagContentAction(content = content, context = context)
        }
    }


    fun likeUnlikeContent(context: Context) {
        viewModelScope.launch {

            // Branches on the content's current state, so each call toggles it. The !! and cast
            // throw if contentRepository is null or does not implement IWorksOnLikable.
            if (!content.isLiked) {
                if (content.performLike(contentRepository!! as IWorksOnLikable) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_like_thing_format, content.title)
                    )
                }
                else {
                    content.generateLikedAnalytics(section)
                    // Runs in its own coroutine so the liked and count update below does not wait
                    // for it.
                    viewModelScope.launch { recordLikedActivity() }
                }
            }
            else {
                if (content.performUnLike(contentRepository!! as IWorksOnLikable) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unlike_thing_format, content.title)
                    )
                }
                else {
                    content.generateUnlikedAnalytics(section)
                }
            }

            // Reads back from content after success or failure, so a failed request leaves the UI
            // matching the content's actual state.
            isLiked = content.isLiked

            likeCount = content.likeCount.toString()
        }
    }

    fun favoriteUnfavoriteContent(context: Context) {

        viewModelScope.launch {

            // Same toggle as likeUnlikeContent. The repository must be non-null and implement
            // IWorksOnFavoritable or this throws.
            if (!content.isFavorite) {
                if (content.performFavorite(contentRepository!! as IWorksOnFavoritable) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_favorite_thing_format, content.title)
                    )
                }
                else {
                    content.generateFavoritedAnalytics(section)
                    viewModelScope.launch { recordFavoritedActivity() }
                }
            }
            else {
                if (content.performUnFavorite(contentRepository!! as IWorksOnFavoritable) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
                    )
                }
                else {
                    content.generateUnfavoritedAnalytics(section)
                }
            }

            // Resynced from content whatever the outcome, so a failure does not leave the UI
            // showing the new state.
            isFavorited = content.isFavorite

            favoritedCount = content.favoriteCount.toString()
        }
    }


    override fun navigateToChat(content: Content) {
        // The content's linkedId is used as the channel and its id as the group.
        navigationSettings.toConversation(
            DefaultNavigateToConversationParameters(
                chatId = content.linkedId,
                contentId = content.id,
                userIds = emptyList(),
                placeholderTitle = content.title,
                placeholderImageUrl = content.groupImageUrl,
                false
            )
        )
    }

    override fun isFullScreen(orientationState: Int): Boolean {

        // && binds before ||, so a full-screen about video wins in any orientation, while the
        // header video counts only when it is shown and the device is in landscape.
        return aboutVideoIsFullScreen ||
        showContentDetailHeaderVideo &&
        orientationState == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun fullScreenVideoUrl(): String {

        // Picks the same video that made isFullScreen true, with the about video taking priority
        // over the header video.
        return if (aboutVideoIsFullScreen) contentDetailAboutVideoUrl else contentDetailHeaderVideoUrl
    }

    override fun initialLandingPage(): Int {

        // These names must match the landingViewName values passed when navigating, such as
        // "commentsTab" from performComment. Any other name falls back to the Episodes tab.
        val tabType = when (landingViewName) {

            "feedTab" -> ContentDetailTabType.Feed
                "seriesTab" -> ContentDetailTabType.Series
            "relatedTab" -> ContentDetailTabType.Related
            "commentsTab" -> ContentDetailTabType.Comments
            else -> ContentDetailTabType.Episodes
        }

        contentTabs.forEachIndexed { index, contentDetailTabType ->

            if (contentDetailTabType == tabType) return index
        }
        // Reached when the requested tab is not among contentTabs, so the first tab opens instead.
        return 0
    }

    override fun playNextVideo() {

        if (!hasNextVideo()) return

        // Opens the next item with targetSeriesIndex one past it, so each step advances by one
        // until hasNextVideo turns false.
        navigationSettings.toContentDetail(
            ContentDetailParameters(
                contentAlbumId = seriesContentAlbumIds[nextInSeriesIndex],
                landingViewName = landingViewName,
                seriesIndex = nextInSeriesIndex + 1,
                seriesContentAlbumIds = if (proceedAsPlaylist) parentContent?.customListMetadata?.listIds?.toTypedArray() ?: emptyArray() else seriesContentAlbumIds,
                    parentContentAlbumId = if (proceedAsPlaylist) parentContentAlbumId else -1L,
                    contentAsPlaylist = if (proceedAsPlaylist) contentAsPlaylist else false
            )
        )
    }

    override fun hasNextVideo(): Boolean {

        // True only for an index that is not -1 and below the series size, e.g. index 2 with 3 ids
        // is true and index 3 is false. The elvis binds before !=, so an out-of-range index
        // becomes -1 and compares false.
        return nextInSeriesIndex.takeIf {
            it != -1 && it < seriesContentAlbumIds.size
        } ?: -1 != -1
    }

    // Loads the episode order (playlist or series) if not known yet, and moves on to the
    // next series once the current one has been played through.
    private fun updateSeriesContentIds(content: Content, parentContent: Content?) {
        viewModelScope.launch {
            // -1 means the episode order hasn't been loaded yet. The suspend calls inside this
            // launch run in order, so the end-of-list check below sees the freshly loaded index.
            if (nextInSeriesIndex == -1) {
                if (parentContent != null && contentAsPlaylist) {
                    getVideosForThisPlaylist(content, parentContent)
                } else {
                    // This uses the view model's current content, not the content parameter.
                    getVideosForThisSeries(this@ContentDetailsViewModel.content)
                }
            }
            // An index at or past the end means the last episode was played. An empty or missing
            // episode list also lands here, because 0 >= 0.
            if (nextInSeriesIndex >= seriesContentAlbumIds.size) {
                // Leaving the playlist, later episodes follow series order.
                proceedAsPlaylist = false
                getNextSeries(this@ContentDetailsViewModel.content)
            }
        }
    }

    private suspend fun getVideosForThisPlaylist(content: Content, parentContent: Content?) {
        if (parentContent != null) {
            seriesContentAlbumIds =
                parentContent.customListMetadata.listIds.toTypedArray()
            // indexOf gives -1 when the album is absent, so the index becomes 0 (start of list).
            // For ids [a, b, c] and albumId b, the index is 2, pointing at c.
            nextInSeriesIndex = seriesContentAlbumIds.indexOf(content.albumId) + 1
        }
    }

    private suspend fun getVideosForThisSeries(content: Content) {
        var episodesIdsForSeries: List<Long>?

        if (content.audienceIdForSeries != -1L) {
            episodesIdsForSeries = contentRepository?.fetchAllEpisodeIdsForSeriesOrdered(
                content.audienceIdForSeries,
                contentFilters.ifEmpty { null })
            // A null fetch result is treated as no episodes.
            episodesIdsForSeries = episodesIdsForSeries ?: listOf()

            nextInSeriesIndex = episodesIdsForSeries.indexOf(contentId) + 1
            seriesContentAlbumIds = episodesIdsForSeries.toTypedArray()
        }
    }

    private suspend fun getNextSeries(content: Content) {
        contentRepository?.let {
            val result = it.fetchAllEpisodeIdsForNextSeriesOrdered(
                content.categoryIds,
                listOf(content.albumId),
                listOf(content.audienceIdForSeries),
                contentFilters.ifEmpty { null })
            // On a null or empty result the old list and index stay as they were.
            if (result != null && result.isNotEmpty()) {
                nextInSeriesIndex = result.indexOf(contentId) + 1
                seriesContentAlbumIds = result.toTypedArray()
            }
        }
    }

    fun getDefaultTabsForType(type: Type): List<ContentDetailTabType> {
        // Types not listed below get no tabs.
        var base: MutableList<ContentDetailTabType> = mutableListOf()
        when (type) {
            Type.CustomList -> {
                base = mutableListOf(
                    ContentDetailTabType.Comments,
                    ContentDetailTabType.Feed
                )
            }

            Type.Quiz -> {
                base = mutableListOf(
                    ContentDetailTabType.UpNext,
                    ContentDetailTabType.Comments
                )
            }

            Type.Post -> {
                base = mutableListOf(
                    ContentDetailTabType.Comments,
                    ContentDetailTabType.None,
                    ContentDetailTabType.None
                )
            }

            else -> {}
        }
        // Titles are resolved on every call.
        base.forEach {
            it.tabTitle = stringResourceProvider.getString(it.title)
        }
        return base
    }
}
