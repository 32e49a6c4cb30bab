/*
 * Backs a retailer location detail screen as an abstract Compose view model whose observable state
 * the UI reads and whose load method fills it. load fetches the location for the saved-state id,
 * turns its rating into text and star counts, reads app settings, builds the tabs, rebuilds the
 * product rows with ad rows between them, and resets the comment row. The isRefreshing flag is
 * shared by load and performFavorite, so neither starts while the other is running. Product rows
 * page offers through an OfferRemoteMediator that writes to the temporary database, and each row's
 * paging source reads that table under the mediator's key. navigationSettings is lateinit and must
 * be assigned before onClickRating runs.
 */
package com.altazo.views.ui.retailer

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.protoc_model.Settings
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IUsesStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailSocialInteractions
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailTabProvider
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.RatingParameters
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The delegated defaults supply the refreshing, loading-dialog, alert-dialog and pager state used
 * below, such as isRefreshing, showLoadingDialog and pageCount. activityRepository and
 * commentRepository are nullable, but refreshComments, createAdContent and the comment sources
 * unwrap them with !!, so load needs both to be non-null.
 */
abstract class BaseRetailerLocationDetailViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val stringResourceProvider: IStringResourceProvider,
    val retailerProvider: IRetailerLocationProvider,
    val offerRepository: OfferRepository,
    override val activityRepository: ActivityRepository?,
    override val adRepository: AdRepository?,
    val chatRepository: ChatRepository?,
    override val contentRepository: ContentRepository?,
    override val commentRepository: CommentRepository?,
    override val accountRepository: AccountRepository?,
    val dbHelper: DatabaseHelper,
    val applicationRepository: ApplicationRepository,
    val savedStateHandle: SavedStateHandle,
    override val application: Application
) : ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable by DefaultRefreshable(),
    IUsesMasterNavigationSettings,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IUsesStringResourceProvider,
    IDisplayVerticalListOfContentLists,
    IDisplayContent,
    IRetailerLocationDetailTabProvider,
    IRetailerLocationDetailSocialInteractions,
    IContentRateable,
    ICommentEditable,
    ICollapsableHeader,
    IViewModelPager by DefaultViewModelPager(showPageIndicator = false) {

    /**
     * Because this is viewModelScope, every coroutine launched by load, performFavorite and
     * performShare is cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /** The [MasterNavigationSettings] used by the view model. */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * load sets this to true after each completed run and reads it first, so the viewed analytics
     * event fires only on the first completed load.
     */
    override var hasBeenLoadedOnce by mutableStateOf(false)

    /** Defaults to true so tabs show; set to false when there are no tabs to show. */
    override var showTabs by mutableStateOf(true)

    /**
     * Holds only the None placeholder until updateTabs replaces it with the visible tabs.
     */
    override var contentTabs: List<RetailerLocationDetailTabType> by mutableStateOf(
        listOf<RetailerLocationDetailTabType>(RetailerLocationDetailTabType.None)
    )

    /** Marketplace categories and ad settings from the app config. */
    override var hardcodedCategoryAds by mutableStateOf(HardcodedCategoryAdResponse())

    override var onScrollDeltaChanged: (Float) -> Unit = { delta ->

    }

    override var additionalCollapsableHeights: MutableMap<String, Dp> by mutableStateOf(mutableMapOf())
    override var collapsables: MutableMap<String, CollapsableItem> by mutableStateOf(mutableMapOf())
    override var scrollScaleFactor by mutableStateOf(1f)
    override var maximumConstraints: Constraints by mutableStateOf(Constraints())

    // ---------------------------------------------------------
    //
    // Entity Identifiers
    //
    // ---------------------------------------------------------

    /** The id of the retailer to load. */
    var retailerLocationId: Long = savedStateHandle["retailer_id"] ?: -1L

    var retailerIdIsLocationId by mutableStateOf(true)

    /** The id of the retailer's owner. */
    var retailerOwnerId: Long = -1L

    /** The loaded [RetailerLocation]. */
    override var content by mutableStateOf(RetailerLocation(-1L, ""))

    // ---------------------------------------------------------
    //
    // Content Filtering
    //
    // ---------------------------------------------------------

    var appContentCategoryId: Long = -1L

    /**
     * A value of -1 means unset for this id and for appContentCategoryId. load overwrites both
     * from settings, and buildOfferMediator passes null instead of a one-element list while either
     * is still -1.
     */
    var appContentFilterId: Long = -1L

    // ---------------------------------------------------------
    //
    // Header Banner
    //
    // ---------------------------------------------------------

    /** View model for the header image carousel pager. */
    var headerImagePager: IViewModelPager = DefaultViewModelPager()

    // ---------------------------------------------------------
    //
    // Products List
    //
    // ---------------------------------------------------------

    /** LazyListState for the vertical list of products. */
    val productsLazyListState: ILazyListState = DefaultLazyListState()

    /** The list of ContentDetailRowContent objects where each object contains information used to display a single products row. */
    var productsContentList: MutableList<ContentDetailRowContent> = mutableStateListOf()

    // -------------------------
    //
    // Social
    //
    // -------------------------

    override var isLiked by mutableStateOf(false)

    /**
     * These counts are display strings. load sets likeCount from the location and clears
     * sharedCount to empty on every run.
     */
    override var likeCount: String by mutableStateOf("0")
    override var sharedCount: String by mutableStateOf("")
    override var hideStatCounts by mutableStateOf(false)

    /**
     * The getter always reads the current content, so any value assigned is not what is read back.
     * The id follows each load.
     */
    override var contentId: Long = -1L
        get() = content.retailerLocationId

    override val showRating: Boolean by mutableStateOf(true)

    /**
     * Shows "5.0" only until load formats the real rating.
     */
    override var rating: String by mutableStateOf("5.0")

    override var ratingCount: String by mutableStateOf("")

    /**
     * Starts as a full row of whole stars. load recomputes all three star counts so that they add
     * up to RATING_MAX_STARS.
     */
    override var wholeStarsToShow by mutableStateOf(Constants.RATING_MAX_STARS)

    override var halfStarsToShow by mutableStateOf(0)

    override var emptyStarsToShow by mutableStateOf(0)

    /**
     * navigationSettings is lateinit, so calling this before it is assigned throws.
     */
    override var onClickRating: () -> Unit = {
        // Navigates to the rating view.
        navigationSettings.toRating(
            RatingParameters(
                contentId,
                ClassNameApiMap.RETAILER_LOCATION.name
            )
        )
    }

    /**
     * Shares the isRefreshing guard with load. While a load runs, the call returns at once and
     * completionBlock is not called. Until the favorite call returns, load is also blocked.
     */
    override fun performFavorite(context: Context, content: RetailerLocation, completionBlock: () -> Unit) {
        if (isRefreshing) {
            return
        }
        isRefreshing = true
        scope.launch {
            content.performFavorite(this@BaseRetailerLocationDetailViewModel, completionBlock)
        }
    }

    /**
     * Shares the location's share link through the system share sheet.
     */
    override fun performShare(context: Context, content: RetailerLocation, completionBlock: () -> Unit) {
        // Unlike performFavorite, this neither checks nor sets isRefreshing, so it can run during
        // a load. completionBlock is not passed on.
        scope.launch {
            content.performShare(this@BaseRetailerLocationDetailViewModel, context)
        }
    }

    override fun performComment(context: Context, content: RetailerLocation, completionBlock: () -> Unit) {
    }

    override fun performLikeUnlike(context: Context, content: RetailerLocation, completionBlock: () -> Unit) {
    }

    /**
     * Each of the five visibility getters in this group returns true.
     */
    override val showFavoriteButtonContent: Boolean
        get() = true

    override val showLikeButtonContent: Boolean
        get() = true

    override val showShareButtonContent: Boolean
        get() = true

    override val showSocialInteractions: Boolean
        get() = true

    override val showRowHeaders: Boolean
        get() = true

    /**
     * Page 0 is the first tab, which is Comments in the order returned by getDefaultTabsForType.
     */
    override fun initialLandingPage(): Int = 0

    /**
     * This placeholder row has no accountId and no notable id. refreshComments replaces it with a
     * row bound to the loaded location. The commentSource lambda unwraps the repositories only
     * when it is invoked.
     */
    var myListRowContent by mutableStateOf(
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
            category = HardcodedCategoryResponse()
        )
    )

    override var commentText by mutableStateOf("")
    override var deletedComment: Comment? by mutableStateOf(null)
    override var editComment: Comment? by mutableStateOf(null)
    override var editingComment by mutableStateOf(false)
    /**
     * Works as a one-shot flag: RefreshComments sets it, and CommentsRefreshed clears it whatever
     * value is passed in.
     */
    override var requiresRefresh by mutableStateOf(false)
    override var listVisibilityChanged by mutableStateOf(false)
    override var section: Section = Section.RetailerDetail

    override var brandBackgroundImageAssetUrl: String = ""
    override var charityBackgroundImageAssetUrl: String = ""
    override val optionalCoverImages: List<String> = emptyList()
    override var optionalActivityCoverImages: List<String> = emptyList()
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()

    /**
     * Wraps the current location on every read, so comments go to whichever location load fetched
     * last.
     */
    override val commentableContent: Content get() = Content(content)

    /**
     * The comment row's pages are reloaded only when creation succeeds. On failure the list is
     * left as it is.
     */
    override fun CreateComment(context: Context) {
        createComment(context, scope) { success ->
            if (success) {
                myListRowContent.refreshLazyPagingItems()
            }
        }
    }

    /**
     * A successful delete is published through deletedComment for observers, and the comment list
     * is not reloaded here.
     */
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) { success ->
            if (success) {
                deletedComment = comment
            }
        }
    }

    override fun EditComment(context: Context, comment: Comment) {
        // The completion callback ignores the result, so a failed edit leaves this view model's
        // state unchanged.
        editComment(context, comment, scope) { }
    }

    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    /**
     * Because refresh delegates to load, it inherits the isRefreshing guard. A refresh requested
     * during a load is dropped, not queued.
     */
    override fun refresh() {
        load()
    }

    /**
     * Does nothing if a load or favorite call is in progress. Otherwise it raises isRefreshing and
     * the loading dialog, then runs every step in one coroutine in order: fetch, rating, settings,
     * tabs, product rows, comments. Both flags are lowered only at the end.
     */
    fun load() {
        if (!isRefreshing) {
            isRefreshing = true
            showLoadingDialog = true
            scope.launch {
                // If "retailer_id" was missing from the saved state, the id sent here is -1.
                content = retailerProvider.getRetailerLocation(
                    loggedInUserProvider.loggedInUser.id,
                    retailerLocationId
                )

                // Rating is truncated to one decimal place.
                val df = DecimalFormat("#.#")
                // RoundingMode.DOWN truncates instead of rounding, and "#.#" drops a trailing
                // zero, so 4.0 shows as "4".
                df.roundingMode = RoundingMode.DOWN
                val contentRating = content.rating
                rating = df.format(contentRating)
                // Example: a rating of 4.79 shows as "4.7", with 4 whole stars, 1 half star and
                // RATING_MAX_STARS - 5 empty stars.
                val wholeStars = floor(contentRating)
                wholeStarsToShow = wholeStars.toInt()
                println("remainder = ${contentRating - wholeStars}")
                // The half star needs a remainder of at least 0.5. For example, 3.4 gives 3 whole
                // stars, 0 half stars and RATING_MAX_STARS - 3 empty stars.
                halfStarsToShow = if (contentRating - wholeStars >= 0.5) 1 else 0
                emptyStarsToShow = Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)
                // Both branches format the same string. A count of zero or below is passed as 0,
                // so -2 displays the same as 0.
                ratingCount = if (content.ratingCount > 0L) {
                    stringResourceProvider.getString(R.string.rating_count_format, content.ratingCount)
                } else {
                    stringResourceProvider.getString(R.string.rating_count_format, 0)
                }
                likeCount = content.likeCount.toString()
                sharedCount = ""
                // The header carousel has one page per image URL. A location with no images gets 0
                // pages.
                headerImagePager.pageCount = content.imageUrls.size

                // first() takes only the current settings value. Settings changed later are not
                // picked up until the next load.
                Utility.getSettingsDataStore(application).data.first().let { settings: Settings ->
                    appContentCategoryId = settings.appContentCategoryId
                    appContentFilterId = settings.appContentFilterId
                    optionalActivityCoverImages = settings.textPostAssetsList
                }

                // Must run before the product rows are built, because updateTabs assigns
                // hardcodedCategoryAds, which the next lines read.
                updateTabs()

                val overall = hardcodedCategoryAds.overall
                val adsFrequency = overall.ads_frequency
                var adIndex = 0
                // Clearing first keeps repeated loads from appending duplicate rows. adIndex also
                // starts again from 0 on each load.
                productsContentList.clear()
                // The index counts only active categories after sorting by order. For example,
                // with adsFrequency 3 and five active categories, indices 0 to 4 place a single ad
                // row, before index 3. A frequency of 0 places none.
                hardcodedCategoryAds.categories
                    .filter { it.active }
                    .sortedBy { it.order }
                    .forEachIndexed { index, item ->
                        if (item.active) {
                            // An ad row is placed before every adsFrequency-th category.
                            if (index > 0 && adsFrequency > 0 && index % adsFrequency == 0) {
                                createAdContent(productsContentList, item, adIndex++, overall)
                            }
                            createContentList(
                                productsContentList,
                                item,
                                listOf(OfferType.PRODUCT, OfferType.MEDIA),
                                item.categories
                            )
                        }
                    }
                // Paging starts only after the whole list is built, once for each category row and
                // ad row.
                for (rowContent in productsContentList) {
                    rowContent.refreshLazyPagingItems()
                }

                refreshComments()

                if (!hasBeenLoadedOnce) {
                    content.generateViewedAnalytics(section)
                }
                hasBeenLoadedOnce = true
                isRefreshing = false
                showLoadingDialog = false
            }
        }
    }

    /**
     * Assigning a new row object, instead of changing the old one, lets observers of
     * myListRowContent see the switch. The new row's comments are scoped to this location's id and
     * the RETAILER_LOCATION type, and its first page is then requested.
     */
    fun refreshComments() {
        myListRowContent = ContentDetailRowContent(
            index = 0,
            accountId = loggedInUserProvider.loggedInUser.id,
            commentSource = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = activityRepository!!,
            category = HardcodedCategoryResponse(),
            notableId = content.retailerLocationId,
            notableType = ClassNameApiMap.RETAILER_LOCATION.toString()
        )
        myListRowContent.refreshLazyPagingItems()
    }

    /**
     * The tab list is filtered for None entries. Each remaining tab gets its title string
     * resolved, its row index set to -1 and its paging refreshed, and the outer pager gets one
     * page per tab. With the default list this gives three pages, and showTabs stays true.
     */
    private suspend fun updateTabs() {
        val tabs = getDefaultTabsForType().toList()
        hardcodedCategoryAds = applicationRepository.getAppConfigResponse().marketplace

        val visibleTabs = tabs.filter { it != RetailerLocationDetailTabType.None }
        if (visibleTabs.isEmpty()) {
            showTabs = false
        }
        contentTabs = visibleTabs.toMutableList()
        for (type in contentTabs) {
            type.tabTitle = stringResourceProvider.getString(type.title)
            type.rowContent.index = -1
            type.rowContent.refreshLazyPagingItems()
        }
        pageCount = contentTabs.size
    }

    /**
     * The order is fixed to Comments, About, then Products. The function is private, so subclasses
     * cannot change it.
     */
    private fun getDefaultTabsForType(): List<RetailerLocationDetailTabType> {
        return mutableListOf(
            RetailerLocationDetailTabType.Comments,
            RetailerLocationDetailTabType.About,
            RetailerLocationDetailTabType.Products
        )
    }

    private fun createAdContent(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        contentIndex: Int,
        overallAdResponse: HardcodedAdResponse
    ) {
        // Receives the running ad index from load. activityRepository must be non-null here.
        ContentDetailRowContent.createAdContent(
            contentList,
            item,
            contentIndex,
            overallAdResponse,
            activityRepository!!
        )
    }

    /**
     * Only the first entry of offerTypes becomes the row's content type. The paging source reads
     * the rows the mediator writes to the temporary offer table, under the mediator's key.
     */
    private fun createContentList(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        offerTypes: List<OfferType>,
        categoryIds: List<Long> = emptyList()
    ) {
        // The row stores lambdas rather than a built mediator, and each lambda captures its own
        // category. offerTypes sets only contentType, because buildOfferMediator chooses its offer
        // types from the category.
        contentList.add(
            ContentDetailRowContent(
                index = 0,
                accountId = loggedInUserProvider.loggedInUser.id,
                offerMediator = { buildOfferMediator(item) },
                offerPagingSourceFactory = { mediator, _ ->
                    dbHelper.tempDatabase.offerDao().loadPagingSource(mediator.keyValue)
                },
                activityRepository = null,
                category = item,
                contentType = offerTypes[0].toString()
            )
        )
    }

    /**
     * Uses PRODUCT and MEDIA unless the category lists album types. Otherwise, any name that
     * valueOfOrNull maps to null, and any NULL result, is dropped. If every entry is dropped, the
     * list is empty instead of falling back to the default pair.
     */
    fun buildOfferMediator(category: HardcodedCategoryResponse): OfferRemoteMediator {
        var offerTypes = listOf(OfferType.PRODUCT, OfferType.MEDIA)
        if (category.albumTypes.isNotEmpty()) {
            offerTypes = category.albumTypes
                .map { OfferType.valueOfOrNull(it) }
                .filterNotNull()
                .filter { it != OfferType.NULL }
        }

        // The search is limited to the loaded location's id with a fixed range of 50000.0. A
        // category without ad_type uses LEADERBOARD, and the keyword is always empty.
        val parameters = DefaultOfferSearchParameters(
            searchKeyword = "",
            location = AppCommonApplication.lastLocation,
            rowName = category.title,
            viewType = section.toString(),
            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency,
            accountId = loggedInUserProvider.loggedInUser.id,
            searchRange = 50000.0,
            offerTypes = offerTypes,
            categoryIds = if (appContentCategoryId != -1L) listOf(appContentCategoryId) else null,
            filterIds = if (appContentFilterId != -1L) listOf(appContentFilterId) else null,
            retailerLocationIds = listOf(content.retailerLocationId),
            ad_type = category.ad_type ?: CreativeType.LEADERBOARD,
            specialOfferTypes = listOf(SpecialOfferType.ALL)
        )
        // useTempDb matches createContentList, whose paging source reads the offer table of
        // dbHelper.tempDatabase.
        return OfferRemoteMediator(
            offerRepository,
            dbHelper,
            searchParameters = parameters,
            clearKeysOnLoad = true,
            useTempDb = true
        )
    }
}
