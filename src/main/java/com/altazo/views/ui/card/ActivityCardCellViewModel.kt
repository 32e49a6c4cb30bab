/*
 * Backs one activity card cell. It keeps the shown Activity and the layout values in Compose
 * state, delegates general display work to contentDisplay, and routes like, favorite and share
 * through activityRepository in coroutines on scope. Comment and open actions go through
 * navigationSettings, which must be assigned before they run. Construction fills in a missing
 * cover image and loads the stat-count visibility setting.
 */
package com.altazo.views.ui.card

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility as ComposeUtility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.navigation.IPostDetailNavigable
import com.altazo.views.ui.view_model.interfaces.navigation.IProfileNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * The like, favorite and share actions unwrap activityRepository with !!, so those actions need a
 * non-null repository.
 */
class ActivityCardCellViewModel(
    val mainViewModel: IActivityEditable? = null,
    activity: Activity,
    private val activityRepository: ActivityRepository?,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val contentDisplay: IDisplayContent,
    override val optionalCoverImages: List<String>
) : IDisplayContent by contentDisplay, ISocialInteractionInfoProvider<Activity>, ICardCellHeaderIdentification,
    ICardCellViewModel<Activity>, IProfileNavigable, IPostDetailNavigable {

    /**
     * Kept in mutableStateOf so that replacing the activity recomposes the card; every content
     * getter below reads from this property.
     */
    var activity: Activity by mutableStateOf(activity)

    /**
     * Both widths are copied from the constructor activity once, and reassigning activity later
     * leaves them unchanged.
     */
    override var image_width: Dp by mutableStateOf(activity.cellWidth)
    override var cell_width: Dp by mutableStateOf(activity.cellWidth)
    override var displayLocation: IDisplayLocation.DisplayLocation by mutableStateOf(IDisplayLocation.DisplayLocation.Unspecified)
    /**
     * Starts as true, so counts stay hidden until the stored setting has been read.
     */
    override var hideStatCounts: Boolean by mutableStateOf(true)

    /**
     * Must be assigned before performComment or navigateToContent, which read it without a check.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    init {
        // Fall back to a random cover when the activity has none
        if (content.defaultCoverImage.isNullOrBlank()) {
            // content returns activity, so this writes onto the activity itself. With an empty
            // optionalCoverImages list randomCoverUrl gives "", and the cover stays blank.
            content.defaultCoverImage = randomCoverUrl
        }

        // Load the stat count visibility from the stored settings
        scope.launch {
            // Takes only the first emission from the settings store, so later changes to the
            // setting are not seen by this instance.
            hideStatCounts = Utility.getSettingsDataStore(AppCommonApplication.instance)
                .data
                .first()
                .hideStatCounts
        }
    }

    /**
     * True for text posts, content types starting with "textpost", Post activities, or content
     * typed Group, Quiz or CustomList. navigateToContent passes it as needsPrivateContent.
     */
    val contentDetailNavNeedsPrivateContent: Boolean
        get() = activity.isTextPost ||
            (activity.content?.contentType?.startsWith("textpost") == true || activity.activityType == ActivityType.Post) ||
            activity.content?.type?.isTypeOf(Type.Group, Type.Quiz, Type.CustomList) == true

    /**
     * Both conditions must hold: the album type must map to Post, and the logged-in user's id must
     * equal the owner id.
     */
    val isLoggedInUserThePostOwner: Boolean
        get() = Content.getTypeFromContentType(activity.activityAlbumType) == Type.Post && (loggedInUserProvider.getLoggedInUser().id == activity.ownerId)

    override val content: Activity
        get() = activity

    /**
     * Only text posts have a post id, namely their own id. Any other activity reports -1.
     */
    override val postId: Long get() = if (activity.isTextPost) {
        activity.id
    } else {
        -1
    }

    /**
     * The liked state is read from the activity property, but the nested content comes from the
     * content parameter. An unlike records nothing. A like records a Liked activity only when
     * performLike returns true. completionBlock runs inside the coroutine, after the suspend
     * calls.
     */
    override fun performLikeUnlike(context: Context, content: Activity, completionBlock: () -> Unit) {
        scope.launch {
            val likable: IWorksOnLikable = activityRepository!!

            if (activity.isLiked) {
                activity.performUnLike(likable)
            } else if (activity.performLike(worksOnLikable = likable)) {
                activityRepository!!.createActivity(
                    activityType = ActivityType.Liked,
                    content = if (activity.isTextPost) {
                        activity.selfAsContent
                    } else {
                        content.content
                    }!!
                )
            }

            completionBlock()
        }
    }
    /**
     * Same flow as liking: unfavorite records nothing, and a successful favorite records a
     * Favorited activity. For text posts that activity uses selfAsContent, and for other
     * activities the nested content.
     */
    override fun performFavorite(context: Context, content: Activity, completionBlock: () -> Unit) {
        scope.launch {
            val favoritable: IWorksOnFavoritable = activityRepository!!

            if (activity.isFavorite) {
                activity.performUnFavorite(favoritable)
            } else if (activity.performFavorite(favoritable)) {
                activityRepository!!.createActivity(
                    activityType = ActivityType.Favorited,
                    content = if (activity.isTextPost) {
                        activity.selfAsContent
                    } else {
                        content.content
                    }!!
                )
            }

            completionBlock()
        }
    }
    override val identificationIconUrl: String get() = activity.identificationIconUrl
    override val identificationTitle: String get() = activity.identificationTitle
    override val headerIdentificationId: Long get() = activity.headerIdentificationId

    /**
     * A null or empty share URL shows an error alert naming the content title. Otherwise a share
     * intent is started and share analytics are generated for section. completionBlock runs on
     * both paths.
     */
    override fun performShare(context: Context, content: Activity, completionBlock: () -> Unit) {
        scope.launch {
            val shareable: IWorksOnShareable = activityRepository!!
            val shareUrl = content.performShare(shareable)

            if (shareUrl.isNullOrEmpty()) {
                ComposeUtility.showBasicAlertDialog(
                    mainActivity = context,
                    titleText = context.getString(R.string.unexpected_error_occurred),
                    msgText = context.getString(R.string.failed_to_share_thing_format, content.title)
                )
            } else {
                CreateShareIntent(shareUrl).also {
                    context.startActivity(it)
                    content.content?.generateSharedAnalytics(section)

                    // A separate launch returns at once, so completionBlock does not wait for the
                    // nested content's share call.
                    scope.launch {
                        content.content?.performShare(activityRepository!!)
                    }
                }
            }

            completionBlock()
        }
    }

    override fun performComment(context: Context, content: Activity, completionBlock: () -> Unit) {
        // Opens the comments tab of the detail screen. A text post uses its own id, and other
        // activities use linkedAlbumId.
        navigationSettings.toContentDetail(
            ContentDetailParameters(
                contentAlbumId = if (activity.isTextPost) {
                    content.id
                } else {
                    content.linkedAlbumId
                },
                landingViewName = "commentsTab"
            )
        )
        completionBlock()
    }

    override val contentsType: Type get() {
        return Type.Activity
    }

    /**
     * Ignores its argument and always returns the held activity's cover. The Content overload
     * below delegates to contentDisplay instead.
     */
    override fun getBackgroundImageUrl(content: Activity?): String {
        return activity.coverImage
    }

    override val contentCoverImageSafe: String get() {
        return activity.coverImage
    }

    override val contentCellWidth: Dp get() {
        return activity.cellWidth
    }

    override fun navigateToContent() {
        // Does nothing when the activity has no nested content.
        activity.content?.also { content ->
            if (activity.linkedObjectType == ClassNameApiMap.GAME_LEVEL.name) {
                navigationSettings.toContentBrowse(
                    DefaultContentBrowseParameters(
                        contentType = Constants.LIST_CONTENT_TYPE_QUIZ
                    )
                )
            } else {
                navigationSettings.toContentDetail(
                    ContentDetailParameters(
                        contentAlbumId = if (activity.isTextPost) {
                            activity.id
                        } else {
                            content.albumId
                        },
                        needsPrivateContent = contentDetailNavNeedsPrivateContent
                    )
                )
            }
        }
    }

    override val title: String get() = activity.contentTitle

    override val profileId: Long get() = activity.ownerId

    override val profileThumbnail: String get() = activity.profileThumbnail

    override val profileName: String get() = activity.profileName

    override val profileHandle: String get() = activity.profileHandle

    /**
     * No site logo is provided for activity cells.
     */
    override val siteLogoUrl: String get() = ""
    override val description: String get() = activity.content?.description ?: ""

    override fun getBackgroundImageUrl(content: Content?): String = contentDisplay.getBackgroundImageUrl(content)

    override val shouldShowContentIdentification: Boolean get() {
        // The identification row shows only when the nested content has a non-empty title.
        return activity.content?.title.isNullOrEmpty().not()
    }

    override val shouldShowContentDetail: Boolean get() = true
    override val useBlurredCoverImage: Boolean get() = false

    private val randomCoverUrl: String
        get() {
            return if (optionalCoverImages.size > 0) {
                // nextInt(size) returns a value from 0 to size - 1. With three images, for
                // example, the index is 0, 1 or 2, so indexing cannot go out of range.
                val randomIndex = Random.nextInt(optionalCoverImages.size)
                optionalCoverImages[randomIndex]
            } else {
                ""
            }
        }
}
