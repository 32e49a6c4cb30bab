/*
 * Base view model for an event search screen. It holds the search, filter, map and load-status
 * fields in Compose state, and it builds a Paging pager for EVENT offers. That pager reads from a
 * temporary database that a remote mediator fills. Typing calls runSearch, which restarts a
 * one-second timer; when it finishes, load() fetches the app category and filter IDs, clears the
 * temporary offers and keys, builds a new pager, refreshes the paging items and rebuilds the map
 * items. getEvents() turns the pager's flow into source items for lists, and BuildFilterables must
 * run inside composition to wire up the Location and Interests filter view models.
 */
package com.altazo.views.ui.events.search

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.map.IMapViewViewModel
import com.altazo.views.ui.map.mappables.EventsMappable
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Several interfaces are implemented by delegating to default objects, so members used below, such
 * as itemPager, come from those delegates rather than from this class body.
 */
abstract class BaseEventSearchViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val offerRepository: OfferRepository,
    val dbHelper: DatabaseHelper,
    val application: Application
): ViewModel(), IUsesMasterNavigationSettings, IViewModelPeopleSearchModeView, ILoggedInUserProvider by loggedInUserProvider,
    ISearchViewModel, ILazyListState by DefaultLazyListState(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems<ISourceItem>(),
    IViewModelScope, IViewModelRefreshable by DefaultRefreshable(), IViewModelHasBeenLoadedOnce,
    IViewModelGeneratesClickableAnalytic, IViewModelLocationFilterable, IViewModelInterestFilterable, IFilterViewModel,
    IMapViewViewModel, ILazyItemPager<OfferEntity> by DefaultLazyItemPager<OfferEntity>() {

    /**
     * Being lateinit, this must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Each private mutableStateOf field below backs an override property, so writes trigger
     * Compose recomposition; the view mode starts as List.
     */
    private val _currentSearchModeView = mutableStateOf(IViewModelPeopleSearchModeView.PeopleSearchModeView.List)
    override var currentSearchModeView: IViewModelPeopleSearchModeView.PeopleSearchModeView
        get() = _currentSearchModeView.value
        set(value) {
            _currentSearchModeView.value = value
        }

    private val _hideImeForSearch = mutableStateOf(false)
    override var hideImeForSearch: Boolean
        get() = _hideImeForSearch.value
        set(value) {
            _hideImeForSearch.value = value
        }

    private val _searchIsError = mutableStateOf(false)
    override var searchIsError: Boolean
        get() = _searchIsError.value
        set(value) {
            _searchIsError.value = value
        }

    private val _searchActive = mutableStateOf(false)
    override var searchActive: Boolean
        get() = _searchActive.value
        set(value) {
            _searchActive.value = value
        }

    private val _searchValue = mutableStateOf("")
    override var searchValue: String
        get() = _searchValue.value
        set(value) {
            _searchValue.value = value
        }

    // Debounces search input: reloads once the timer finishes.
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        // Because the total time and the tick interval are both 1000 ms, the timer fires this
        // once, one second after start().
        override fun onFinish() {
            load()
        }

        // Left empty because only completion matters for the debounce.
        override fun onTick(millisUntilFinished: Long) {

        }

    }

    /**
     * Cancelling before restarting pushes the load back on each call; calls at 0 ms and 600 ms
     * give a single load at about 1600 ms.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Cancels the timer so a pending onFinish cannot call load() after viewModelScope has been
     * cancelled.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    /**
     * A refresh is a full reload, with the same clearing and new pager as a search.
     */
    override fun refresh() {
        load()
    }

    private val _hasBeenLoadedOnce = mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean
        get() = _hasBeenLoadedOnce.value
        set(value) {
            _hasBeenLoadedOnce.value = value
        }

    /**
     * Passed to generateViewedAnalytics on the first load.
     */
    override val section = Section.Events

    private val _showFilter = mutableStateOf(false)
    override var showFilter: Boolean
        get() = _showFilter.value
        set(value) {
            _showFilter.value = value
        }

    /**
     * A new list is built on each read, with Location first and then Interests.
     */
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(
            FilterViewTabItem.Location,
            FilterViewTabItem.Interests,
        )

    private val _filterables: MutableState<List<IFilterable>> = mutableStateOf(listOf())
    override var filterables: List<IFilterable>
        get() = _filterables.value
        set(value) {
            _filterables.value = value
        }

    /**
     * Marked composable because hiltViewModel and LocalThemeTemplate only work during composition;
     * each call replaces filterables with new wrappers around the view models hiltViewModel
     * returns.
     */
    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        filterables = filterTabs.map {
            when (it) {
                FilterViewTabItem.Interests -> {
                    val model: InterestsFilterViewModel = hiltViewModel<InterestsFilterViewModel>()
                    // Hands the current audience selection to the interests filter, so the filter
                    // shows it as already chosen.
                    model.inboundSelectedIds = inboundSelectedIds
                    model.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
                    InterestsFilterable(
                        interestsFilterViewModel = model,
                    )
                }
                FilterViewTabItem.Location -> {
                    val model: LocationSearchViewModel = hiltViewModel<LocationSearchViewModel>()
                    // Inside the lambda, this is the view model, which implements
                    // IViewModelLocationFilterable, so the cast succeeds; both range values are
                    // capped at defaultMaxRange.
                    model.filterableRange = ((this as? IViewModelLocationFilterable)?.filterableRange ?: IViewModelLocationFilterable.defaultMinRange).coerceAtMost(IViewModelLocationFilterable.defaultMaxRange)
                    model.filterableRangeMax = (((this as? IViewModelLocationFilterable)?.filterableRangeMax) ?: IViewModelLocationFilterable.defaultMinRange).coerceAtMost(IViewModelLocationFilterable.defaultMaxRange)
                    // Seeds and loads the location model only while it has no location, so later
                    // recompositions do not overwrite a location already set there.
                    if (model.filterableLocation == null) {
                        model.filterableLocation = (this as? IViewModelLocationFilterable)?.filterableLocation ?: getUserAppLocation()
                        model.load()
                    }
                    LocationSearchFilterable(
                        locationSearchViewModel = model,
                    )
                }
            }
        }
    }

    /**
     * Set once at construction from getUserAppLocation().
     */
    private val _filterableLocation = mutableStateOf(getUserAppLocation())
    override var filterableLocation: AppLocation
        get() = _filterableLocation.value
        set(value) {
            _filterableLocation.value = value
        }

    /**
     * The range and its maximum both start at defaultMaxRange.
     */
    private val _filterableRange = mutableStateOf(IViewModelLocationFilterable.defaultMaxRange)
    override var filterableRange: Double
        get() = _filterableRange.value
        set(value) {
            _filterableRange.value = value
        }

    private val _filterableRangeMax = mutableStateOf(IViewModelLocationFilterable.defaultMaxRange)
    override var filterableRangeMax: Double
        get() = _filterableRangeMax.value
        set(value) {
            _filterableRangeMax.value = value
        }

    /**
     * Coroutines launched on this scope are cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * A plain field, not Compose state; it is read as audienceIds only when a pager is created, so
     * a change applies on the next load().
     */
    override var inboundSelectedIds: List<Long> = listOf()

    /**
     * Starts at -1.
     */
    private val _maxItemsPerMappable = mutableStateOf<Int>(-1)
    override var maxItemsPerMappable: Int
        get() = _maxItemsPerMappable.value
        set(value) {
            _maxItemsPerMappable.value = value
        }

    /**
     * Starts true and has no setter in this class.
     */
    private val _mappablesNeedUpdate = mutableStateOf(true)
    override val mappablesNeedUpdate: Boolean
        get() = _mappablesNeedUpdate.value

    /**
     * Replaced as a whole by buildMappablesInternal on every load.
     */
    override var mappables: List<IMappable> = mutableStateListOf()

    /**
     * Flattens the items of all mappables into a new list on each read.
     */
    override val mappableItems: List<MappableItem>
        get() = mutableListOf<MappableItem>().apply {
            mappables.forEach {
                addAll(it.mappableItems)
            }
        }

    /**
     * Kept in Compose state and merged with appContentFilterIdList when a pager is built.
     */
    override val specialFilterIds: MutableList<Long> = mutableStateListOf()
    var appContentCategoryIdList: List<Long> = listOf()
    var appContentFilterIdList: List<Long> = listOf()
    private fun initPager() {
        itemPager = createItemPager()
    }

    /**
     * Search parameters are captured when the pager is created; filter IDs like [3] plus [7, 8]
     * become [3, 7, 8], and an empty list of either kind is sent as null, meaning no filter.
     */
    private fun createItemPager(): Pager<Int, OfferEntity> {
        val filterIds = specialFilterIds.plus(appContentFilterIdList)
        val remoteMediator = OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultOfferSearchParameters(
                audienceIds = inboundSelectedIds,
                searchKeyword = searchValue,
                location = filterableLocation?.toLocation(),
                accountId = loggedInUserProvider.loggedInUser.id,
                searchRange = filterableRange,
                offerTypes = listOf(OfferType.EVENT),
                categoryIds = appContentCategoryIdList.takeIf { it.isNotEmpty() },
                filterIds = filterIds.takeIf { it.isNotEmpty() },
            ),
            useTempDb = true,
            clearKeysOnLoad = true
        )

        // Loads 20 items first, then pages of 10, with no placeholders for unloaded rows.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = {
                if (searchValue.isBlank()) {
                    // The factory reads searchValue each time it creates a source, while the
                    // mediator keeps the values captured at creation; a blank search reads all
                    // rows under the mediator's key.
                    dbHelper.tempDatabase.offerDao().loadPagingSource(remoteMediator.keyValue)
                }else {
                    // Wraps the text as a SQL LIKE pattern, so "jazz" becomes "%jazz%" and matches
                    // any offer containing it.
                    dbHelper.tempDatabase.offerDao().loadPagingSource(remoteMediator.keyValue, "%${searchValue}%")
                }
            },
            remoteMediator = remoteMediator,
        )
    }

    /**
     * isRefreshing is set before the coroutine starts, so the UI shows loading at once.
     */
    fun load() {
        isRefreshing = true
        viewModelScope.launch {
            // Fetched before initPager because createItemPager reads both lists.
            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()
            appContentFilterIdList = AppCommonApplication.getApplicationFilters()
            // Clears the old offers and remote keys before the new pager exists, so results from a
            // previous search are not mixed in.
            clearEvents()
            initPager()
            refreshLazyPagingItems()
            buildMappablesInternal()
            // Logs the viewed analytic only on the first completed load, not on later searches or
            // refreshes.
            if (!hasBeenLoadedOnce) {
                generateViewedAnalytics(section)
            }
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    /**
     * Reads itemPager when called, so a flow taken before a later load() stays tied to the old
     * pager; each OfferEntity becomes a ContentSourceItem through Offer.from.
     */
    fun getEvents(): Flow<PagingData<ISourceItem>> {
        return itemPager.flow.map {
            it.map {
                ContentSourceItem(content = Offer.from(it))
            }
        }
    }

    /**
     * A fire-and-forget wrapper so callers that cannot suspend can clear the temporary data.
     */
    fun wipeEvents() {
        scope.launch {
            clearEvents()
        }
    }

    /**
     * Clears the remote keys as well as the offers, so the mediator does not continue from keys
     * for rows that are gone.
     */
    suspend fun clearEvents() {
        dbHelper.tempDatabase.offerDao().clearAll()
        dbHelper.tempDatabase.offerDao().clearRemoteKeys()
    }

    /**
     * The map layer is built on the current pager, so it has to be rebuilt after each initPager.
     */
    private fun buildMappablesInternal() {
        mappables = listOf(
            EventsMappable(application.applicationContext, itemPager, this)
        )
    }

    /**
     * Records one Usage/Viewed analytic for the given section on each call.
     */
    fun generateViewedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
            )
        )
    }
}
