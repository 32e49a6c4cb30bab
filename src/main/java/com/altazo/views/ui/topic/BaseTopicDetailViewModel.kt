/*
 * Backs a topic detail screen for a topic category, topic or topic post, holding all screen state
 * as Compose state. loadContent fetches the Content for contentId, copies its social counts and
 * rating into display strings, and reads a comma-separated id list from its type-specific metadata
 * into topicListItemIds. loadTopics then turns those ids into either a fully loaded,
 * ad-interleaved list (categories and topics) or an asset Pager (posts). The checkAllComplete
 * overloads decide completion over whichever list exists, and updateCompletionContent applies the
 * side effects. contentId and navigationSettings must be set before loading content or clicking
 * rating.
 */
package com.altazo.views.ui.topic

import android.app.Application
import android.content.Context
import android.os.CountDownTimer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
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
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems

import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.topic.TopicCategoryMetadata
import com.altazo.app_common.datamodel.topic.TopicMetadata
import com.altazo.app_common.datamodel.topic.TopicPostMetadata
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.app_common.paging.asset.AssetRemoteMediator
import com.altazo.app_common.paging.asset.AssetSearchParameters
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.topic.TopicSearchParameters
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.TextHelp
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.RatingParameters

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.floor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

abstract class BaseTopicDetailViewModel (
    override val loggedInUserProvider: ILoggedInUserProvider,
    private val contentProvider: IContentProvider,
    override val contentRepository: ContentRepository? = null,
    override val activityRepository: ActivityRepository? = null,
    val adRepository: AdRepository?= null,
    val assetRepository: AssetRepository,
    val accountRepository: AccountRepository,
    val dbHelper: DatabaseHelper,
    val gson: Gson,
    override val application: Application,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IUsesLoggedInUserProvider,
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesMasterNavigationSettings,
    IViewModelDetailSection,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<AssetEntity> by DefaultLazyPagingItems(),
    ISearchViewModel,
    ITopicContent,
    ITopicSocialButtons,
    IContentRateable,
    ITopicDetailListItems,
    IDisplayContent,
    ICollapsableHeader
{

    // Coroutines started through the IViewModelScope contract use viewModelScope, so they are
    // cancelled when the ViewModel is cleared.
    override val scope: CoroutineScope
        get() = viewModelScope

    // Goes true after the first successful content callback and stays true; loadContent uses it to
    // send viewed analytics once only.
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    override var showLoadingDialog: Boolean by mutableStateOf(false)

    //region ITopicContent

    override var contentId: Long by mutableStateOf(-1L)

    // Holds an empty Content until the provider callback replaces it, so reads before loading see
    // default values.
    override var content: Content by mutableStateOf(Content())

    //endregion

    override var section: Section = Section.Undefined

    //region ISearchViewModel

    override var hideImeForSearch: Boolean by mutableStateOf(false)
    override var searchActive: Boolean by mutableStateOf(false)
    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")

    // Debounces search input: each call cancels any pending countdown and restarts it. The search
    // runs only once a full second passes with no further call.
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    // Cancelling a timer that is not running has no effect, so this can be called at any time.
    override fun stopSearch() {
        searchDelay.cancel()
    }

    // Counts down once for one second, so onTick is not needed. Completion is the only event that
    // matters.
    private val searchDelay: CountDownTimer = object : CountDownTimer(
        1000, //Total time in future (in ms)
        1000 //Time to tick down in (in ms)
    ) {
        override fun onTick(p0: Long) {
            //Nothing
        }

        // The CountDownTimer callback cannot suspend, so the search is launched as a coroutine on
        // viewModelScope.
        override fun onFinish() {
            viewModelScope.launch(block = { onSearchDelayFinish() })
        }
    }

    //endregion

    //region ITopicSocialButtons

    override var isLiked: Boolean by mutableStateOf(false)
    // Counts are stored as strings for direct display. loadContent fills them from the Content's
    // numeric counts.
    override var likeCount: String by mutableStateOf("0")
    override var isFavorited: Boolean by mutableStateOf(false)
    override var favoritedCount: String by mutableStateOf("0")
    override var sharedCount: String by mutableStateOf("0")
    override var commentsCount: String  by mutableStateOf("0")
    // Records two usage analytics, clicked and then viewed, each tagged with the content title. It
    // then runs completionBlock synchronously on the caller's thread.
    override fun performComment(context: Context, content: Content, completionBlock: () -> Unit) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = content.type,
                action = Action.Comment_Clicked,
                items = listOf(
                    content.title
                )
            )
        )
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = content.type,
                action = Action.Comment_Viewed,
                items = listOf(
                    content.title
                )
            )
        )

        completionBlock()
    }
    //endregion

    //region IContentRateable

    override var rating: String by mutableStateOf("")
    // Formatted by generateRatingValues through the rating_count_format string resource.
    override var ratingCount: String by mutableStateOf("")
    // The three star counts always add up to Constants.RATING_MAX_STARS, because the empty count
    // is derived from the other two.
    override var emptyStarsToShow: Int by mutableStateOf(0)
    override var halfStarsToShow: Int by mutableStateOf(0)
    override var wholeStarsToShow: Int by mutableStateOf(0)
    // Sends one rating-clicked analytic without items and one with the content title, then
    // navigates to the rating screen. The navigation passes contentId and the ALBUM name from
    // ClassNameApiMap as the content type, whatever the content's own type. navigationSettings is
    // lateinit and must be assigned first.
    override val onClickRating: () -> Unit = {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = content.type,
                action = Action.Rating_Clicked
            )
        )
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = content.type,
                action = Action.Rating_Clicked,
                items = listOf(content.title)
            )
        )
        navigationSettings.toRating(RatingParameters(contentId = contentId, contentType = ClassNameApiMap.ALBUM.name))
    }

    //endregion

    //region IDisplayContent

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")

    //endregion

    //region ICollapsableHeader

    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()
    // Starts empty. Nothing in this class adds to it.
    override val optionalCoverImages: List<String> = mutableStateListOf()
    override var optionalActivityCoverImages: List<String> = listOf()
    override var onScrollDeltaChanged: (Float) -> Unit = OnScrollDeltaChanged
    override var additionalCollapsableHeights: MutableMap<String, Dp> by mutableStateOf(mutableMapOf())
    override var collapsables: MutableMap<String, CollapsableItem> by mutableStateOf(mutableMapOf())
    override var scrollScaleFactor: Float by mutableStateOf(1f)
    // Starts unbounded in width and height with zero minimums.
    override var maximumConstraints: Constraints by mutableStateOf(
        Constraints(
            minWidth = 0,
            maxWidth = Constraints.Infinity,
            minHeight = 0,
            maxHeight = Constraints.Infinity
        )
    )

    //endregion

    val openDialog = mutableStateOf(false)

    //region ITopicDetailListItems

    override var topicListItemIds: List<Long> = mutableStateListOf()
    // Built when the ViewModel is constructed. The non-null assertion on activityRepository runs
    // then, while the contentRepository assertion runs only when the contentSource lambda is
    // invoked.
    @Deprecated("Use 'topicListItemsFull")
    override var topicListItems = ContentDetailRowContent(
        index = 0,
        contentSource = {
            ContentSource(contentRepository!!)
        },
        activityRepository = activityRepository!!,
        category = HardcodedCategoryResponse()
    )
    // Replaced as a whole by loadTopics for categories and topics, so observers see one update
    // after every page is fetched.
    override var topicListItemsFull by mutableStateOf<List<ISourceItem>>(emptyList())
    // Set only after assetPager has been assigned. Readers should check it before touching
    // assetFlow, because reading the lateinit pager earlier throws.
    var isAssetPagerInitialized by mutableStateOf(false)
    var isLazyAssetListInitialized by mutableStateOf(false)

    //endregion

