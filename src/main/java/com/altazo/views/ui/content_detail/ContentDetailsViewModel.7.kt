package com.altazo.views.ui.content_detail

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import kotlinx.coroutines.launch

// This excerpt of ContentDetailsViewModel covers the like, favorite, share, group, flag,
// navigation and video playback handling. The members it uses that are declared in other parts:
// val stringResourceProvider: IStringResourceProvider
// val navigationSettings: MasterNavigationSettings
// val content: Content
// val section: Section
// val contentDetailHeaderVideoUrl: String
// val showContentDetailHeaderVideo: Boolean
// var liked: Boolean
// var likeCount: String
// var favorited: Boolean
// var favoritedCount: String
// val contentDetailAboutVideoUrl: String
// val aboutVideoIsFullScreen: Boolean
// val contentTabs: List<ContentDetailTabType>
// val nextInSeriesIndex: Int
// val seriesContentAlbumIds: Array<Long>
// val parentContentAlbumId: Long
// val contentAsPlaylist: Boolean
class ContentDetailsViewModel(
    val contentRepository: ContentRepository?
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable, IViewModelShowLoadingDialog, IViewModelShowAlertDialog {

    private var proceedAsPlaylist: Boolean = false
    lateinit var landingViewName: String
    var parentContent: Content? = null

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
            shareContent(content = content, viewModel = this@ContentDetailsViewModel, context = context, completionBlock = completionBlock)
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
            joinGroupContent(content = content, viewModel = this@ContentDetailsViewModel, context = context, completionBlock = completionBlock)
        }
    }

    override fun performLeaveGroup(context:Context, content: Content, completionBlock: () -> Unit) {
        viewModelScope.launch {
            leaveGroupContent(content = content, viewModel = this@ContentDetailsViewModel, context = context, completionBlock = completionBlock)
        }
    }

    override fun performFlagContent(context:Context, content: Content, completionBlock: () -> Unit) {
        viewModelScope.launch {
            flagContent(content = content, viewModel = this@ContentDetailsViewModel, context = context)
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
                    viewModelScope.launch { onLikedContent(this@ContentDetailsViewModel) }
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
            liked = content.isLiked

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
                    viewModelScope.launch { onFavoritedContent(this@ContentDetailsViewModel) }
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
            favorited = content.isFavorite

            favoritedCount = content.favoriteCount.toString()
        }
    }


    override fun navigateToChat(content: Content) {
        // The content's linkedId is used as the channel and its id as the group.
        navigationSettings.toConversation(
            DefaultNavigateToConversationParameters(
                channelId = content.linkedId,
                groupId = content.id,
                users = emptyList(),
                name = content.title,
                imageUrl = content.groupImageUrl,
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
                targetSeriesIndex = nextInSeriesIndex + 1,
                seriesArray = if (proceedAsPlaylist) parentContent?.customListMetadata?.listIds?.toTypedArray() ?: emptyArray() else seriesContentAlbumIds,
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
}
