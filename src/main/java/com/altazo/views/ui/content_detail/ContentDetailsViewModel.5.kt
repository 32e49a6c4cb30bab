package com.altazo.views.ui.content_detail

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    private val contentProvider: IContentProvider,
    val activityRepository: ActivityRepository?,
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable, IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {
    companion object {
        val TAG = ContentDetailsViewModel::class.java.simpleName
    }

    override var needsPrivateContent: Boolean = false
    private var contentBackingType: String? = null
    private var supplementalId: Long = 0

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
     * Each lateinit MutableState must be assigned before its property is read or written, or
     * access throws UninitializedPropertyAccessException. Because the value sits in a
     * MutableState, writes trigger recomposition of readers.
     */
    private lateinit var _contentDetailAboutVIPIconUrl: MutableState<String>
    override var contentDetailAboutVIPIconUrl: String
        get() = _contentDetailAboutVIPIconUrl.value
        set(value) {
            _contentDetailAboutVIPIconUrl.value = value
        }

    private lateinit var _contentDetailAboutVIPName: MutableState<String>
    override var contentDetailAboutVIPName: String
        get() = _contentDetailAboutVIPName.value
        set(value) {
            _contentDetailAboutVIPName.value = value
        }
    private lateinit var _contentDetailAboutVIPTitle: MutableState<String>
    override var contentDetailAboutVIPTitle: String
        get() = _contentDetailAboutVIPTitle.value
        set(value) {
            _contentDetailAboutVIPTitle.value = value
        }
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
     * User id of the logged in user.
     */
    private lateinit var _loggedInUserId: MutableState<Long>
    override var loggedInUserId: Long
        get() = _loggedInUserId.value
        set(value) {
            _loggedInUserId.value = value
        }

    private lateinit var _contentTabs: MutableState<List<ContentDetailTabType>>
    override var contentTabs: List<ContentDetailTabType>
        get() = _contentTabs.value
        set(value) {
            _contentTabs.value = value
        }

    /**
     * A plain field, not a MutableState, so changes here do not by themselves trigger
     * recomposition.
     */
    private lateinit var _contentFilters: List<String>
    override var contentFilters: List<String>
        get() = _contentFilters
        set(value) {
            _contentFilters = value
        }

    /**
     * Same as contentFilters: a plain field, not observed by Compose.
     */
    private lateinit var _audienceIds: List<Long>
    override var audienceIds: List<Long>
        get() = _audienceIds
        set(value) {
            _audienceIds = value
        }

    private lateinit var _contentType: MutableState<String>
    override var contentType: String
        get() = _contentType.value
        set(value) {
            _contentType.value = value
        }

    /**
     * A plain field, not observed by Compose. It is replaced on every content load.
     */
    private lateinit var _audienceIdForContent: List<Long>
    override var audienceIdForContent: List<Long>
        get() = _audienceIdForContent
        set(value) {
            _audienceIdForContent = value
        }

    private lateinit var _hardcodedCategoryAds: MutableState<HardcodedCategoryAdResponse>
    override var hardcodedCategoryAds: HardcodedCategoryAdResponse
        get() = _hardcodedCategoryAds.value
        set(value) {
            _hardcodedCategoryAds.value = value
        }

    private lateinit var _showTabs: MutableState<Boolean>
    override var showTabs: Boolean
        get() = _showTabs.value
        set(value) {
            _showTabs.value = value
        }

    override var originalOrientation: Int? = null
    override var nextInSeriesIndex: Int = -1

    override var seriesContentAlbumIds: Array<Long> = arrayOf()
    /**
     * -1 means no parent album. refresh() checks this value before fetching a parent.
     */
    override var parentContentAlbumId: Long = -1

    override var contentAsPlaylist: Boolean = false

    override var parentContent: Content? = null

    override var applicationFilters: List<Long> = listOf()

    // typed content detail VM
    private lateinit var _typeContentDetailVM: MutableState<ITypeContentDetailVM?>
    override var typeContentDetailVM: ITypeContentDetailVM?
        get() = _typeContentDetailVM.value
        set(value) {
            _typeContentDetailVM.value = value
        }

    /**
     * Must be assigned before questions is collected, because questions reads the pager's flow
     * directly.
     */
    private lateinit var itemPager: Pager<GameLevelSourceKey, ISourceItem>
    override val questions: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow

    override var optionalCoverImages: List<String> = listOf()
    override var optionalActivityCoverImages: List<String> = listOf()

    private lateinit var _teleportUrl: MutableState<String?>
    override var teleportUrl: String?
        get() = _teleportUrl.value
        set(value) {
            _teleportUrl.value = value
        }

    private lateinit var _hideStatCounts: MutableState<Boolean>
    override var hideStatCounts: Boolean
        get() = _hideStatCounts.value
        set(value) {
            _hideStatCounts.value = value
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
                itemId = parentContentAlbumId,
                needsPrivateContent = true,
                coroutineScope = scope
            ) {
                parentContent = it
            }
        }

        contentProvider.getContent(
            itemId = contentId,
            supplementalId = supplementalId,
            contentBackingType = contentBackingType,
            needsPrivateContent = needsPrivateContent,
            coroutineScope = viewModelScope
        ) { contentObj ->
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
            favorited = contentObj.isFavorite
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
            halfStarsToShow = 0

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
            contentDetailAboutTitle = setAboutTitleByContentType(contentObj.contentType, contentObj)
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
                refresh3Block(this@ContentDetailsViewModel)
            }
            // Uses whatever parentContent holds at this moment.
            updateSeriesContentIds(content = content, parentContent = parentContent)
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

}
