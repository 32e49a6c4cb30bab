package com.altazo.views.ui.content_detail

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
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
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject

/**
 * Every repository and the Application default to null, so code here must handle each one being
 * absent. Alert, loading and refresh behaviour come from the delegated default implementations.
 */
class ContentDetailsViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val adInfoProvider: IAdInfoProvider,
    private val contentRepository: ContentRepository? = null,
    private val chatRepository: ChatRepository? = null,
    private val activityRepository: ActivityRepository? = null,
    private val accountRepository: AccountRepository? = null,
    private val applicationRepository: ApplicationRepository? = null,
    private val commentRepository: CommentRepository? = null,
    private val adRepository: AdRepository? = null,
    private val customListRepository: CustomListRepository? = null,
    private val application: Application? = null,
    savedStateHandle: SavedStateHandle

): ViewModel(), IContentDetailsViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel()  {


    companion object {
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }

    /**
     * These are plain vars, not Compose state. Writes here cause no recomposition and are only
     * seen when something else redraws.
     */
    var contentAsPlaylist = false
    var needsPrivateContent = false
    var originalOrientation: Int? = null
    var parentContent: Content? = null

    /**
     * Assigning any mutableStateOf property recomposes the composables that read it. Assigning an
     * equal value does not.
     */
    var hasLoadedOnce by mutableStateOf(false)

    var content by mutableStateOf<Content?>(null)
    var contentId by mutableStateOf<Long?>(null)
    var landingViewName = "Details"

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * screen must set it before any navigation uses it.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    var onBack: (() -> Unit)? = null

    var commentText by mutableStateOf<String>("")
    var editingComment by mutableStateOf(false)
    var editComment by mutableStateOf<Comment?>(null)
    var deletedComment by mutableStateOf<Comment?>(null)
    var requiresRefresh by mutableStateOf<Boolean>(false)

    var deletedActivity by mutableStateOf<Activity?>(null)

    var section: Section? = null

    var hideAudienceIdsSubtitle: List<Long>? = null

    var brandBackgroundImageAssetUrl by mutableStateOf<String?>(null)

    var charityBackgroundImageAssetUrl by mutableStateOf<String?>(null)

    var hasWatched by mutableStateOf<Boolean>(false)
    var isResuming by mutableStateOf<Boolean>(false)

    val onClickPostButton: () -> Unit = {}

    private var onScrollDeltaChanged: ((Float) -> Unit)? = null

    /**
     * The map is mutated in place, which Compose does not observe. Since the reference stays the
     * same, only assigning a new map triggers recomposition.
     */
    var additionalCollapsableHeights by mutableStateOf(mutableMapOf<String, Float?>())
    /**
     * Stays null until the collapsable items are built, so readers must handle the unbuilt case.
     */
    var collapsables by mutableStateOf<ImmutableMap<String, CollapsableItem?>?>(null)
    var scrollScaleFactor by mutableStateOf(0f)
    var maximumConstraints by mutableStateOf(0f)

    var profileImage by mutableStateOf<String?>(null)
    var profileId by mutableStateOf<Long?>(null)

    var toProfile: ((Long) -> Unit)? = null

    var contentDetailName by mutableStateOf<String?>(null)
    var contentDetailHandleName by mutableStateOf<String?>(null)
    var showContentDetailHandleName by mutableStateOf<Boolean>(false)
    var contentIsVerified by mutableStateOf<Boolean>(false)
    var contentDetailSubtitle by mutableStateOf<String?>(null)
    var contentDetailHeaderImageUrl by mutableStateOf<String?>(null)
    var contentDetailHeaderProfileImageUrl by mutableStateOf<String?>(null)
    var contentDetailHeaderLogoBackgroundImageUrl by mutableStateOf<String?>(null)
    var contentDetailHeaderLogoImageUrl by mutableStateOf<String?>(null)
    var contentDetailHeaderVideoUrl by mutableStateOf<String?>(null)
    var showContentDetailHeaderVideo by mutableStateOf<Boolean>(false)

    var showContentDetailContentList by mutableStateOf<Boolean>(false)
    /**
     * This is a plain var, while the show flag above is state. Set the items before flipping that
     * flag, or the recomposition it triggers may read stale or null items.
     */
    var contentListItems: ContentDetailRowContent? = null

    /**
     * Null means the liked state is not known yet, as distinct from false.
     */
    var isLiked by mutableStateOf<Boolean?>(null)
    /**
     * This starts at -1 rather than null, unlike the nullable counts. Readers must treat a
     * negative value as "not loaded", not as a count.
     */
    var likeCount by mutableStateOf(-1L)

    var isFavorited by mutableStateOf<Boolean?>(null)

    var sharedCount by mutableStateOf<Long?>(null)
    var joinState by mutableStateOf<JoinState>(JoinState.None)
    var showJoinButtonContent by mutableStateOf<Boolean>(false)

    var commentsCount by mutableStateOf<Long?>(null)
    var onClickCommentsCount: (() -> Unit)? = null

    /**
     * Uses the same -1 "not loaded" convention as likeCount. Zero is a real count.
     */
    var userFollowersCount by mutableStateOf(-1L)
    var onClickFollowersCount: (() -> Unit)? = null // defaults to doing nothing
    var favoritedCount by mutableStateOf(-1L)
    var onClickFavoritedCount: (() -> Unit)? = null // defaults to doing nothing

    var onClickMoreOptions: (() -> Unit)? = null // defaults to doing nothing

    var membersCount by mutableStateOf<Long?>(null)
    var onClickMembersCount: (() -> Unit)? = null // defaults to doing nothing

    var rating by mutableStateOf<Double?>(null)
    var ratingCount by mutableStateOf<Long?>(null)

    var wholeStarsToShow by mutableStateOf(0)
    var halfStarsToShow by mutableStateOf(0)
    var emptyStarsToShow by mutableStateOf(0)

    var onClickRating: (() -> Unit)? = null // defaults to doing nothing

    var watchedCount by mutableStateOf<Long?>(null)
    var onClickWatchedCount: (() -> Unit)? = null // defaults to doing nothing


    var contentDetailAboutDescription by mutableStateOf<String?>(null)
    var showAlternateColor by mutableStateOf(false)

    var contentDetailAboutVideoUrl by mutableStateOf<String?>(null)
    var showContentDetailAboutVideo by mutableStateOf<Boolean>(false)

    var contentDetailAboutTitle by mutableStateOf<String?>(null)
    var contentDetailAboutSubtitle by mutableStateOf<String?>(null)
    var contentDetailAboutEpisodeNumber by mutableStateOf<String?>(null)
    var showContentDetailAboutEpisodeNumber by mutableStateOf<Boolean>(false)

    var aboutVideoIsPlaying by mutableStateOf(false)
    var aboutVideoIsFullScreen by mutableStateOf(true)

    var showContentDetailVIPInfo by mutableStateOf(false)
    var contentDetailAboutText by mutableStateOf<String?>(null)
    var showContentDetailAboutText by mutableStateOf(false)
    var contentDetailAboutVIPIconUrl by mutableStateOf<String?>(null)
    var contentDetailAboutVIPName by mutableStateOf<String?>(null)
    var contentDetailAboutVIPTitle by mutableStateOf<String?>(null)

    var loggedInUserId by mutableStateOf<Long?>(null)
    /**
     * This reads the provider on every call and never writes the loggedInUserId state above, so
     * the two can disagree until that field is assigned.
     */
    fun getLoggedInUserId(): Long {
        return loggedInUserProvider.getLoggedInUserId()
    }

    /**
     * As with the collapsable heights, adding or removing tabs on this same list does not notify
     * Compose. Assign a new list for the change to show.
     */
    var contentTabs by mutableStateOf<MutableList<ContentDetailTabType>>(mutableListOf<ContentDetailTabType>())

    var contentFilters: List<String> = emptyList()

    var audienceIds = listOf<Long?>()

    var contentType by mutableStateOf<String?>(null)

    var audienceIdForContent: List<Long?>? = null

    /**
     * Returns 0 while contentFilters is still the initial empty list.
     */
    open fun getContentFilterCount(): Int {
        return contentFilters.size
    }

    var hardcodedCategoryAds by mutableStateOf<List<Ad>>(listOf())

    var showTabs by mutableStateOf<Boolean>(true)

    /**
     * records which index of the contentAlbumIds to try and fetch next
     */
    var nextInSeriesIndex: Int = 0


    var seriesContentAlbumIds: Array<Long?>? = null

    /**
     * set to parent content album Id
     */
    var parentContentAlbumId: Long = 0

    var applicationFilters: List<Long>? = null

    var typeContentDetailVM by mutableStateOf<ContentDetailVMType?>(null)

    var contentBackingType: String? = null

    var supplementalId: Long = 0

    var itemPager: Pager<GameLevelSourceKey, ISourceItem>? = null

    var optionalCoverImages: List<String>? = null
    var optionalActivityCoverImages: List<String>? = null

    var teleportUrl by mutableStateOf<String?>(null)

    var hideStatCounts by mutableStateOf<Boolean>(false)

    /**
     * This is private and separate from the public contentAsPlaylist; setting one does not change
     * the other.
     */
    private var proceedAsPlaylist = false

}
