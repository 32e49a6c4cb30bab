/*
 * Builds and holds the state of a marketplace search screen whose tabs list product and retailer
 * rows, plus map markers for the same results. Every refresh, resume or debounced search goes
 * through load(), which runs these steps in order on the view model scope: it reads the
 * application category and filter ids, empties the temporary offer and retailer tables, reads the
 * app config, rebuilds the tab rows, creates new pagers and then the map mappables. The app config
 * picks the layout: V1 shows fixed Products and Retailers tabs, with category rows and ad rows
 * placed between them, and V2 shows tabs in the order the config gives. Each row or pager gets a
 * remote mediator whose search parameters read the shared search text, range, location and filter
 * id lists. Those mediators fill the temporary database tables, and paging sources then read from
 * the same tables.
 */
package com.altazo.views.ui.marketplace.search

import android.app.Application
import android.location.Location
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.MarketplaceSectionOrder
import com.altazo.app_common.datamodel.appconfig.TabSectionOrder
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.retailer.IRetailerSearchParameters
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.map.IMapViewViewModel
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.map.mappables.ProductsMappable
import com.altazo.views.ui.map.mappables.RetailerMappable
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Base view model for the marketplace search screen. It keeps its UI state in Compose state
 * holders so the screen recomposes when it changes, and it takes the logged-in user and refresh
 * behaviour from delegates.
 */
abstract class BaseMarketplaceSearchViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val offerRepository: OfferRepository,
    override val contentRepository: ContentRepository?,
    val chatRepository: ChatRepository?,
    override val activityRepository: ActivityRepository?,
    override val adRepository: AdRepository?,
    val retailerRepository: RetailerRepository,
    val applicationRepository: ApplicationRepository,
    val dbHelper: DatabaseHelper,
    override val application: Application,
) : ViewModel(),
    IUsesMasterNavigationSettings,
    IViewModelPeopleSearchModeView,
    ILoggedInUserProvider by loggedInUserProvider,
    ISearchViewModel,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable by (DefaultRefreshable()),
    IViewModelResumable,
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    IFilterViewModel,
    IMapViewViewModel,
    IMarketplaceTabProvider,
    IDisplayContent,
    IDisplayVerticalListOfContentLists
    {
    // Set on each config read: V2 when the marketplace section order is active, otherwise V1. It
    // decides which tab builder runs.
    override var version: IMarketplaceTabProvider.Version by mutableStateOf(IMarketplaceTabProvider.Version.V1)
    override var currentSearchModeView: IViewModelPeopleSearchModeView.PeopleSearchModeView by mutableStateOf(IViewModelPeopleSearchModeView.PeopleSearchModeView.List)
    override var listVisibilityChanged: Boolean by mutableStateOf(false)
    override var brandBackgroundImageAssetUrl by mutableStateOf("")
    override var charityBackgroundImageAssetUrl by mutableStateOf("")
    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()
    override var section: Section by mutableStateOf(Section.Marketplace)
    override var hideImeForSearch by mutableStateOf(false)
    override var searchIsError by mutableStateOf(false)
    override var searchActive by mutableStateOf(false)
    override var searchValue by mutableStateOf("")
    // Coroutines started through the shared scope are cancelled when the view model is cleared.
    override val scope: CoroutineScope
        get() = viewModelScope
    // Debounces search: each call cancels any pending countdown and starts a new one-second wait.
    // For example, three calls 300 ms apart produce one load(), one second after the last call.
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }
    override fun stopSearch() {
        searchDelay.cancel()
    }
    // Cancels the timer first, so a pending countdown cannot call load() after the view model is
    // gone.
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }
    // One-second countdown whose only effect is to call load() when it finishes. The tick interval
    // equals the total time, so onTick has nothing to do.
    private val searchDelay = object : CountDownTimer(1000 * 1, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            load()
        }
    }
    // Refreshing always runs a full reload, including clearing the temporary tables and rebuilding
    // every tab.
    override fun refresh() {
        load()
    }
    override var isResuming: Boolean by mutableStateOf(false)
    override var showFilter: Boolean by mutableStateOf(false)
    override var filterables by mutableStateOf<List<IFilterable>>(listOf())

    // Starts from the user's app location. Offer and retailer search parameters read it each time
    // they build a location.
    override var filterableLocation by mutableStateOf<AppLocation>(getUserAppLocation())
    // The range and its maximum both start at the default maximum range. filterableRange becomes
    // the searchRange of every mediator.
    override var filterableRange by mutableStateOf(IViewModelLocationFilterable.defaultMaxRange)
    override var filterableRangeMax by mutableStateOf(IViewModelLocationFilterable.defaultMaxRange)
    // Extra filter ids that are added to the application filter ids in the pager parameters built
    // here.
    override var specialFilterIds: List<Long> = mutableStateListOf()
    // Composable because it gets each filter view model from Hilt and reads the theme from a
    // composition local. Every recomposition maps the given tabs again, in the same order, into
    // new filterable wrappers.
    @Composable
    fun BuildFilterables(filterTabs:List<FilterViewTabItem>) {
        filterables = filterTabs.map { tabItem ->
            when (tabItem) {
                FilterViewTabItem.Location -> {
                    val vm = hiltViewModel<LocationSearchViewModel>().apply {
                        // Copies this view model's range and range maximum into the location
                        // filter, each capped at the default maximum range. For example, a range
                        // of 250 with a default maximum of 100 becomes 100.
                        filterableRange = min(
                            (this@BaseMarketplaceSearchViewModel as? IViewModelLocationFilterable)?.filterableRange
                                ?: IViewModelLocationFilterable.defaultMinRange,
                            IViewModelLocationFilterable.defaultMaxRange
                        )
                        filterableRangeMax = min(
                            (this@BaseMarketplaceSearchViewModel as? IViewModelLocationFilterable)?.filterableRangeMax
                                ?: IViewModelLocationFilterable.defaultMinRange,
                            IViewModelLocationFilterable.defaultMaxRange
                        )
                        // Only when the location filter has no location yet does it receive this
                        // view model's location and trigger a reload.
                        if (filterableLocation == null) {
                            filterableLocation = this@BaseMarketplaceSearchViewModel.filterableLocation
                            load()
                        }
                    }
                    return@map LocationSearchFilterable(vm)
                }
                FilterViewTabItem.Interests -> {
                    // The interests filter starts from the audience ids currently selected here
                    // and uses the profile interests tag theme.
                    val vm = hiltViewModel<InterestsFilterViewModel>().apply {
                        inboundSelectedIds = this@BaseMarketplaceSearchViewModel.inboundSelectedIds
                        tagTheme = localThemeTemplate.current.profileInterestsTemplate()
                    }

                    return@map InterestsFilterable(vm)
                }
            }
        }
    }
    // The selected audience ids. It is a plain property, not Compose state; createItemPager uses
    // it as audienceIds and the interests filter is seeded from it.
    override var inboundSelectedIds = listOf<Long>()
    // Returns the index found by the last V2 build, or 0 by default.
    override fun initialLandingPage(): Int {
        return initialLandingPageIndex
    }
    // The filter tabs offered are location first, then interests.
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(
            FilterViewTabItem.Location,
            FilterViewTabItem.Interests
        )
    override var showTabs by mutableStateOf(true)
    override var hardcodedCategoryAds by mutableStateOf<HardcodedCategoryAdResponse>(HardcodedCategoryAdResponse())
    override var marketplaceSectionOrder by mutableStateOf<MarketplaceSectionOrder>(MarketplaceSectionOrder())
    // Holds a single None tab until the first config read replaces it.
    override var contentTabs  by mutableStateOf<List<MarketplaceTabType>>(listOf( MarketplaceTabType.None))
    // Reads the app config, stores its section order and uses that order's active flag to choose
    // V2 or V1, then builds the tabs with the matching builder.
    suspend fun updateViewInfoFromAppConfig(){
        val appConfig = applicationRepository.getAppConfigResponse()
        val order = appConfig.marketplaceSectionOrder
        marketplaceSectionOrder = order
        version = if(marketplaceSectionOrder.active){
            IMarketplaceTabProvider.Version.V2
        }else{
            IMarketplaceTabProvider.Version.V1
        }
        when(version){
            IMarketplaceTabProvider.Version.V1 -> {
                v1()
            }
            IMarketplaceTabProvider.Version.V2 -> {
                v2(order)
            }
            else -> {}
        }

    }

    // Builds the V1 layout: a Products tab and a Retailers tab, with one row per active config
    // category in each tab and ad rows placed between category rows.
    private suspend fun v1() {
        val types = listOf(
            MarketplaceTabType.Products,
            MarketplaceTabType.Retailers
        )
        // no tab types are configured, so the default types are used
        val configuredTypes = emptyList<MarketplaceTabType>()
        val enabledTypes = if (configuredTypes.isNotEmpty()) {
            configuredTypes.toMutableList().toList()
        } else {
            types.filter { it != MarketplaceTabType.None }
        }

        // If no tab types remain, the tab bar is hidden, while contentTabs is still assigned the
        // empty list.
        if(enabledTypes.isEmpty()){
            showTabs = false
        }
        //assign tabs displayed
        contentTabs = enabledTypes.toMutableList()
        // Each tab's title is resolved from its string resource, and its row is reset to index -1
        // and told to refresh its paging items.
        for (contentTab in contentTabs) {
            contentTab.tabTitle = application.getString(contentTab.title)
            contentTab.rowContent.index = -1
            contentTab.rowContent.refreshLazyPagingItems()
        }
        // Both lists are cleared before rebuilding, so a repeated load does not append a second
        // copy of every row.
        //generate the tab content items
        hardcodedCategoryAds = applicationRepository.getAppConfigResponse().marketplace
        productsContentList.clear()
        retailersContentList.clear()
        // The overall ad settings supply both the ad frequency and the ad row content.
        val overallAdResponse = hardcodedCategoryAds.overall
        val adFrequencyValue = overallAdResponse.ads_frequency
        var currentRowCount = 0

        // Categories are kept only when active and then sorted by their order value, so the loop
        // index is the display position among active categories.
        val categoryList = hardcodedCategoryAds
            .categories
            .filter { it.active }
            .sortedBy { it.order }

        for ((index, hardcodedCategoryResponse) in categoryList.withIndex()) {
            if (!hardcodedCategoryResponse.active) continue

            // Ad rows are inserted before every category whose index is a positive multiple of the
            // frequency. For example, with a frequency of 3 and seven categories, ads go before
            // indices 3 and 6, never before index 0. A frequency of 0 or less turns ads off.
            if (index > 0 && adFrequencyValue > 0 && index % adFrequencyValue == 0) {
                // currentRowCount counts only ad rows and grows twice for each insertion point.
                // The first products ad gets index 0 and the matching retailers ad gets index 1,
                // then 2 and 3 at the next point.
                createAdContent(
                    productsContentList,
                    hardcodedCategoryResponse,
                    currentRowCount++,
                    overallAdResponse
                )
                createAdContent(
                    retailersContentList,
                    hardcodedCategoryResponse,
                    currentRowCount++,
                    overallAdResponse
                )
            }

            // Every category gets both a products row, limited to product and media offers, and a
            // retailers row, so the two tabs keep parallel category rows.
            createContentList(
                productsContentList,
                hardcodedCategoryResponse,
                listOf(OfferType.PRODUCT, OfferType.MEDIA),
                hardcodedCategoryResponse.categories
            )
            createRetailerContentList(
                retailersContentList,
                hardcodedCategoryResponse,
                listOf(OfferType.PRODUCT, OfferType.MEDIA)
            )
        }

        // Rows are refreshed only after both lists are complete, so each row starts paging with
        // the current search state.
        productsContentList.forEach { it.refreshLazyPagingItems() }
        retailersContentList.forEach { it.refreshLazyPagingItems() }
    }

    // Builds the V2 layout: one tab for each active section, in config order, and one row for each
    // active category inside each section.
    private suspend fun v2(sectionOrder:MarketplaceSectionOrder){
        val sectionList = sectionOrder.items.filter { it.active }
        val orderComparator = compareBy<TabSectionOrder> { it.order }
        // Sorting is by order value and then by title. For example, sections (2,"B"), (1,"Z") and
        // (1,"A") sort to A, Z, B.
        val sortedList = sectionList.sortedWith(orderComparator.thenBy { it.title })
        // The landing page is the position of the first default-landing section in the sorted
        // list, or 0 when none has the flag. In the example above, a default-landing B gives index
        // 2.
        initialLandingPageIndex = sortedList.firstOrNull{it.defaultLanding}?.let{
            sortedList.indexOf(it)
        } ?: 0
        contentTabs = sortedList.map { order ->
            //convert type
            val type = MarketplaceTabType(-1,order.type)
            type.tabTitle = order.title
            val categoryList = order.categories.filter { it.active }.sortedBy { it.order }
            categoryList.forEach {
                // Retailer-location sections get a retailer row plus a map mappable for each
                // category. Any other type is read as an offer type, and a type that cannot be
                // read gives an empty offer type list.
                if(order.type == Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION){
                    createRetailerContentListV2(type.rowContents, it)
                    createRetailerMappables(type.rowMappables, it)
                }else{
                    val offerType = OfferType.valueOfOrNull(order.type)
                    createContentListV2(type.rowContents, it, if(offerType != null)listOf(offerType) else emptyList(), it.categories)
                }
            }
            type
        }

    }

    // Empties both offer and retailer tables and their remote keys in the temporary database.
    // load() does this before building new mediators, so new pages do not mix with rows or keys
    // from the last search.
    suspend fun clearItems() {
        //clear out DB
        dbHelper.tempDatabase.offerDao().clearAll()
        dbHelper.tempDatabase.offerDao().clearRemoteKeys()
        dbHelper.tempDatabase.retailerDao().clearAll()
        dbHelper.tempDatabase.retailerDao().clearRemoteKeys()
    }

    /** for Paging**/

    lateinit var productsMappable: ProductsMappable
    // Screen-wide pagers for all offers and all retailers. initPager replaces their pagers on
    // every load, and the products and retailer mappables read from them.
    val lazyItemPagerOffer: ILazyItemPager<OfferEntity> = DefaultLazyItemPager()
    val lazyItemPagerRetailer: ILazyItemPager<RetailerLocationEntity> = DefaultLazyItemPager()
    // Passed as maxItemCount to every retailer mappable built here.
    override var maxItemsPerMappable by mutableStateOf(-1)
    override val mappablesNeedUpdate: Boolean by mutableStateOf(true)
    // Filled by buildMappablesInternal with exactly the products mappable and the screen-wide
    // retailer mappable. V2 per-category mappables go into their tab's rows instead.
    override var mappables: List<IMappable> = mutableStateListOf()
    // Compose-observed row list for the V1 Products tab. v1() clears it and fills it again.
    var productsContentList: MutableList<ContentDetailRowContent> = mutableStateListOf()
    // Application category ids and filter ids, set at the start of each load. Every parameter
    // builder here reads them and sends null instead of an empty list.
    var appContentCategoryIdList: List<Long> = listOf()
    var appContentFilterIdList: List<Long> = listOf()
    // Compose-observed row list for the V1 Retailers tab. It stays in step with
    // productsContentList, one row per category and one ad row per insertion point.
    var retailersContentList: MutableList<ContentDetailRowContent> = mutableStateListOf()

    // Set to true at the end of the first completed load and used to log the viewed analytic only
    // once.
    override var hasBeenLoadedOnce by mutableStateOf(false)

    // Must run after the config step in load(), so the new pagers see the category and filter ids
    // and the search state of this load.
    private fun initPager() {
        lazyItemPagerOffer.itemPager = createItemPager()
        lazyItemPagerRetailer.itemPager = createItemPagerRetailer()
    }

    // Builds the screen-wide offer pager for product and media offers, using the current search
    // text, location, range, selected audiences and combined filter ids.
    private fun createItemPager(): Pager<Int, OfferEntity> {
        val parameters = DefaultOfferSearchParameters(
            audienceIds = inboundSelectedIds,
            searchKeyword = searchValue,
            location = filterableLocation?.toLocation(),
            accountId = loggedInUserProvider.loggedInUser.id,
            searchRange = filterableRange,
            offerTypes = listOf(OfferType.PRODUCT, OfferType.MEDIA),
            categoryIds = appContentCategoryIdList.ifEmpty { null },
            filterIds = (specialFilterIds + appContentFilterIdList).ifEmpty { null },
            specialOfferTypes = listOf(SpecialOfferType.ALL)
        )
        // The mediator loads pages from the offer repository into the temporary database. The
        // paging source below reads those rows by the mediator's key.
        @Suppress("EXPERIMENTAL_API_USAGE")
        val remoteMediator = OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            loadAll = false,
            searchParameters = parameters,
            true,
            true
        )

        // The first load asks for 100 items, later loads ask for 10, and no placeholders are
        // shown.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 100
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                if (searchValue.isBlank())
                    dbHelper.tempDatabase.offerDao().loadPagingSource(remoteMediator.keyValue)
                else dbHelper.tempDatabase.offerDao().loadPagingSource(
                    remoteMediator.keyValue,
                    "%$searchValue%"
                )
            }
        )
    }

    // Builds the screen-wide retailer pager, sorted by distance. Its parameter getters read the
    // search text, range, location and audiences whenever the mediator reads them, while the
    // filter id list is fixed when the pager is built.
    private fun createItemPagerRetailer(): Pager<Int, RetailerLocationEntity> {
        val filterIdsList = specialFilterIds + appContentFilterIdList
        val parameters = object : IRetailerSearchParameters {
            override val accountId: Long
                get() = loggedInUserProvider.loggedInUser.id
            override val ad_type: CreativeType
                get() = TODO("Not yet implemented")
            override val audienceIds: List<Long>?
                get() = inboundSelectedIds
            override val tags: List<String>?
                get() = listOf()
            override val ads_mission_id: Long
                get() = TODO("Not yet implemented")
            override val ads_frequency: Int
                get() = TODO("Not yet implemented")
            override val searchKeyword: String?
                get() = searchValue
            override val hasOffers: Boolean
                get() = false
            override val searchRange: Double
                get() = filterableRange
            override val categoryIds: List<Long>?
                get() = appContentCategoryIdList.ifEmpty { null }
            override val filterIds: List<Long>?
                get() = filterIdsList.ifEmpty { null }
            override val location: Location?
                get() = filterableLocation?.toLocation()
            override val distanceUnit: DistanceUnit?
                get() = null
            override val sortField: RetailerSortFilter?
                get() = RetailerSortFilter.DISTANCE
            override val rowName: String?
                get() = null
            override val viewType: String?
                get() = null
        }
        @Suppress("EXPERIMENTAL_API_USAGE")
        val remoteMediator = RetailerRemoteMediator(
            repository = retailerRepository,
            dbHelper = dbHelper,
            loadAll = false,
            searchParameters = parameters,
            true,
            true
        )

        // Uses the same paging sizes as the offer pager and the same blank-or-pattern query choice
        // against the retailer table.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 100
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                if (searchValue.isBlank()) {
                    dbHelper.tempDatabase.retailerDao().loadPagingSource(remoteMediator.keyValue)
                } else
                    dbHelper.tempDatabase.retailerDao().loadPagingSource(
                        remoteMediator.keyValue,
                        "%$searchValue%"
                    )
            })
    }

    // Only V2 sets this. V1 leaves it alone, so under V1 it keeps its earlier value, which is 0
    // unless an earlier V2 load changed it.
    var initialLandingPageIndex = 0
    // Marks the screen as refreshing at once, then runs the whole rebuild in one coroutine in a
    // fixed order. The pagers and mappables depend on the id lists and the config read before
    // them, and the new mediators expect empty tables.
    fun load() {
        isRefreshing = true
        viewModelScope.launch {
            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()
            appContentFilterIdList = AppCommonApplication.getApplicationFilters()

            clearItems()
            updateViewInfoFromAppConfig()
            initPager()
            buildMappablesInternal()

            //determine if viewed event should be logged
            if (!hasBeenLoadedOnce) {
                // Logs the Usage/Viewed analytic for the current section only on the first load
                // that reaches this point.
                generateViewedAnalytics(section)
            }

            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }
    // Adds one Usage analytic with the Viewed action for the given section.
    fun generateViewedAnalytics(section: Section) {
        //generate the analytic/s
        AppCommonApplication.addAnalytic(
            Analytic(
                Category.Usage,
                section,
                action = Action.Viewed
            )
        )
    }

    // List scroll states for the products and retailer lists. They live as long as the view model,
    // so reloads do not reset them.
    val productsLazyListState: ILazyListState = DefaultLazyListState()
    val retailerLazyListState: ILazyListState = DefaultLazyListState()
    //used to build our initial mappable list
    private fun buildMappablesInternal() {
        val appContext = application.applicationContext
        productsMappable = ProductsMappable(
            appContext, lazyItemPagerOffer, this
        )
        retailerMappable = RetailerMappable(
            context = appContext,
            itemPager = lazyItemPagerRetailer,
            viewModel = this,
            maxItemCount = maxItemsPerMappable
        )
        mappables = listOf(
            productsMappable,
            retailerMappable

        )
    }
    // Adds ad rows through the shared row factory. activityRepository must not be null here, or
    // the !! throws.
    private fun createAdContent(
        contentList:MutableList<ContentDetailRowContent>,
        item:HardcodedCategoryResponse,
        contentIndex:Int,
        overallAdResponse:HardcodedAdResponse,
    ) {
        ContentDetailRowContent.createAdContent(
            contentList,
            item,
            contentIndex,
            overallAdResponse,
            activityRepository!!
        )
    }
    // Adds one V1 offer row for a category. Its mediator is passed as a lambda, so it is built
    // when the row calls it and reads the search state at that moment, not when the row is
    // created.
    private fun createContentList(
        contentList:MutableList<ContentDetailRowContent>,
        item:HardcodedCategoryResponse,
        offerTypes:List<OfferType>,
        categoryIds:List<Long> = listOf()

    ) {
        // offerTypes must not be empty, because the row's contentType is taken from its first entry.
        contentList.add(
            ContentDetailRowContent(
                index = -1,
                accountId = loggedInUserProvider.loggedInUser.id,
                offerMediator = { buildOfferMediator(item,offerTypes) },
                offerPagingSourceFactory = { remoteMediator, _ ->
                    if (searchValue.isBlank()) {
                        dbHelper.tempDatabase.offerDao()
                            .loadPagingSource(remoteMediator.keyValue)
                    } else {
                        dbHelper.tempDatabase.offerDao().loadPagingSource(
                            remoteMediator.keyValue, "%$searchValue%"
                        )
                    }
                },
                activityRepository = activityRepository,
                category = item,
                contentType = offerTypes[0].toString()
            )
        )
    }

    // Same as the V1 offer row, but it accepts an empty offer type list. V2 passes one for section
    // types that cannot be read as an offer type.
    private fun createContentListV2(
        contentList:MutableList<ContentDetailRowContent>,
        item:HardcodedCategoryResponse,
        offerTypes:List<OfferType>,
        categoryIds:List<Long> = listOf()

    ) {
        // contentType is taken from the first entry of offerTypes, or left blank when it is empty.
        contentList.add(
            ContentDetailRowContent(
                index = -1,
                accountId = loggedInUserProvider.loggedInUser.id,
                offerMediator = {
                    buildOfferMediator(item,offerTypes)
                                       },
                offerPagingSourceFactory = { remoteMediator, _ ->
                    if (searchValue.isBlank()) {
                        dbHelper.tempDatabase.offerDao()
                            .loadPagingSource(remoteMediator.keyValue)
                    } else {
                        dbHelper.tempDatabase.offerDao().loadPagingSource(
                            remoteMediator.keyValue, "%$searchValue%"
                        )
                    }
                },
                activityRepository = activityRepository,
                category = item,
                contentType = offerTypes.firstOrNull()?.toString() ?: ""
            )
        )
    }

    // Builds the offer mediator for one category row, taking audiences, ad settings, sort field
    // and title from the category and search text, range and location from the screen.
    fun buildOfferMediator(
        category: HardcodedCategoryResponse,
        offerTypes: List<OfferType>
    ): OfferRemoteMediator {
        // A category's album type strings take the place of the caller's offer types. Strings that
        // cannot be read and the NULL type are dropped. If every entry is dropped, the result
        // stays empty and does not fall back to offerTypes.
        val albumTypes = if(category.albumTypes.isNotEmpty()){
            category.albumTypes
                .mapNotNull { valueString ->  OfferType.valueOfOrNull(valueString) }
                .filter { it != OfferType.NULL }
        }else{
            offerTypes
        }
        val parameters = DefaultOfferSearchParameters(
            audienceIds = category.audiences,
            searchKeyword = searchValue,
            location = filterableLocation?.toLocation()  ?: AppCommonApplication.Companion.lastLocation,
            accountId = loggedInUserProvider.loggedInUser.id,
            searchRange = filterableRange,
            offerTypes = albumTypes,
            categoryIds = appContentCategoryIdList.ifEmpty { null },
            filterIds = (category.filters.mapNotNull {it.toLongOrNull()} + appContentFilterIdList).ifEmpty { null },
            specialOfferTypes = listOf(SpecialOfferType.ALL),
            sortField = category.sortField,
            ad_type = category.ad_type ?: CreativeType.LEADERBOARD,
            viewType = section.toString(),
            rowName = category.title,
            ads_mission_id = category.ads_mission_id,
            ads_frequency = category.ads_frequency
        )
        val remoteMediator = OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            loadAll = false,
            searchParameters = parameters,
            true,
            true
        )
        return remoteMediator
    }

    // Adds one V1 retailer row for a category. Its mediator is built lazily through
    // buildRetailerMediator, and it reads from the retailer table.
    private fun createRetailerContentList(
        contentList:MutableList<ContentDetailRowContent>,
        item:HardcodedCategoryResponse,
        offerTypes:List<OfferType>

    ) {
        contentList.add(
            ContentDetailRowContent(
                index = -1,
                accountId = loggedInUserProvider.loggedInUser.id,
                retailerMediator = { buildRetailerMediator(item) },
                retailerPagingSourceFactory = { remoteMediator, _ ->
                    if (searchValue.isBlank()) {
                        dbHelper.tempDatabase.retailerDao()
                            .loadPagingSource(remoteMediator.keyValue)
                    } else {
                        dbHelper.tempDatabase.retailerDao().loadPagingSource(
                            remoteMediator.keyValue, "%$searchValue%"
                        )
                    }
                },
                activityRepository = activityRepository,
                category = item,
                contentType = Constants.LIST_CONTENT_TYPE_RETAILER
            )
        )
    }

    // Adds one V2 retailer row for a category, labelled with the retailer content type.
    private fun createRetailerContentListV2(
        contentList:MutableList<ContentDetailRowContent>,
        item:HardcodedCategoryResponse
    ) {
        val type = Constants.LIST_CONTENT_TYPE_RETAILER
        contentList.add(
            ContentDetailRowContent(
                index = -1,
                accountId = loggedInUserProvider.loggedInUser.id,
                retailerMediator = { buildRetailerMediator(item) },
                retailerPagingSourceFactory = { remoteMediator, _ ->
                    if (searchValue.isBlank()) {
                        dbHelper.tempDatabase.retailerDao()
                            .loadPagingSource(remoteMediator.keyValue)
                    } else {
                        dbHelper.tempDatabase.retailerDao().loadPagingSource(
                            remoteMediator.keyValue, "%$searchValue%"
                        )
                    }
                },
                activityRepository = activityRepository,
                category = item,
                contentType = type
            )
        )
    }

    // Screen-wide retailer mappable, assigned in buildMappablesInternal. Reading it before the
    // first load finishes throws.
    lateinit var retailerMappable: RetailerMappable
    // Builds a retailer mediator for one category. Its getters are read when the mediator asks for
    // them, so search text, range and location follow later changes, while the category's numeric
    // filters joined with the application filters are fixed once here.
    fun buildRetailerMediator(
        category: HardcodedCategoryResponse,
    ): RetailerRemoteMediator {
        val filterIdsList = category.filters.mapNotNull {it.toLongOrNull()} + appContentFilterIdList
        val parameters = object : IRetailerSearchParameters {
            override val accountId: Long
                get() = loggedInUserProvider.loggedInUser.id
            override val ad_type: CreativeType
                get() = category.ad_type ?: CreativeType.LEADERBOARD
            override val audienceIds: List<Long>?
                get() = category.audiences
            override val tags: List<String>?
                get() = category.tags
            override val ads_mission_id: Long
                get() = category.ads_mission_id
            override val ads_frequency: Int
                get() = category.ads_frequency
            override val searchKeyword: String?
                get() = searchValue
            override val hasOffers: Boolean
                get() = false
            override val searchRange: Double
                get() = filterableRange
            override val categoryIds: List<Long>?
                get() = appContentCategoryIdList.ifEmpty { null }
            override val filterIds: List<Long>?
                get() = filterIdsList.ifEmpty { null }
            // Falls back to the app's last known location when the filter location gives none.
            override val location: Location?
                get() = filterableLocation?.toLocation() ?: AppCommonApplication.Companion.lastLocation
            override val distanceUnit: DistanceUnit?
                get() = null
            // Uses the category's sort field when it can be read as a retailer sort, otherwise the
            // mediator's default sort field.
            override val sortField: RetailerSortFilter?
                get() = RetailerSortFilter.valueOfOrNull(category.sortField) ?: RetailerRemoteMediator.retailerDefaultSortField
            override val rowName: String?
                get() = category.title
            override val viewType: String?
                get() = section.toString()
        }
        val remoteMediator = RetailerRemoteMediator(
            repository = retailerRepository,
            dbHelper = dbHelper,
            loadAll = false,
            searchParameters = parameters,
            true,
            true
        )

        return remoteMediator
    }
    // Gives one V2 retailer category its own pager and map mappable, tagged with the category
    // title so its map items can be told apart from other categories.
    private fun createRetailerMappables(
        mappableList:MutableList<IMappable>,
        item:HardcodedCategoryResponse,
    ) {
        val pager:ILazyItemPager<RetailerLocationEntity> = DefaultLazyItemPager()
        pager.itemPager = createItemPagerRetailer(item)
        val appContext = application.applicationContext
        mappableList.add(
            RetailerMappable(
                context = appContext,
                itemPager = pager,
                viewModel = this,
                maxItemCount = maxItemsPerMappable,
                searchIdentifier = item.title
            )
        )
    }

    override lateinit var navigationSettings: MasterNavigationSettings
    // Per-category retailer pager with the same paging sizes and query choice as the screen-wide
    // one, but driven by the category's own mediator.
    private fun createItemPagerRetailer(category: HardcodedCategoryResponse): Pager<Int, RetailerLocationEntity> {
        val remoteMediator = buildRetailerMediator(category)

        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 100
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                if (searchValue.isBlank()) {
                    dbHelper.tempDatabase.retailerDao()
                        .loadPagingSource(remoteMediator.keyValue)
                } else dbHelper.tempDatabase.retailerDao().loadPagingSource(
                    remoteMediator.keyValue,"%$searchValue%"
                )
            }
        )
    }

    // Returns the delegate's current user on every read instead of storing a copy.
    override val loggedInUser: User
        get() = loggedInUserProvider.loggedInUser
    // Offer pages from the screen-wide pager, with each item cast to ISourceItem. Each read
    // creates a new mapped flow from the current pager, so a flow collected before a reload keeps
    // using the old pager.
    val events: Flow<PagingData<ISourceItem>>
        get() = lazyItemPagerOffer.itemPager.flow.map { pagingData ->
            pagingData.map { it as ISourceItem }
        }

    override val optionalCoverImages: List<String>
        get() = emptyList()
    override val optionalActivityCoverImages: List<String>
        get() = emptyList()
    override val showRowHeaders: Boolean
        get() = true

    // Joins every mappable's items in list order: products first, then retailers. A new list is
    // built on every read.
    override val mappableItems: List<MappableItem>
        get() {
            val mutableList = mutableListOf<MappableItem>()
            mappables.forEach { mappable ->
                mutableList.addAll(mappable.mappableItems)
            }
            return mutableList
        }

    // Resuming the screen triggers a full reload through refresh().
    override fun resume() {
            this.refresh()
    }


}