//region ITopicHeaderViewModel

    override var hideStatCounts by mutableStateOf(true)

    //endregion

    //region Topic Post

    var didScrollToEnd by mutableStateOf(false)
    // Flags for topic post completion. checkAllComplete keeps previouslyComplete as the value
    // before its latest recount, and sets showCompleted only on a change to complete.
    var viewContentLoaded by mutableStateOf(false)
    var previouslyComplete by mutableStateOf(false)
    var allItemsComplete by mutableStateOf(false)
    var showCompleted by mutableStateOf(false)
    var postCompleted by mutableStateOf(false)
    var createCompletedActivity by mutableStateOf(false)

    //endregion

//region Asset Pager

    lateinit var assetPager: Pager<Int, AssetEntity>
    // lateinit: must be injected before onClickRating or any other navigation runs.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Refreshing reloads the content. While a load is still in flight, the call is dropped by the
    // guard in loadContent.
    override fun refresh() {
        loadContent()
    }

    // Each access builds a new cached flow over the same pager. Callers should collect it once,
    // and only after isAssetPagerInitialized is true.
    val assetFlow: Flow<PagingData<AssetEntity>>
        get() = assetPager.flow.cachedIn(viewModelScope)
//endregion

    val forcePost: Boolean
        get() = true

    // Loads the content for contentId and fans its data out into screen state.
    fun loadContent() {
        // A call made while a load is in flight is ignored. isRefreshing is cleared only inside
        // the content callback.
        if (!isRefreshing) {
            isRefreshing = true
            // Everything below runs in the provider's callback. A failed load that never calls
            // back leaves isRefreshing true, and later loads are then ignored.
            contentProvider.getContent(
                contentId = contentId,
                coroutineScope = viewModelScope,
                callback = {
                    content = it
                    setSectionByContentType(content.contentType)
                    isLiked = content.isLiked
                    likeCount = content.likeCount.toString()
                    isFavorited = content.isFavorite
                    favoritedCount = content.favoriteCount.toString()
                    sharedCount = content.shareCount.toString()
                    commentsCount = content.commentCount.toString()
                    generateRatingValues()

                    val ids: List<Long> = when (content.type) {
                        // Each topic type keeps its child ids under a different metadata field:
                        // albums for categories and topics, assets for posts. Entries that the
                        // helper cannot read as a Long come back as null and are dropped; a
                        // missing field gives an empty list.
                        Type.TopicCategory -> {
                            val md = TopicCategoryMetadata(gson, content.metaData)
                            md.albumIds?.let { TextHelp.extractCommaSeparatedLongs(it).filterNotNull() } ?: listOf()
                        }
                        // Same parsing as for a category, using TopicMetadata.
                        Type.Topic -> {
                            val md = TopicMetadata(gson, content.metaData)
                            md.albumIds?.let { TextHelp.extractCommaSeparatedLongs(it).filterNotNull() } ?: listOf()
                        }
                        // Posts list their assets rather than albums; loadTopics builds the asset
                        // pager from these ids.
                        Type.TopicPost -> {
                            val md = TopicPostMetadata(gson, content.metaData)
                            md.assetIds?.let { TextHelp.extractCommaSeparatedLongs(it).filterNotNull() } ?: listOf()
                        }

                        else -> {
                            // Any other type yields no children, and loadTopics then returns at
                            // once.
                            listOf()
                        }
                    }
                    topicListItemIds = ids

                    if (User.loggedInHasAudience(content.audienceIdForTopicPost)) {
                        // A user who already holds the post's audience counts as having completed
                        // it. This flag is set before any child items load.
                        allItemsComplete = true
                        createCompletedActivity = false
                    }

                    viewModelScope.launch(block = { loadSettingsAndTopics() })
                    isRefreshing = false
                    if (!hasBeenLoadedOnce) {
                        // Checked before hasBeenLoadedOnce is set, so only the first load logs a
                        // view; later refreshes do not.
                        content.generateViewedAnalytics(section)
                    }
                    hasBeenLoadedOnce = true
                }
            )
        }
    }

    // Derives the displayed rating text and the whole, half and empty star counts from
    // content.rating.
    private fun generateRatingValues() {
        // With RoundingMode.DOWN the text is truncated, not rounded. For example, 3.76 shows as
        // 3.7 and 4.0 shows as 4.
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.DOWN
        rating = df.format(content.rating)

        // For example, a rating of 3.76 gives 3 whole stars, 1 half star and RATING_MAX_STARS
        // minus 4 empty stars.
        val starsFilled: Double = floor(content.rating)

        wholeStarsToShow = starsFilled.toInt();

        val remainder: Double = content.rating - starsFilled

        println("remainder = $remainder")
        // Any fraction of 0.5 or more shows as one half star, and less shows none. Example: 2.4
        // gives 2 whole stars, 0 half stars and RATING_MAX_STARS − 2 empty stars.
        halfStarsToShow = if (remainder >= 0.5) 1 else 0
        emptyStarsToShow = Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)

        // A count of zero or less shows as 0. Example: ratingCount 12 is formatted with "12".
        ratingCount =
            if (content.ratingCount > 0)
                application.getString(R.string.rating_count_format, "${content.ratingCount}")
            else
                application.getString(R.string.rating_count_format, "0")
    }

    // Builds the child list for the current content type; it does nothing when no ids were parsed.
    suspend fun loadTopics() {
        if (topicListItemIds.isEmpty()) {
            return
        }
        when (content.type) {
            // Fetches every matching item in one go rather than paging, then checks completion
            // against the full list.
            Type.TopicCategory, Type.Topic -> {
                topicListItemsFull = fetchAllContent(
                    searchParameters = TopicSearchParameters(
                        accountId = loggedInUserProvider.loggedInUser.id,
                        categoryFilterIds = AppCommonApplication.getApplicationFilters(),
                        audienceIds = emptyList(),
                        excludeAlbumIds = emptyList(),
                        excludeAudienceIds = emptyList(),
                        filters = emptyList(),
                        searchKeyword = "",
                        contentTypes = "",
                        albumIds = topicListItemIds,
                        rowName = null,
                        viewType = null,
                        createdContent = contentRepository?.getCreatedContent()
                    ),
                    contentRepository = contentRepository!!
                )
                checkTopicItemsComplete()
            }
            Type.TopicPost -> {
                // Empties the local asset table before the mediator fills it again for this post's
                // asset ids.
                dbHelper.appDatabase.assetDao().clearAll()
                // With loadAll and an initial load size of 100000, the first load takes in
                // effectively every asset at once; later pages are 5 items each.
                assetPager = Pager(
                    config = PagingConfig(
                        pageSize = 5,
                        initialLoadSize = 100000
                    ),
                    remoteMediator = AssetRemoteMediator(
                        assetRepository = assetRepository,
                        dbHelper = dbHelper,
                        searchParameters = AssetSearchParameters(
                            accountId = loggedInUserProvider.loggedInUser.id,
                            assetIds = topicListItemIds,
                        ),
                        loadAll = true
                    ),
                    pagingSourceFactory = AssetPagingSourceFactory(this)
                )
                // Must follow the pager assignment so that the delegated paging items pick up the
                // new pager; only after that is the initialized flag raised.
                refreshLazyPagingItems()
                isAssetPagerInitialized = true
            }

            else -> {}
        }
    }

    // Public entry point for the full, ad-interleaved fetch done by getAllItems.
    suspend fun fetchAllContent(
        searchParameters: TopicSearchParameters,
        contentRepository: ContentRepository
    ): List<ISourceItem> {
        return getAllItems(searchParameters, contentRepository)
    }

    // Loads pages of 100 until an empty page, then inserts ads by the configured frequency
    private suspend fun getAllItems(
        searchParameters: TopicSearchParameters,
        contentRepository: ContentRepository
    ): List<ISourceItem> {
        // Fetching stops only after an empty page, so there is always one extra request. For 230
        // items, the calls return 100, 100, 30 and then 0: four requests.
        val allItems = mutableListOf<ContentSourceItem>()
        var start = 0
        do {
            val page = getItems(searchParameters, contentRepository, start, 100)
            start += 100
            allItems.addAll(page)
        } while (page.isNotEmpty())

        val result = mutableListOf<ISourceItem>()
        allItems.forEachIndexed { index, item ->
            val position = index + 1
            result.add(item)
            // A frequency above 1 inserts an ad after every nth item, a frequency of 1 inserts one
            // after every item, and zero or less inserts none. Example: frequency 3 over 7 items
            // puts ads after positions 3 and 6, giving 9 entries.
            val showAd = if (searchParameters.ads_frequency > 1)
                position > 0 && position % searchParameters.ads_frequency == 0
            else
                searchParameters.ads_frequency == 1
            if (showAd) {
                result.add(
                    ContentSourceItem(
                        ad_mission_id = searchParameters.ads_mission_id,
                        ad_type = searchParameters.ad_type
                    )
                )
            }
        }
        return result.toList()
    }

    // Fetches one page starting at offset start and wraps each Content as a source item; an empty
    // result ends the loop in getAllItems.
    private suspend fun getItems(
        key: TopicSearchParameters,
        contentRepository: ContentRepository,
        start: Int,
        limit: Int
    ): List<ContentSourceItem> {
        return contentRepository.fetchContentList(
            key.accountId,
            start,
            limit,
            key.contentTypes,
            key.filters,
            key.albumIds,
            key.audienceIds,
            key.categoryIds,
            key.excludeAlbumIds,
            key.excludeAudienceIds,
            key.categoryFilterIds,
            key.searchKeyword,
            sortField = key.sortField,
            descending = key.descending,
            createdContent = key.createdContent
        ).map { ContentSourceItem(content = it) }
    }

    // Marks the item fully complete, then recounts over the delegated lazyPagingItems. It runs the
    // completion side effects only when the recount finds every item done.
    fun markAsCompleted(item: ContentDataModel) {
        item.percent_complete = 100
        checkAllComplete(lazyPagingItems)

        if (allItemsComplete) {
            updateCompletionContent(content)
        }
    }

    // All side effects run in a coroutine on viewModelScope. The caller returns at once and does
    // not wait for the audience update, the analytics or the saved completion.
    private fun updateCompletionContent(post: Content) {
        viewModelScope.launch {

            val md = TopicPostMetadata(gson, post.metaData)

            // Because forcePost is true, this return is not taken, and completion effects run on
            // every call.
            if (postCompleted && !forcePost) {
                return@launch
            }

            // Update the logged-in user's audiences with the post's audience
            (if (post.audienceIdForTopicPost != -1L)
                accountRepository
            else
                null)?.addOrRemoveAudienceIdsToLoggedInUser(
                toAdd = listOf(post.audienceIdForTopicPost)
            )

            // Each tag in the comma-separated completionTags is sent as its own analytic; null
            // entries from the helper are dropped.
            md.completionTags?.let {
                TextHelp.extractCommaSeparatedStrings(it).filterNotNull().forEach { str ->
                    AppCommonApplication.addAnalytic(
                        tag = str
                    )
                }
            }

            when (post.type) {

                // Only a topic post sends the extra Completed usage analytic; other types only get
                // the audience and tag effects above.
                Type.TopicPost -> {
                    AppCommonApplication.addAnalytic(
                        analytic = Analytic(
                            category = Category.Usage,
                            section = Section.TopicPost,
                            action = Action.Completed
                        )
                    )
                } else -> {}
            }

            // Launched as a separate coroutine, so its work is not tied to how the rest of this
            // coroutine ends.
            viewModelScope.launch(block = { forceSaveCompletion() })
        }
    }

    // Counts an asset as done when it is not interactive, is a Vimeo video, or is marked
    // completed. Positions that have not loaded yet return null and count as not done. The result
    // also needs didScrollToEnd. Example: 4 loaded assets with 3 done gives false.
    fun checkAllComplete(lazyPagingItems: LazyPagingItems<AssetEntity>): Boolean {
        if (allItemsComplete && !forcePost) {
            return allItemsComplete
        }

        var completedItems = 0
        // Reading lazyPagingItems by index can also trigger paging loads, just as it does during
        // list composition.
        for (i in 0..lazyPagingItems.itemCount - 1) {
            val curItem = lazyPagingItems[i]
            curItem?.let {
                if (
                    it.metadataObj().isInteractiveContentType() &&
                    it.metadataObj().content_type_id != ContentType.VIMEO &&
                    !it.metadataObj().isCompleted
                ) {
                    LogCat.d("Topic Post VM", "Type:${it.metadataObj().content_type_id} - ${it.title} is not completed")

                } else {
                    completedItems++
                }
            }
        }
        previouslyComplete = allItemsComplete
        // Completion needs every item counted and the user to have scrolled to the end; either one
        // alone is not enough.
        allItemsComplete = completedItems == lazyPagingItems.itemCount && didScrollToEnd

        // showCompleted is raised only on a change from not complete to complete, never on repeat
        // calls that stay complete.
        if (previouslyComplete != allItemsComplete && allItemsComplete) {
            showCompleted = true
        }

        return allItemsComplete
    }

    // Used for categories and topics once topicListItemsFull is filled; it runs the same
    // completion effects as markAsCompleted.
    fun checkTopicItemsComplete() {
        checkAllComplete(topicListItemsFull)
        if (allItemsComplete) {
            updateCompletionContent(content)
        }
    }

    // Ads always count as done, and every other item counts when the logged-in user already holds
    // its audience. Each non-ad item must carry a Content, or the cast throws. Example: 5 entries
    // with 1 ad and 3 audiences held gives 4 of 5, which is not complete.
    private fun checkAllComplete(lazyPagingItems: List<ISourceItem>): Boolean {
        if (allItemsComplete && !forcePost) {
            return allItemsComplete
        }

        var completedItems = 0
        for (i in lazyPagingItems.indices) {
            val curItem = lazyPagingItems[i]
            curItem?.let {
                if (it.isAd || User.loggedInHasAudience((it.content as Content).audienceIdForTopicPost)) {
                    completedItems++
                } else {
                    LogCat.d("Topic Post VM", "Type:${(it.content as Content).type} - ${(it.content as Content).title} is not completed")
                }
            }
        }

        previouslyComplete = allItemsComplete
        allItemsComplete = completedItems == lazyPagingItems.size && didScrollToEnd

        if (previouslyComplete != allItemsComplete && allItemsComplete) {
            showCompleted = true
        }

        return allItemsComplete
    }

    // All social buttons, the rating and the social interactions are always shown on this screen.
    override val showFavoriteButtonContent: Boolean
        get() = true
    override val showCommentButtonContent: Boolean
        get() = true
    override val showLikeButtonContent: Boolean
        get() = true
    override val showRating: Boolean
        get() = true

    override val showSocialInteractions: Boolean
        get() = true
    override val showShareButtonContent: Boolean
        get() = true
}
