/*
 * Backs an offer detail screen. load() fetches the offer through offerProvider, maps its type to
 * an analytics section, reads the category and filter ids from the settings store, fills the image
 * carousel, and rebuilds the tab list from the app config. Each tab's row is then reset and
 * refreshed, and buildOfferMediator supplies the remote paging for those rows. When an Attending
 * tab is present, the temp-database user tables are cleared and a new event-attendance Pager is
 * created. Loading-dialog and pull-refresh members forward to delegates, and isRefreshing also
 * keeps a second load from starting while one is running.
 */
package com.altazo.views.ui.offer

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.user.IEventAttendanceSearchParameters
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IUsesStringResourceProvider
import com.altazo.common.compose.datamodel.ads.DirectAdResponse
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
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
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.offer.interfaces.IOfferProvider
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * offerId and offerIdIsLocationId are read by load(), so they need their values before it runs;
 * navigationSettings is lateinit and throws UninitializedPropertyAccessException if read before it
 * is assigned.
 */
abstract class BaseOfferDetailViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    override val stringResourceProvider: IStringResourceProvider,
    val offerProvider: IOfferProvider,
    val offerRepository: OfferRepository,
    override val activityRepository: ActivityRepository?,
    override val adRepository: AdRepository?,
    val chatRepository: ChatRepository?,
    override val contentRepository: ContentRepository?,
    val dbHelper: DatabaseHelper,
    val applicationRepository: ApplicationRepository,
    val savedStateHandle: SavedStateHandle,
    override val application: Application,
) : ViewModel(), IViewModelScope, IViewModelHasBeenLoadedOnce, IViewModelRefreshable,
    IUsesMasterNavigationSettings, IViewModelShowLoadingDialog, IUsesStringResourceProvider,
    IDisplayVerticalListOfContentLists, IViewModelGeneratesClickableAnalytic, IDisplayContent,
    IOfferDetailTabProvider, ICollapsableHeader {

    override val showRowHeaders: Boolean
        get() = false

    override fun initialLandingPage(): Int = 0

    override lateinit var navigationSettings: MasterNavigationSettings

    private val refreshableDelegate = DefaultRefreshable()

    private val loadingDialogDelegate = DefaultShowLoadingViewModel()

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Set to true at the end of each completed load, so the viewed analytics in load fire only on
     * the first load of this instance.
     */
    private var _hasBeenLoadedOnce by mutableStateOf(false)
    override var hasBeenLoadedOnce
        get() = _hasBeenLoadedOnce
        set(value) {
            _hasBeenLoadedOnce = value
        }

    /**
     * Goes through load, so a refresh requested while a load is still running is ignored.
     */
    override fun refresh() {
        load()
    }

    /**
     * Starts true; this class only ever sets it to false, in updateTabs, when no tabs result.
     */
    private var _showTabs by mutableStateOf(true)
    override var showTabs
        get() = _showTabs
        set(value) {
            _showTabs = value
        }

    /**
     * Holds the single None placeholder until updateTabs replaces it with the configured list.
     */
    private var _contentTabs: MutableState<List<OfferDetailTabType>> =
        mutableStateOf(
            listOf(OfferDetailTabType.None)
        )
    override var contentTabs
        get() = _contentTabs.value
        set(value) {
            _contentTabs.value = value
        }

    /**
     * Replaced in updateTabs by the event or product detail config that matches the content type;
     * its categories become the tabs.
     */
    private val _hardcodedCategoryAds: MutableState<HardcodedCategoryAdResponse> = mutableStateOf(
        HardcodedCategoryAdResponse()
    )
    override var hardcodedCategoryAds
        get() = _hardcodedCategoryAds.value
        set(value) {
            _hardcodedCategoryAds.value = value
        }

    /**
     * Does nothing by default; a caller assigns a lambda to receive scroll deltas.
     */
    override var onScrollDeltaChanged: (delta: Float) -> Unit = { }

    /**
     * The map sits inside a MutableState, so Compose is notified only when the property is
     * reassigned, not when entries are put into the existing map.
     */
    private var _additionalCollapsableHeights: MutableState<MutableMap<String, Dp>> = mutableStateOf(
        mutableMapOf()
    )
    override var additionalCollapsableHeights
        get() = _additionalCollapsableHeights.value
        set(value) {
            _additionalCollapsableHeights.value = value
        }

    /**
     * Same rule as additionalCollapsableHeights: an in-place change to the map does not trigger
     * recomposition; assigning a new map does.
     */
    private var _collapsables: MutableState<MutableMap<String, CollapsableItem>> = mutableStateOf(
        mutableMapOf()
    )
    override var collapsables: MutableMap<String, CollapsableItem>
        get() = _collapsables.value
        set(value) {
            _collapsables.value = value
        }

    private var _scrollScaleFactor: MutableState<Float> = mutableStateOf(
        1f
    )
    override var scrollScaleFactor: Float
        get() = _scrollScaleFactor.value
        set(value) {
            _scrollScaleFactor.value = value
        }

    /**
     * Unbounded in both directions until a caller stores real layout constraints.
     */
    private var _maximumConstraints: MutableState<Constraints> = mutableStateOf(
        Constraints(
            maxWidth = Int.MAX_VALUE,
            maxHeight = Int.MAX_VALUE
        )
    )
    override var maximumConstraints: Constraints
        get() = _maximumConstraints.value
        set(value) {
            _maximumConstraints.value = value
        }

    /**
     * -1 means no id has been assigned; load passes whatever value is held straight to
     * offerProvider.getOffer.
     */
    var offerId: Long = -1
    /**
     * Passed to offerProvider.getOffer together with offerId as the offerIdIsLocationId argument.
     */
    private val _offerIdIsLocationId = mutableStateOf(false)
    var offerIdIsLocationId
        get() = _offerIdIsLocationId.value
        set(value) {
            _offerIdIsLocationId.value = value
        }

    /**
     * An empty Offer until the first load completes; the tabs, the mediators and the attendance
     * parameters all read contentType, offerId and images from whatever value is current.
     */
    private var _content = mutableStateOf(Offer())
    var content: Offer
        get() = _content.value
        set(value) {
            _content.value = value
        }

    /**
     * -1 means none; buildOfferMediator sends null for -1 and a one-element list otherwise, e.g. 7
     * becomes categoryIds = [7].
     */
    var appContentCategoryId  = -1L
    var appContentFilterId  = -1L

    val attendingLazyListState: ILazyListState = DefaultLazyListState()
    val attendingLazyList: ILazyPagingItems<UserEntity> = DefaultLazyPagingItems()

    /**
     * Created only in initPager; getUsers throws if it runs before initPager.
     */
    private lateinit var itemPagerAttending: Pager<Int, UserEntity>

    /**
     * A lateinit check cannot be observed by Compose, so this state mirrors it. It is false at
     * construction and turns true once initPager has run.
     */
    private var _itemPagerAttendingInitialized = mutableStateOf(::itemPagerAttending.isInitialized)
    var itemPagerAttendingInitialized
        get() = _itemPagerAttendingInitialized.value
        set(value) {
            _itemPagerAttendingInitialized.value = value
        }

    /**
     * The deletes run in a launched coroutine, so the call returns before they finish. If
     * tempDatabase is null, the safe calls skip both deletes.
     */
    fun clearUsers() {
        scope.launch {
            dbHelper.tempDatabase?.userDao()?.clearUsers()
            dbHelper.tempDatabase?.userDao()?.clearRemoteUserKeys()
        }
    }
    /**
     * Returns the flow of the current pager. initPager replaces that pager, so a collector of an
     * older flow keeps reading the older pager.
     */
    fun getUsers(): Flow<PagingData<UserEntity>> {
        return itemPagerAttending.flow
    }

    override var brandBackgroundImageAssetUrl: String = ""
    override var charityBackgroundImageAssetUrl: String = ""

    override val optionalCoverImages: List<String> = listOf()
    override var optionalActivityCoverImages: List<String> = listOf()
    override open var hideAudienceIdsSubtitle: List<Long> = listOf()

    /**
     * Replaces any earlier pager on each call, then publishes the initialized flag to Compose.
     */
    fun initPager() {
        itemPagerAttending = createItemPager()
        itemPagerAttendingInitialized = ::itemPagerAttending.isInitialized
    }
    /**
     * The pager loads 20 users first, then pages of 10, with no placeholders. The mediator fetches
     * attendance for the current offer from the server into the temp database, and the paging
     * source reads the users back from that same userDao.
     */
    private fun createItemPager(): Pager<Int, UserEntity> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            initialKey = null,
            remoteMediator = UserRemoteMediator(
                null,
                offerRepository,
                dbHelper,
                loggedInUserProvider.loggedInUser.id,
                "",
                0.0,
                emptyList(),
                null,
                true,
                UserRemoteMediator.Endpoint.EventAttendance,
                object : IEventAttendanceSearchParameters {
                    // These are getters, so offerId and accountId are read at each access, not
                    // fixed when the pager is built.
                    override val offerId: Long
                        get() = content.offerId
                    override val accountId: Long
                        get() = loggedInUserProvider.loggedInUser.id
                    override val descending = true
                }
            )
        ) {
            dbHelper.tempDatabase.userDao().loadUserPagingSource()
        }
    }

    /**
     * A snapshot state list, so the clear and addAll in load update the carousel in the UI.
     */
    val adCarouselList: MutableList<DirectAdResponse> = mutableStateListOf()

    private var _listVisibilityChanged = mutableStateOf(false)
    override var listVisibilityChanged: Boolean
        get() = _listVisibilityChanged.value
        set(value) {
            _listVisibilityChanged.value = value
        }

    /**
     * Undefined until load maps the content type; it is also the section used for the viewed
     * analytics.
     */
    private var _section = mutableStateOf(Section.Undefined)
    override var section: Section
        get() = _section.value
        set(value) {
            _section.value = value
        }

    /**
     * Runs only when no refresh is in progress. Inside one coroutine, the steps run in order:
     * settings, offer, section, ids, carousel, tabs, attendance pager, analytics. Example: an
     * EVENT offer gives Section.EventDetail, PRODUCT or MEDIA gives ProductDetail, and any other
     * type gives Undefined.
     */
    open fun load() {
        if (!isRefreshing) {
            isRefreshing = true
            scope.launch {
                // first() suspends until the settings DataStore emits its current value, then
                // stops collecting.
                val settings = Utility.getSettingsDataStore(AppCommonApplication.instance).data.first()
                optionalActivityCoverImages = settings.textPostAssetsList
                content = offerProvider.getOffer(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    offerId = offerId,
                    offerIdIsLocationId = offerIdIsLocationId
                )
                section = when(content.contentType) {
                    OfferType.EVENT -> Section.EventDetail
                    OfferType.PRODUCT, OfferType.MEDIA -> Section.ProductDetail
                    else -> Section.Undefined
                }

                val appearance = Utility.getSettingsDataStore(application).data.first()
                appContentCategoryId = appearance.appContentCategoryId
                appContentFilterId = appearance.appContentFilterId

                // Cleared before filling, so repeated loads do not duplicate images. Each image
                // becomes one DirectAdResponse holding its fullURL, and an offer with no images
                // leaves the carousel empty.
                adCarouselList.clear()
                adCarouselList.addAll(content.images.map { DirectAdResponse(mediaUrl = it.fullURL) })

                // Must finish before the Attending check below, which reads the rebuilt
                // contentTabs.
                updateTabs()

                // The user tables are cleared and a new pager is built on every load that has an
                // Attending tab, then the list items are refreshed against it.
                if (contentTabs.contains(OfferDetailTabType.Attending)) {
                    clearUsers()
                    initPager()
                    attendingLazyList.refreshLazyPagingItems()
                }

                // Checked before hasBeenLoadedOnce is set, so only the first load sends the viewed
                // analytics.
                if (!hasBeenLoadedOnce) {
                    generateViewedAnalytics(section = section)
                }
                hasBeenLoadedOnce = true
                isRefreshing = false
            }
        }
    }

    /**
     * Returns a new empty list for every type, so the fallback in updateTabs yields no tabs and
     * showTabs becomes false when the config gives none.
     */
    private fun getDefaultTabsForType(type: OfferType): List<OfferDetailTabType> {
        val tabs = mutableListOf<OfferDetailTabType>()
        return tabs
    }
    /**
     * Only active config categories count, sorted by order, and each is turned into a tab.
     * Example: active categories with order 2 and 1 plus an inactive one give two candidates,
     * order 1 first. Any candidate that maps to None is then dropped.
     */
    suspend fun updateTabs() {
        val tabs = getDefaultTabsForType(content.contentType).toList()
        val appConfig = applicationRepository.getAppConfigResponse()
        hardcodedCategoryAds = when (content.contentType) {
            OfferType.EVENT -> appConfig.eventDetailView
            OfferType.PRODUCT, OfferType.MEDIA -> appConfig.productDetailView
            else -> HardcodedCategoryAdResponse()
        }
        val tabsFromHardcoded =
            hardcodedCategoryAds.categories?.filter { it.active }?.sortedBy { it.order }
                ?.map {
                    // A non-blank type is used to pick the tab; a null or blank type falls back to
                    // the title. The title is always copied to tabTitle.
                    OfferDetailTabType.fromString(
                        if (it.type.isNullOrBlank()) {
                            it.title
                        } else {
                            it.type
                        },
                        stringResourceProvider
                    ).also { tab ->
                        tab.tabTitle = it.title
                    }
                }?.filter { it != OfferDetailTabType.None }
        // Config tabs win only when at least one survives. Null categories, or all of them
        // filtered out, fall back to the type defaults.
        val newTabs = if (tabsFromHardcoded?.isNotEmpty() == true) {
            tabsFromHardcoded.toList()
        } else {
            tabs.filter { it != OfferDetailTabType.None }
        }
        if (newTabs.isEmpty()) {
            showTabs = false
        }
        // Reassigning the property is what publishes the new list to Compose.
        contentTabs = newTabs.toMutableList()
        // Every tab's row gets index -1 and a paging refresh, so rows left from a previous offer
        // reload.
        contentTabs.forEach {
            it.rowContent.index = -1
            it.rowContent.refreshLazyPagingItems()
        }
    }

    /**
     * PRODUCT and MEDIA offers look for both types; any other type looks for its own. Non-empty
     * albumTypes replace that default: names for which valueOfOrNull gives null are dropped, and
     * so is NULL. If all of them are dropped, the type list is empty rather than the default.
     */
    fun buildOfferMediator(category: HardcodedCategoryResponse): OfferRemoteMediator {
        var types = when(content.contentType) {
            OfferType.PRODUCT, OfferType.MEDIA -> listOf(OfferType.PRODUCT, OfferType.MEDIA)
            else -> listOf(content.contentType)
        }
        if (category.albumTypes.isNotEmpty()) {
            types = category.albumTypes.mapNotNull { OfferType.valueOfOrNull(it) }.filter { it != OfferType.NULL }
        }
        // Searches a 50000.0 range around the last known location and excludes the offer being
        // shown. ad_type defaults to LEADERBOARD when the category gives none.
        return OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultOfferSearchParameters(
                location = AppCommonApplication.lastLocation,
                rowName = category.title,
                viewType = content.offerType.toString(),
                searchRange = 50000.0,
                accountId = loggedInUserProvider.loggedInUser.id,
                offerTypes = types,
                filterIds = if (appContentFilterId != -1L) listOf(appContentFilterId) else null,
                categoryIds = if (appContentCategoryId != -1L) listOf(appContentCategoryId) else null,
                ad_type = category.ad_type ?: CreativeType.LEADERBOARD,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                excludeOfferIds = listOf(content.offerId),
                specialOfferTypes = listOf(SpecialOfferType.ALL)
            ),
            // The tab rows page these offers from the app database.
            useTempDb = false,
        )
    }

    /**
     * Records two Viewed usage analytics for the section, both with Aggregate.Clicked: one without
     * items and one that lists the offer title.
     */
    fun generateViewedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
            ),
            aggregate = Aggregate.Clicked
        )
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
                items = listOf(content.title)
            ),
            aggregate = Aggregate.Clicked
        )
    }

    /**
     * The parameter shadows the content property. A quantity of zero adds nothing; otherwise the
     * offer is converted to an OfferEntity and inserted into the app database cart in a coroutine.
     */
    fun addToShoppingCart(content: Offer) {
        if (content.quantity.value == 0) {
            return
        }
        scope.launch {
            val shoppingCartDao = dbHelper.appDatabase.shoppingCartDao()
            val offerEntity = OfferEntity.from(content)
            shoppingCartDao.addItemToCart(offerEntity)
        }
    }

    /*
    = = = DELEGATED PROPERTIES AND METHODS = = =
     */

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        // The loading-dialog members forward to loadingDialogDelegate, which holds their state.
        loadingDialogDelegate.DefaultLoadingDialogImpl(context)
    }

    override var loadingDialogText: String
        get() = loadingDialogDelegate.loadingDialogText
        set(value) {
            loadingDialogDelegate.loadingDialogText = value
        }

    override fun setLoading(isLoading: Boolean, text: String) {
        loadingDialogDelegate.setLoading(isLoading, text)
    }

    override var showLoadingDialog: Boolean
        get() = loadingDialogDelegate.showLoadingDialog
        set(value) {
            loadingDialogDelegate.showLoadingDialog = value
        }

    override fun isLoading(): Boolean = loadingDialogDelegate.isLoading()

    /**
     * The refresh members forward to refreshableDelegate; its isRefreshing is also the guard that
     * load checks and sets.
     */
    override var isRefreshEnabled
        get() = refreshableDelegate.isRefreshEnabled
        set(value) {
            refreshableDelegate.isRefreshEnabled = value
        }

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable() (BoxScope.() -> Unit)
    ) {
        refreshableDelegate.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // with() brings the delegate's member extension into scope, and the BoxScope receiver of
        // this function is passed on as the receiver of the delegate's call.
        with(refreshableDelegate) {
            this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                backgroundColor,
                contentColor,
                scale
            )
        }
    }

    override var refreshIndicatorYOffset: Dp
        get() = refreshableDelegate.refreshIndicatorYOffset
        set(value) {
            refreshableDelegate.refreshIndicatorYOffset = value
        }
    override var isRefreshing: Boolean
        get() = refreshableDelegate.isRefreshing
        set(value) {
            refreshableDelegate.isRefreshing = value
        }

    /**
     * The delegate builds the PullRefreshState; a pull calls onRefresh, which callers can wire to
     * refresh and so to load.
     */
    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState =
        refreshableDelegate.pullRefreshState(onRefresh)
}
