package com.altazo.views.ui.content_detail

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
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
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.utility.navigation.defaults.MembersListParameters
import com.altazo.views.utility.navigation.defaults.RatingParameters
import javax.inject.Inject

/**
 * Backs the content details screen. Identifiers restored from SavedStateHandle drive an initial
 * refresh. Refresh, loading and alert dialog behaviour are delegated to the default
 * implementations. The repositories are nullable, so each one is present only when it is provided.
 */
class ContentDetailsViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    private val stringResourceProvider: IStringResourceProvider,
    val loggedInUserProvider: ILoggedInUserProvider,
    private val adInfoProvider: IAdInfoProvider,
    val contentRepository: ContentRepository?,
    private val chatRepository: ChatRepository?,
    val activityRepository: ActivityRepository?,
    private val accountRepository: AccountRepository?,
    private val applicationRepository: ApplicationRepository?,
    private val commentRepository: CommentRepository?,
    private val adRepository: AdRepository?,
    private val customListRepository: CustomListRepository?,
    private val application: Application?,
    savedStateHandle: SavedStateHandle
) : ViewModel(), IContentDetailsViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel() {

    /**
     * contentId: Mutable state that contains the id of the content the feed is displaying
     */
    override var contentId: Long by mutableStateOf(-1L)

    /**
     * Default landing view. The same fallback is applied in init when the argument is missing.
     */
    override var landingViewName: String = "seriesTab"

    /**
     * content: Mutable state that contains the content to display in the feed
     */
    override var content: Content by mutableStateOf(Content(-1L))

    /**
     * onBack: A function to call when the user has clicked back
     */
    override var onBack: () -> Unit = {}

    /**
     * hasLoadedOnce: Boolean that is true if the feed has loaded after it is initialized and false if it hasn't
     */
    override var hasLoadedOnce: Boolean by mutableStateOf(false)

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
     * requiresRefresh: A state variable that marks the activity as requiring refresh when changed
     */
    override var requiresRefresh: Boolean by mutableStateOf(false)

    /**
     * deletedActivity: Mutable state that contains the activity deleted by the user
     */
    override var deletedActivity: Activity? by mutableStateOf(null)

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
     * Starts false and holds whether playback is resuming.
     */
    override var isResuming: Boolean by mutableStateOf(false)

    /**
     * onClickPostButton: A function that will be called when the user clicks the post button in the feed
     */
    override val onClickPostButton: () -> Unit = {}
    /**
     * No-op by default. Per the scrollScaleFactor comment, it receives the scroll delta scaled by
     * that factor.
     */
    override var onScrollDeltaChanged: (Float) -> Unit = {}

    /**
     * additionalCollapsableHeights: Mutable state that contains a map of the additional heights that will be applied to the max height of the provided composables.
     * The key is the string resource id of the composable and the value is the additional height in dp
     */
    override var additionalCollapsableHeights: Map<Int, Float> by
        mutableStateOf(mutableMapOf())

    /**
     * collapsables: Mutable state that contains a map of composables that will be collapsed before the header
     * The key is the string resource id name of the composable and the value is the composable that will be displayed
     * The order of the composables will be determined by the order of the map
     */
    override var collapsables: Map<Int, @Composable () -> Unit> by mutableStateOf(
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

    /**
     * contentDetailSubtitle: Mutable state containing the subtitle to show for the content
     * usually this is a list of the audienceIds that are part of the content
     */
    override var contentDetailSubtitle: String by mutableStateOf("")
    /**
     * Header image url, empty until content is loaded.
     */
    override var contentDetailHeaderImageUrl: String by mutableStateOf("")

    /**
     * contentDetailHeaderProfileImageUrl Mutable state containing profile image url to show in the header
     */
    override var contentDetailHeaderProfileImageUrl: String by mutableStateOf("")
    /**
     * Background image url behind the header logo, empty until set.
     */
    override var contentDetailHeaderLogoBackgroundImageUrl: String by
        mutableStateOf("")
    override var contentDetailHeaderLogoImageUrl: String by mutableStateOf("")
    /**
     * Header video url. showContentDetailHeaderVideo controls whether it is shown.
     */
    override var contentDetailHeaderVideoUrl: String by mutableStateOf("")
    override var showContentDetailHeaderVideo: Boolean by mutableStateOf(false)
    /**
     * Whether the related content list is displayed. It starts hidden.
     */
    override var showContentDetailContentList: Boolean by mutableStateOf(false)
    /**
     * The !! on contentRepository runs only when the contentSource lambda is invoked, not when
     * this object is constructed.
     */
    override var contentListItems: ContentDetailRowContent =
        ContentDetailRowContent(
            contentSource = { ContentSource(contentRepository!!) },
            activityRepository = activityRepository,
            hardcodedCategory = HardcodedCategoryResponse()
        )

    /**
     * isLiked: Mutable state containing a boolean that is true if the content is liked by the current user
     */
    override var isLiked: Boolean by mutableStateOf(false)

    /**
     * likeCount: Mutable state containing the number of likes on the content
     */
    override var likeCount: String by mutableStateOf("0")

    /**
     * isFavorited: Mutable state containing a boolean that is true if the content is favorite by the current user
     */
    override var isFavorited: Boolean by mutableStateOf(false)

    /**
     * sharedCount: Mutable state containing the number of shares on the content
     */
    override var sharedCount: String by mutableStateOf("0")

    /**
     * joinState: Mutable state containing the join state of the content
     */
    override var joinState: JoinState by mutableStateOf(JoinState.Unjoined)

    /**
     * showJoinButtonContent: Mutable state containing a boolean that is true if the join button should show
     */
    override var showJoinButtonContent: Boolean by mutableStateOf(false)

    /**
     * commentsCount: Mutable state containing the number of comments on the content
     */
    override var commentsCount: String by mutableStateOf("0")

    /**
     * onClickCommentsCount: Function that will be called when the user clicks on the comments count
     */
    override var onClickCommentsCount: () -> Unit = {}

    /**
     * userFollowersCount: Mutable state containing the number of followers on the content
     */
    override var userFollowersCount: String by mutableStateOf("0")

    /**
     * onClickFollowersCount: Function that will be called when the user clicks on the followers count
     */
    override var onClickFollowersCount: () -> Unit = {}

    /**
     * favoritedCount: Mutable state containing the number of favorites on the content
     */
    override var favoritedCount: String by mutableStateOf("0")

    /**
     * onClickFavoritedCount: Function that will be called when the user clicks on the favorites count
     */
    override var onClickFavoritedCount: () -> Unit = {}

    /**
     * onClickMoreOptions: Function that will be called when the user clicks on the more options button
     */
    override var onClickMoreOptions: () -> Unit = {}

    /**
     * membersCount: Mutable state containing the number of members on the content
     */
    override var membersCount: String by mutableStateOf("0")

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

    /**
     * Watched count shown as text, with "0" until loaded.
     */
    override var watchedCount: String by mutableStateOf("0")

    override var onClickWatchedCount: () -> Unit = {}

    /**
     * contentDetailAboutDescription: Mutable state containing the description of the content
     */
    override var contentDetailAboutDescription: String by mutableStateOf("")
    override var showAlternateColor: Boolean by mutableStateOf(false)
    /**
     * About-section video url. showContentDetailAboutVideo controls its visibility.
     */
    override var contentDetailAboutVideoUrl: String by mutableStateOf("")
    override var showContentDetailAboutVideo: Boolean by mutableStateOf(false)
    override var contentDetailAboutTitle: String by mutableStateOf("")
    override var contentDetailAboutSubtitle: String by mutableStateOf("")
    /**
     * Episode number as display text. showContentDetailAboutEpisodeNumber decides whether it is
     * shown.
     */
    override var contentDetailAboutEpisodeNumber: String by mutableStateOf("")
    override var showContentDetailAboutEpisodeNumber: Boolean by
        mutableStateOf(false)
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
     * loggedInUserId: Mutable state containing the id of the user that is logged in
     */
    override var loggedInUserId: Long by mutableStateOf(-1L)

    /**
     * Declared default backing type, used by onClickRating when no content_backing_type argument
     * is present.
     */
    private var contentBackingType = ClassNameApiMap.ALBUM.toString()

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
                contentId = content.id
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

}
