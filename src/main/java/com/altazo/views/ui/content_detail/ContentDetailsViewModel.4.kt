package com.altazo.views.ui.content_detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

// Holds the state-backed content detail properties and the rules that decide which parts are shown.
// Used here, declared in other parts:
//   val content: Content
//   fun isContentTypeAGroupBasedType(type: Type): Boolean
class ContentDetailsViewModel :
    ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {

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
     * Each state-backed property pairs a private MutableState with a public accessor, so a write
     * through the setter notifies any composable that read the value. Strings start as "" and
     * flags as shown, until a caller fills them.
     */
    private val _contentDetailHandleName = mutableStateOf("")
    override var contentDetailHandleName: String
        get() = _contentDetailHandleName.value
        set(value) { _contentDetailHandleName.value = value }
    private val _showContentDetailHandleName = mutableStateOf(true)
    override var showContentDetailHandleName: Boolean
        get() = _showContentDetailHandleName.value
        set(value) { _showContentDetailHandleName.value = value }

    private val _contentIsVerified = mutableStateOf(false)
    override var contentIsVerified: Boolean
        get() = _contentIsVerified.value
        set(value) { _contentIsVerified.value = value }

    override val showContentIsVerified: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                Type.Star -> false
                Type.CustomList -> false
                Type.Post -> false
                else -> false
            }

    private val _contentDetailSubtitle = mutableStateOf("")
    override var contentDetailSubtitle: String
        get() = _contentDetailSubtitle.value
        set(value) { _contentDetailSubtitle.value = value }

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

    private val _contentDetailHeaderImageUrl = mutableStateOf("")
    override var contentDetailHeaderImageUrl: String
        get() = _contentDetailHeaderImageUrl.value
        set(value) { _contentDetailHeaderImageUrl.value = value }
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

    private val _contentDetailHeaderProfileImageUrl = mutableStateOf("")
    override var contentDetailHeaderProfileImageUrl: String
        get() = _contentDetailHeaderProfileImageUrl.value
        set(value) { _contentDetailHeaderProfileImageUrl.value = value }

    override val showContentHeaderProfileImage: Boolean
        get() =
            when (content.type) {
                Type.Post -> false
                Type.Quiz -> false
                else -> false
            }


    private val _contentDetailHeaderLogoBackgroundImageUrl = mutableStateOf("")
    override var contentDetailHeaderLogoBackgroundImageUrl: String
        get() = _contentDetailHeaderLogoBackgroundImageUrl.value
        set(value) { _contentDetailHeaderLogoBackgroundImageUrl.value = value }
    override val showContentHeaderLogoBackgroundImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    private val _contentDetailHeaderLogoImageUrl = mutableStateOf("")
    override var contentDetailHeaderLogoImageUrl: String
        get() = _contentDetailHeaderLogoImageUrl.value
        set(value) { _contentDetailHeaderLogoImageUrl.value = value }
    override val showContentHeaderLogoImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    private val _contentDetailHeaderVideoUrl = mutableStateOf("")
    override var contentDetailHeaderVideoUrl: String
        get() = _contentDetailHeaderVideoUrl.value
        set(value) { _contentDetailHeaderVideoUrl.value = value }

    private val _showContentDetailHeaderVideo = mutableStateOf(false)
    override var showContentDetailHeaderVideo: Boolean
        get() = _showContentDetailHeaderVideo.value
        set(value) { _showContentDetailHeaderVideo.value = value }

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

    private val _showContentDetailContentList = mutableStateOf(false)
    override var showContentDetailContentList: Boolean
        get() = _showContentDetailContentList.value
        set(value) { _showContentDetailContentList.value = value }
    /**
     * A plain field, not a MutableState, so assigning a new value does not by itself cause a
     * recomposition.
     */
    override var contentListItems: ContentDetailRowContent = ContentDetailRowContent()

    override val showSocialInteractions: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                else -> true
            }

    private val _isLiked = mutableStateOf(false)
    override var isLiked: Boolean
        get() = _isLiked.value
        set(value) { _isLiked.value = value }
    /**
     * Counts are held as display strings, so any number formatting happens before assignment. An
     * empty string is what the UI gets until a value is set.
     */
    private val _likeCount = mutableStateOf("")
    override var likeCount: String
        get() = _likeCount.value
        set(value) { _likeCount.value = value }
    override val showLikeButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> true
                Type.CustomList -> true
                else -> true
            }

    private val _isFavorited = mutableStateOf(false)
    override var isFavorited: Boolean
        get() = _isFavorited.value
        set(value) { _isFavorited.value = value }
    override val showFavoriteButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> true
                Type.CustomList -> true
                else -> true
            }

    private val _sharedCount = mutableStateOf("")
    override var sharedCount: String
        get() = _sharedCount.value
        set(value) { _sharedCount.value = value }
    override val showShareButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Post -> true
                Type.Quiz -> true
                else -> true
            }

    /**
     * Starts at JoinState.Join with the button hidden, so the join state has no visible effect
     * until showJoinButtonContent is set to true.
     */
    private val _joinState = mutableStateOf(JoinState.Join)
    override var joinState: JoinState
        get() = _joinState.value
        set(value) { _joinState.value = value }
    private val _showJoinButtonContent = mutableStateOf(false)
    override var showJoinButtonContent: Boolean
        get() = _showJoinButtonContent.value
        set(value) { _showJoinButtonContent.value = value }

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
    private val _commentsCount = mutableStateOf("")
    override var commentsCount: String
        get() = _commentsCount.value
        set(value) { _commentsCount.value = value }
    override val showCommentButtonContent: Boolean
        get() =
            when (content.type) {
                Type.Post -> true
                else -> true
            }
    /**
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
    private val _userFollowersCount = mutableStateOf("")
    override var userFollowersCount: String
        get() = _userFollowersCount.value
        set(value) { _userFollowersCount.value = value }
    override var onClickFollowersCount: () -> Unit = {}

    override val showFavoritedCount: Boolean get() =
        when (content.type) {
            Type.Post -> false
            Type.Episode -> false
            Type.Program -> false
            else -> false
        }
    private val _favoritedCount = mutableStateOf("")
    override var favoritedCount: String
        get() = _favoritedCount.value
        set(value) { _favoritedCount.value = value }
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
    override var onClickMoreOptions: () -> Unit = {}

    private val _membersCount = mutableStateOf("")
    override var membersCount: String
        get() = _membersCount.value
        set(value) { _membersCount.value = value }
    /**
     * The members count and the member button follow the same group-based rule, so they appear and
     * disappear together.
     */
    override val showMembersCount: Boolean get() = isContentTypeAGroupBasedType(content.type)
    override val showMemberButtonContent: Boolean get() = isContentTypeAGroupBasedType(content.type)
    override var onClickMembersCount: () -> Unit = {}

    /**
     * Rating is hidden only for News.
     */
    override val showRating: Boolean
        get() =
            when (content.type) {
                Type.News -> false
                else -> true
            }
    private val _rating = mutableStateOf("")
    override var rating: String
        get() = _rating.value
        set(value) { _rating.value = value }
    private val _ratingCount = mutableStateOf("")
    override var ratingCount: String
        get() = _ratingCount.value
        set(value) { _ratingCount.value = value }

    /**
     * The three star counts are set independently, and this class does not check that they add up
     * to a fixed total. All start at 0, so no stars are drawn until they are assigned.
     */
    private val _wholeStarsToShow = mutableStateOf(0)
    override var wholeStarsToShow: Int
        get() = _wholeStarsToShow.value
        set(value) { _wholeStarsToShow.value = value }
    private val _halfStarsToShow = mutableStateOf(0)
    override var halfStarsToShow: Int
        get() = _halfStarsToShow.value
        set(value) { _halfStarsToShow.value = value }
    private val _emptyStarsToShow = mutableStateOf(0)
    override var emptyStarsToShow: Int
        get() = _emptyStarsToShow.value
        set(value) { _emptyStarsToShow.value = value }

    override var onClickRating: () -> Unit = {}

    override val showWatchedCount: Boolean get() =
        when (content.type) {
            Type.Post -> true
            Type.Episode -> true
            Type.Quiz -> true
            else -> true
        }
    private val _watchedCount = mutableStateOf("")
    override var watchedCount: String
        get() = _watchedCount.value
        set(value) { _watchedCount.value = value }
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
                Type.Program -> false
                Type.Quiz -> false
                Type.CustomList -> false
                else -> false
            }

    private val _contentDetailAboutDescription = mutableStateOf("")
    override var contentDetailAboutDescription: String
        get() = _contentDetailAboutDescription.value
        set(value) { _contentDetailAboutDescription.value = value }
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
    private val _showAlternateColor = mutableStateOf(false)
    override var showAlternateColor: Boolean
        get() = _showAlternateColor.value
        set(value) { _showAlternateColor.value = value }

    private val _contentDetailAboutVideoUrl = mutableStateOf("")
    override var contentDetailAboutVideoUrl: String
        get() = _contentDetailAboutVideoUrl.value
        set(value) { _contentDetailAboutVideoUrl.value = value }
    private val _showContentDetailAboutVideo = mutableStateOf(false)
    override var showContentDetailAboutVideo: Boolean
        get() = _showContentDetailAboutVideo.value
        set(value) { _showContentDetailAboutVideo.value = value }

    private val _contentDetailAboutTitle = mutableStateOf("")
    override var contentDetailAboutTitle: String
        get() = _contentDetailAboutTitle.value
        set(value) { _contentDetailAboutTitle.value = value }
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

    private val _contentDetailAboutSubtitle = mutableStateOf("")
    override var contentDetailAboutSubtitle: String
        get() = _contentDetailAboutSubtitle.value
        set(value) { _contentDetailAboutSubtitle.value = value }
    /**
     * The about subtitle is hidden for News, Brand, Charity and Star. Program is listed but
     * matches the default.
     */
    override val showContentDetailAboutSubtitle: Boolean
        get() =
            when (content.type) {
                Type.News -> false
                Type.Program -> true
                Type.Brand -> false
                Type.Charity -> false
                Type.Star -> false
                else -> true
            }

    private val _contentDetailAboutEpisodeNumber = mutableStateOf("")
    override var contentDetailAboutEpisodeNumber: String
        get() = _contentDetailAboutEpisodeNumber.value
        set(value) { _contentDetailAboutEpisodeNumber.value = value }
    private val _showContentDetailAboutEpisodeNumber = mutableStateOf(false)
    override var showContentDetailAboutEpisodeNumber: Boolean
        get() = _showContentDetailAboutEpisodeNumber.value
        set(value) { _showContentDetailAboutEpisodeNumber.value = value }

    /**
     * Playback and full-screen flags start false and are only changed through these setters.
     */
    private val _aboutVideoIsPlaying = mutableStateOf(false)
    override var aboutVideoIsPlaying: Boolean
        get() = _aboutVideoIsPlaying.value
        set(value) { _aboutVideoIsPlaying.value = value }
    private val _aboutVideoIsFullScreen = mutableStateOf(false)
    override var aboutVideoIsFullScreen: Boolean
        get() = _aboutVideoIsFullScreen.value
        set(value) { _aboutVideoIsFullScreen.value = value }

    private val _showContentDetailVIPInfo = mutableStateOf(false)
    override var showContentDetailVIPInfo: Boolean
        get() = _showContentDetailVIPInfo.value
        set(value) { _showContentDetailVIPInfo.value = value }

    private val _contentDetailAboutText = mutableStateOf("")
    override var contentDetailAboutText: String
        get() = _contentDetailAboutText.value
        set(value) { _contentDetailAboutText.value = value }
    private val _showContentDetailAboutText = mutableStateOf(false)
    override var showContentDetailAboutText: Boolean
        get() = _showContentDetailAboutText.value
        set(value) { _showContentDetailAboutText.value = value }
    /**
     * Exposed read-only. The backing state is private, so only this class can change the icon URL.
     */
    private val _contentDetailAboutVIPIconUrl = mutableStateOf("")
    override val contentDetailAboutVIPIconUrl: String
        get() = _contentDetailAboutVIPIconUrl.value

}
