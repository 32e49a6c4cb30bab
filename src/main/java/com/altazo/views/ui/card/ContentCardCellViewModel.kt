/*
 * View model for one content card cell. It wraps a Content in Compose state and turns it into
 * display strings, header options and visibility flags, and it turns taps into navigation or
 * social actions. Like, favorite, share and comment are routed by content type: quizzes do
 * nothing, topic types use the ITopicSocialButtons defaults, and other types call the Content's
 * own perform methods through contentRepository. Failures show an alert; successes record
 * analytics and, except for unlike and unfavorite, an activity. navigationSettings must be
 * assigned before any navigation, and hideStatCounts is filled in asynchronously after
 * construction.
 */
package com.altazo.views.ui.card

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.views.ui.card.interfaces.ICardCellHeaderOptions
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content_detail.interfaces.IContentBackgroundImageProvider
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The constructor's content seeds the observable state. Any IDisplayContent member not overridden
 * here is forwarded to contentDisplay. A parentContentAlbumId of -1 is passed on unchanged to
 * content-detail navigation.
 */
class ContentCardCellViewModel(
    content: Content,
    override val contentRepository: ContentRepository?,
    override val activityRepository: ActivityRepository?,
    private val stringResourceProvider: IStringResourceProvider?,
    private val contentDisplay: IDisplayContent,
    val parentContentAlbumId: Long = -1,
    /**
     * Optional cover assets; one of them is picked at random for a Content
     * whose default cover image is blank.
     */
    val optionalCoverAssetUrls: List<String> = listOf(),
    val adRepository: AdRepository? = null,
) : IDisplayContent by contentDisplay,
    ISocialInteractionInfoProvider<Content>,
    ITopicSocialButtons,
    ICardCellHeaderIdentification,
    IContentBackgroundImageProvider,
    ICardCellHeaderOptions,
    ICardCellViewModel<Content> {
    /**
     * The getters below read through this property, so they follow whatever Content is currently
     * assigned.
     */
    override var content by mutableStateOf(content)
    /**
     * Empty by default, which makes getBackgroundImageUrl fall back to contentDisplay.
     */
    override var backgroundImageUrl by mutableStateOf("")

    /**
     * The background set for this cell, or, when none is set, the one the display rules give for
     * the content's type.
     */
    override fun getBackgroundImageUrl(content: Content?): String =
        backgroundImageUrl.ifBlank { contentDisplay.getBackgroundImageUrl(content) }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * navigateToContent and non-topic performComment calls need it set first.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * These three values are captured once from the constructor's content and do not change if
     * content is replaced later.
     */
    override val identificationIconUrl by mutableStateOf(content.identificationIconUrl)
    override val identificationTitle by mutableStateOf(content.identificationTitle)
    override val headerIdentificationId by mutableStateOf(content.headerIdentificationId)
    /**
     * image_width and cell_width both start at the content's cellWidth, but they are separate
     * state afterwards. contentCellWidth, by contrast, reads the live content.
     */
    override var image_width by mutableStateOf(content.cellWidth)
    override var cell_width by mutableStateOf(content.cellWidth)
    /**
     * Null means no height has been assigned yet.
     */
    var socialButtonAreaHeight: Dp? by mutableStateOf(null)

    /**
     * Computed once from the constructor's content: Episode, Series and CustomList start with a
     * blurred cover, and every other type starts without one.
     */
    override var useBlurredCoverImage by mutableStateOf(
        when (content.type) {
            Type.Episode,
            Type.Series,
            Type.CustomList -> true
            else -> false
        }
    )

    /**
     * Explicitly uses the ITopicSocialButtons implementation.
     */
    override fun setSectionByContentType(type: String) {
        super<ITopicSocialButtons>.setSectionByContentType(type)
    }

    var coverImageUrl by mutableStateOf("")
    /**
     * Starts as true, so stat counts stay hidden until the stored preference is read in init.
     */
    override var hideStatCounts: Boolean by mutableStateOf(true)

    init {
        // Set cover image
        if (content.defaultCoverImage.isNullOrBlank()) {
            // This writes into the Content object passed in, so every holder of that object sees
            // the new cover. With no optional assets the cover becomes an empty string.
            content.defaultCoverImage = getRandomCoverUrl()
        }

        // Reads only the first emission of the settings data store, so later preference changes do
        // not reach this cell.
        scope.launch {
            val settingsDataStore =
                Utility.getSettingsDataStore(AppCommonApplication.instance as Context)
            val preferences = settingsDataStore.data.first()
            hideStatCounts = preferences.hideStatCounts
        }
    }

    override var displayLocation by mutableStateOf(IDisplayLocation.DisplayLocation.Unspecified)

    /**
     * Series, Category, Star and Seasons use the episode-count format; Brand and Charity use the
     * video count; Quiz uses the question count; Question uses the question-number format. For
     * example, a Brand with totalCount 12 formats format_video_count with 12. Any other type, or a
     * null stringResourceProvider, yields an empty string.
     */
    val contentCount: String
        get() {
            return when (content.type) {
                Type.Series,
                -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_episode_count,
                    content.totalCount
                ) ?: ""
                Type.Category,
                -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_episode_count,
                    content.totalCount
                ) ?: ""
                Type.Star,
                -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_episode_count,
                    content.totalCount
                ) ?: ""
                Type.Seasons -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_episode_count,
                    content.totalCount
                ) ?: ""
                Type.Brand,
                -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_video_count,
                    content.totalCount
                ) ?: ""
                Type.Charity,
                -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_video_count,
                    content.totalCount
                ) ?: ""
                Type.Quiz,
                -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_question_count,
                    content.totalCount
                ) ?: ""
                Type.Question,
                -> stringResourceProvider?.getString(
                    com.altazo.app_default_views.R.string.format_question_number,
                    content.totalCount
                ) ?: ""
                else -> ""
            }
        }

    /**
     * Only the host of a news item's call-to-action URL is kept; scheme, path and query are
     * dropped. A missing URL parses to a null host, so the result is empty.
     */
    val website: String
        get() {
            return when (content.type) {
                Type.News -> {
                    Uri.parse(content.newsMetaData?.cta_linkto?.url ?: "").host ?: ""
                }
                else -> ""
            }
        }

    /**
     * Unlike website, this returns the full URL. siteLogoUrl returns this value too.
     */
    val websiteLink: String
        get() {
            return when (content.type) {
                Type.News -> content.newsMetaData?.cta_linkto?.url ?: ""
                else -> ""
            }
        }

    // region Utility
    fun likeUnlikeEpisode(context: Context, completionBlock: () -> Unit = {}) {
        // Whether to like or unlike is decided from the current content.isLiked, and
        // contentRepository must be non-null or the !! throws. On success the Liked activity is
        // created in a separate launch, so completionBlock does not wait for it.
        scope.launch {
            if (!content.isLiked) {
                val success = content.performLike(contentRepository!!)
                if (!success) {
                    val headerText =
                        context.getString(com.altazo.app_default_views.R.string.unexpected_error_occurred)
                    val failedMessage =
                        context.getString(
                            com.altazo.app_default_views.R.string.failed_to_like_thing_format,
                            content.title
                        )
                    com.altazo.common.compose.Utility.showBasicAlertDialog(
                        context,
                        headerText,
                        failedMessage
                    )
                } else {
                    content.generateLikedAnalytics(section)
                    scope.launch {
                        // Only a like creates an activity; the unlike branch below records
                        // analytics only.
                        activityRepository!!.createActivity(ActivityType.Liked, content)
                    }
                }
            } else {
                val success = content.performUnLike(contentRepository!!)
                if (!success) {
                    val headerText =
                        context.getString(com.altazo.app_default_views.R.string.unexpected_error_occurred)
                    val failedMessage =
                        context.getString(
                            com.altazo.app_default_views.R.string.failed_to_unlike_thing_format,
                            content.title
                        )
                    com.altazo.common.compose.Utility.showBasicAlertDialog(
                        context,
                        headerText,
                        failedMessage
                    )
                } else {
                    content.generateUnlikedAnalytics(section)
                }
            }

            // Runs after both success and failure, once the repository call has returned.
            completionBlock()
        }
    }

    fun favoriteUnfavoriteEpisode(context: Context, completionBlock: () -> Unit = {}) {
        // Mirrors likeUnlikeEpisode, using isFavorite, the favorite repository calls and their
        // failure messages.
        scope.launch {
            if (!content.isFavorite) {
                val success = content.performFavorite(contentRepository!!)
                if (!success) {
                    val headerText =
                        context.getString(com.altazo.app_default_views.R.string.unexpected_error_occurred)
                    val failedMessage =
                        context.getString(
                            com.altazo.app_default_views.R.string.failed_to_favorite_thing_format,
                            content.title
                        )
                    com.altazo.common.compose.Utility.showBasicAlertDialog(
                        context,
                        headerText,
                        failedMessage
                    )
                } else {
                    content.generateFavoritedAnalytics(section)
                    scope.launch {
                        activityRepository!!.createActivity(ActivityType.Favorited, content)
                    }
                }
            } else {
                val success = content.performUnFavorite(contentRepository!!)
                if (!success) {
                    val headerText =
                        context.getString(com.altazo.app_default_views.R.string.unexpected_error_occurred)
                    val failedMessage =
                        context.getString(
                            com.altazo.app_default_views.R.string.failed_to_unfavorite_thing_format,
                            content.title
                        )
                    com.altazo.common.compose.Utility.showBasicAlertDialog(
                        context,
                        headerText,
                        failedMessage
                    )
                } else {
                    content.generateUnfavoritedAnalytics(section)
                }
            }
            // Called after the favorite or unfavorite attempt whether or not it succeeded.
            completionBlock()
        }
    }

    //endregion
    //region ISocialInteractionInfoProvider<Content>
    override var isLiked: Boolean
        get() = content.isLiked
        set(value) {
            content.isLiked = value
        }
    /**
     * Counts are exposed as strings. The setter parses its value, so "12" stores 12L and a
     * non-numeric string throws NumberFormatException.
     */
    override var likeCount: String
        get() = content.likeCount.toString()
        set(value) {
            content.likeCount = value.toLong()
        }
    override var isFavorited: Boolean
        get() = content.isFavorite
        set(value) {
            content.isFavorite = value
        }
    override var favoritedCount: String
        get() = content.favoriteCount.toString()
        set(value) {
            content.favoriteCount = value.toLong()
        }
    override var sharedCount: String
        get() = content.shareCount.toString()
        set(value) {
            content.shareCount = value.toLong()
        }
    override var commentsCount: String
        get() = content.commentCount.toString()
        set(value) {
            // Stored as an Int, so a numeric string beyond Int range throws NumberFormatException.
            content.commentCount = value.toInt()
        }


    /**
     * The else branch calls likeUnlikeEpisode, which acts on this cell's content property, not on
     * the content parameter. The parameter's type still chooses the branch.
     */
    override fun performLikeUnlike(
        context: Context,
        content: Content,
        completionBlock: () -> Unit,
    ) {
        when (content.type) {
            // For a Quiz nothing happens and completionBlock is never called.
            Type.Quiz -> {}
            Type.TopicPost, Type.Topic -> {
                super<ITopicSocialButtons>.performLikeUnlike(context, content, completionBlock)
            }
            else -> likeUnlikeEpisode(context, completionBlock)
        }
    }

    override fun performFavorite(
        context: Context,
        content: Content,
        completionBlock: () -> Unit,
    ) {
        // Same dispatch as performLikeUnlike; the else branch acts on the cell's own content.
        when (content.type) {
            Type.Quiz -> {}
            Type.TopicPost, Type.Topic -> {
                super<ITopicSocialButtons>.performFavorite(context, content, completionBlock)
            }
            else -> favoriteUnfavoriteEpisode(context, completionBlock)
        }
    }

    override fun performShare(
        context: Context,
        content: Content,
        completionBlock: () -> Unit,
    ) {
        // Unlike like and favorite, the else branch here shares the content parameter, because
        // inside this method it shadows the property.
        when (content.type) {
            Type.Quiz -> {}
            Type.TopicPost, Type.Topic -> {
                super<ITopicSocialButtons>.performShare(context, content, completionBlock)
            }
            else -> {
                scope.launch {
                    val shareLink = content.performShare(contentRepository!!)

                    // An empty link means sharing failed
                    if (shareLink.isNullOrEmpty()) {
                        val headerText =
                            context.getString(com.altazo.app_default_views.R.string.unexpected_error_occurred)
                        val failedMessage =
                            context.getString(
                                com.altazo.app_default_views.R.string.failed_to_share_thing_format,
                                content.title
                            )
                        com.altazo.common.compose.Utility.showBasicAlertDialog(context, headerText, failedMessage)
                    } else {
                        // The share sheet is started before analytics and the Shared activity are
                        // recorded, so those run only after a non-empty link was returned.
                        val shareIntent = CreateShareIntent(shareLink)
                        context.startActivity(shareIntent)
                        content.generateSharedAnalytics(section)
                        scope.launch {
                            activityRepository!!.createActivity(ActivityType.Shared, content)
                        }
                    }
                    // Invoked inside the coroutine, after the share attempt, whatever its outcome.
                    completionBlock.invoke()
                }
            }
        }
    }

    override fun performComment(
        context: Context,
        content: Content,
        completionBlock: () -> Unit,
    ) {
        // Topic types only record analytics and do not navigate. Every other type except Quiz
        // opens content detail on its comments tab.
        when (content.type) {
            Type.Quiz -> {}
            Type.TopicPost, Type.Topic -> {
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type,
                        action = Action.Comment_Clicked
                    )
                )
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type,
                        action = Action.Comment_Clicked,
                        items = listOf(content.title)
                    )
                )
                AppCommonApplication.addAnalytic(
                    Analytic(
                        category = Category.Usage,
                        section = section,
                        type = content.type,
                        action = Action.Comment_Viewed,
                        items = listOf(content.title)
                    )
                )
            }
            else -> {
                // Uses the albumId of the content parameter, not the cell's content.
                navigationSettings.toContentDetail.invoke(
                    ContentDetailParameters(
                        content.albumId,
                        "commentsTab"
                    )
                )
            }
        }

        // Unlike the other social actions, completionBlock here runs synchronously for every type,
        // Quiz included.
        completionBlock.invoke()
    }
    //endregion

    fun generateClickedAnalytics(content: Content) {
        // Click analytics are tagged with the current section value.
        content.generateClickedAnalytics(section)
    }

    // Whether a description should be shown for the given content.
    fun showDescription(content: Content): Boolean {
        return when (content.type) {
            Type.News -> false
            else -> true
        }
    }

    /**
     * Episode and CustomList cards get the overflow menu in the header; every other type gets the
     * favorite option.
     */
    override val cardCellHeaderOption: ICardCellHeaderOptions.CardCellHeaderOptions get() {
        return when (content.type) {
            Type.Episode,
            Type.CustomList,
            -> ICardCellHeaderOptions.CardCellHeaderOptions.Overflow
            else -> ICardCellHeaderOptions.CardCellHeaderOptions.Favorite
        }
    }

    /**
     * Picks uniformly among the optional assets. With three URLs, nextInt(3) returns 0, 1 or 2; an
     * empty list returns an empty string.
     */
    private fun getRandomCoverUrl(): String {
        val coverLength = optionalCoverAssetUrls.size
        if (coverLength > 0) {
            val coverIndex = Random.nextInt(coverLength)
            return optionalCoverAssetUrls[coverIndex]
        }
        return ""
    }

    //region ICardCellViewModel
    override fun navigateToContent() {
        // Make sure we have an AlbumContent
        content?.let { albumContent ->
            generateClickedAnalytics(albumContent)
            // Navigate to the detail screen matching the content type
            when (albumContent.type) {
                // Click analytics are recorded before routing. Both Quiz and Question open the
                // quiz screen with the whole content object.
                Type.Quiz -> navigationSettings.toQuiz.invoke(albumContent)
                Type.Question -> navigationSettings.toQuiz.invoke(albumContent)
                // Topic types and Instructor are routed by content id; offer and retailer types
                // below are routed by location id instead.
                Type.TopicPost, Type.Topic, Type.TopicCategory -> navigationSettings.toTopicDetail.invoke(
                    TopicDetailParameters(
                        albumContent.id
                    )
                )
                // Product, Media and Event all go to offer detail keyed by offerLocationId.
                Type.Product, Type.Media -> navigationSettings.toOfferDetail.invoke(
                    OfferDetailParameters(
                        albumContent.offer.offerLocationId
                    )
                )
                Type.Event -> navigationSettings.toOfferDetail.invoke(
                    OfferDetailParameters(albumContent.offer.offerLocationId)
                )
                Type.RetailerLocation -> navigationSettings.toRetailerDetail.invoke(
                    RetailerDetailParameters(albumContent.retailerLocation.retailerLocationId)
                )
                Type.Instructor -> navigationSettings.toTopicDetail.invoke(
                    TopicDetailParameters(
                        albumContent.id
                    )
                )
                else -> navigationSettings.toContentDetail.invoke(
                    ContentDetailParameters(
                        albumContent.albumId,
                        parentContentAlbumId = parentContentAlbumId
                    )
                )
            }
        }
    }



    /**
     * These overrides read the live content on each access, so they follow any reassignment of
     * content.
     */
    override val contentsType: Type
        get() = content.type
    override val contentCoverImageSafe: String
        get() = content.coverImageSafe
    override val contentCellWidth: Dp
        get() = content.cellWidth
    override val title: String
        get() = content.title
    override val description: String
        get() = content.description
    /**
     * The profile values come from the content's owner.
     */
    override val profileId: Long
        get() = content.contentOwner.id
    override val profileThumbnail: String
        get() = content.contentOwner.photoUrl
    override val profileName: String
        get() = content.contentOwner.fullname()
    override val profileHandle: String
        get() = content.contentOwner.handle
    override val shouldShowContentDetail: Boolean
        get() {
            // Only News and Event show content detail inside the card.
            return when (content.type) {
                Type.News, Type.Event -> true
                else -> false
            }
        }
    /**
     * Matching on ordinals ties this to the declaration order of Type. Ordinal 30 never shows
     * identification, ordinals 31 and 32 hide it only in the Browse location, and all other types
     * show it.
     */
    override val shouldShowContentIdentification: Boolean
        get() {
            // Matched on the enum ordinal of the content type
            return when (content.type.ordinal) {
                30 -> false
                // displayLocation starts as Unspecified, so these types show identification until
                // the location is set to Browse.
                31, 32 -> when (displayLocation) {
                    IDisplayLocation.DisplayLocation.Browse -> false
                    else -> true
                }
                else -> true
            }
        }
    override val siteLogoUrl: String
        get() = websiteLink

    /**
     * All social buttons and interactions are shown for every type, including Quiz, where the
     * perform methods do nothing.
     */
    override val showCommentButtonContent: Boolean
        get() = true
    override val showFavoriteButtonContent: Boolean
        get() = true
    override val showLikeButtonContent: Boolean
        get() = true
    override val showShareButtonContent: Boolean
        get() = true
    override val showSocialInteractions: Boolean
        get() = true

    //endregion
    override fun navigateToProfile() {
        // Explicitly forwards to the ICardCellViewModel default implementation.
        super<ICardCellViewModel>.navigateToProfile()
    }
}
