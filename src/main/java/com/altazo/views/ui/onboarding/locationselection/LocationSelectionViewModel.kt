/*
 * Backs an onboarding screen where the user picks a location from a paged list of retailer
 * locations, filtered by keyword, category, filter, range and position. Reloads always go through
 * load(), which clears the retailer table in the temporary database and builds a new Pager. Its
 * RetailerRemoteMediator fetches through the repository into that table, and a Room paging source
 * reads it back. propertiesFlow maps the stored entities to RetailerLocation for the UI. Search
 * text, range and location live in Compose state, and the pager's search parameters read that
 * state each time they are queried. The init block adds the saved category and filter ids from the
 * settings store before the first load.
 */
package com.altazo.views.ui.onboarding.locationselection

import android.app.Application
import android.location.Location
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.google.gson.Gson
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.retailer.IRetailerSearchParameters
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSelectionViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val accountRepository: AccountRepository,
    private val retailerRepository: RetailerRepository,
    override val gson: Gson,
    val dbHelper: DatabaseHelper,
    application: Application
) : ViewModel(),
    ILocationSelectionViewModel,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<RetailerLocation> by DefaultLazyPagingItems<RetailerLocation>(
    ),
    ILazyItemPager<RetailerLocationEntity> by DefaultLazyItemPager<RetailerLocationEntity>() {

    /**
     * Ties every coroutine launched here, including debounced reloads, to the ViewModel's
     * lifecycle, so they are cancelled when it is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Cleared by initPager on every reload and by loadProperties when the new list no longer
     * contains it, so it never outlives the list it came from.
     */
    override var selectedLocation: RetailerLocation? by mutableStateOf(null)

    override var selectableLocations: List<RetailerLocation> by mutableStateOf(listOf())

    override var onBack: () -> Unit = {}
    override var onDone: () -> Unit = {}

    private var propertyItems: List<PropertyItem> = listOf()

    /**
     * The category id from the companion is always the first entry; init may append one saved
     * category after it.
     */
    private val searchCategoryIds: MutableList<Long> = mutableListOf(propertyCategoryId)
    private val searchFilterIds: MutableList<Long> = mutableListOf()

    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchActive: Boolean by mutableStateOf(false)
    override var hideImeForSearch: Boolean by mutableStateOf(false)

    // Debounces search input: reloads once the timer runs out without being restarted
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        // Launches a reload on viewModelScope because the timer's callback cannot call the
        // suspending load() directly.
        override fun onFinish() {
            scope.launch {
                load()
            }
        }

        // Only the end of the countdown matters, so ticks are ignored.
        override fun onTick(p0: Long) {

        }
    }

    override var showFilter: Boolean by mutableStateOf(false)
    override var filterables: List<IFilterable> by mutableStateOf(listOf())
    /**
     * Ids passed in from outside, copied into the interests filter when the filterables are built.
     */
    override var inboundSelectedIds: List<Long> = listOf()

    init {
        scope.launch {
            // A saved value of -1 means no category was chosen, so nothing is added in that case.
            Utility.getSettingsDataStore(application).data.first().appContentCategoryId.let {
                if(it != -1L) {
                    searchCategoryIds.add(it)
                }
            }

            Utility.getSettingsDataStore(application).data.first().appContentFilterId.let {
                if(it != -1L) {
                    searchFilterIds.add(it)
                }
            }

            // Runs only after both settings reads finish, so the first pager already sees the
            // saved category and filter ids.
            load()
        }
    }

    /**
     * The range starts at the account maximum, so the first search is not narrowed by distance.
     */
    override var filterableLocation: AppLocation by mutableStateOf(getUserAppLocation())
    override var filterableRange: Double by mutableStateOf(IAccountClient.MAX_RANGE)
    override var filterableRangeMax: Double by mutableStateOf(IAccountClient.MAX_RANGE)

    /**
     * Cancelling before starting restarts the one-second countdown, so typing at 0.0 s, 0.4 s and
     * 0.8 s gives a single load at about 1.8 s.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    override val enabledFilterTabs: List<FilterViewTabItem> = listOf(
        FilterViewTabItem.Location,
        FilterViewTabItem.Interests
    )

    /**
     * Must be called from composition, because hiltViewModel and localThemeTemplate are only
     * available there; the result replaces filterables as a whole.
     */
    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        filterables = filterTabs.map {
            when (it) {
                FilterViewTabItem.Interests -> {
                    InterestsFilterable(
                        interestsFilterViewModel = hiltViewModel<InterestsFilterViewModel>().apply {
                            inboundSelectedIds = this@LocationSelectionViewModel.inboundSelectedIds
                            tagTheme = localThemeTemplate.current.profileInterestsTemplate()
                        }
                    )
                }

                FilterViewTabItem.Location -> {
                    LocationSearchFilterable(
                        locationSearchViewModel = hiltViewModel<LocationSearchViewModel>().apply {
                            // Range and its maximum are capped at the shared default, so a screen
                            // range of MAX_RANGE above that cap reaches the filter as the cap.
                            filterableRange = this@LocationSelectionViewModel.filterableRange.coerceAtMost(IViewModelLocationFilterable.defaultMaxRange)
                            filterableRangeMax = this@LocationSelectionViewModel.filterableRangeMax.coerceAtMost(IViewModelLocationFilterable.defaultMaxRange)

                            // Inside apply this checks the child's own location. Only an unset
                            // child gets this screen's location and a reload.
                            if (filterableLocation == null) {
                                filterableLocation =
                                    this@LocationSelectionViewModel.filterableLocation
                                load()
                            }
                        })
                }
            }
        }
    }

    /**
     * showLoadingDialog doubles as a busy flag, so a call that arrives while a reload runs is
     * dropped, not queued.
     */
    override suspend fun load() {
        if (!showLoadingDialog) {
            showLoadingDialog = true
            initPager()
            showLoadingDialog = false
        }
    }

    /**
     * Fetches one list from the repository with the same criteria as the pager, then replaces
     * selectableLocations with it.
     */
    suspend fun loadProperties() {
        retailerRepository.fetchRetailerLocations(
            accountId = loggedInUserProvider.loggedInUser.id,
            searchKeyword = searchValue,
            searchRange = filterableRange,
            categoryIds = searchCategoryIds,
            filterIds = searchFilterIds,
            sortField = RetailerSortFilter.DISTANCE,
            hasOffers = false,
            offset = 0,
            pageSize = propertyItems.size,
            location = filterableLocation?.toLocation()
        ).toList().let {
            this.selectableLocations = it
        }
        // Drops the selection once the refreshed list no longer contains it.
        if (!selectableLocations.contains(selectedLocation)) {
            selectedLocation = null
        }
    }


    /**
     * Each read maps the current itemPager's flow, so a collector started before a reload keeps
     * following the old pager.
     */
    override val propertiesFlow: Flow<PagingData<RetailerLocation>>
        get() = itemPager.flow.map { pagingData ->
            pagingData.map { retailerLocationEntity ->
                RetailerLocation.from(retailerLocationEntity)
            }
        }


    /**
     * The table is cleared before the new pager exists, so its paging source can never serve rows
     * from the previous search.
     */
    private suspend fun initPager() {
        selectedLocation = null
        dbHelper.tempDatabase.retailerDao().clearAll()
        this.itemPager = createItemPagerRetailer()
        refreshLazyPagingItems()
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun createItemPagerRetailer(): Pager<Int, RetailerLocationEntity> {
        // The getters read live ViewModel state, so the mediator sees the current keyword, range
        // and location whenever it asks, not values captured here.
        val searchParameters = object : IRetailerSearchParameters {
            override val categoryIds: List<Long>
                get() = searchCategoryIds
            override val filterIds: List<Long>
                get() = searchFilterIds
            override val ad_type: CreativeType
                get() = TODO("Not yet implemented")
            override val searchKeyword: String
                get() = this@LocationSelectionViewModel.searchValue

            override val location: Location?
                get() = filterableLocation?.toLocation()
            override val ads_mission_id: Long
                get() = TODO("Not yet implemented")
            override val ads_frequency: Int
                get() = TODO("Not yet implemented")
            override val hasOffers: Boolean
                get() = false
            override val audienceIds: List<Long>?
                get() = null
            override val accountId: Long
                get() = loggedInUserProvider.loggedInUser.id
            override val distanceUnit: DistanceUnit?
                get() = null
            override val searchRange: Double
                get() = filterableRange
            override val sortField: RetailerSortFilter
                get() = RetailerSortFilter.DISTANCE
            override val tags: List<String>
                get() = listOf()
            override val rowName: String?
                get() = null
            override val viewType: String?
                get() = null
        }
        val remoteMediator =
            RetailerRemoteMediator(
                retailerRepository,
                dbHelper,
                searchParameters = searchParameters
            )

        // The first load asks for 40 items, two pages of 20. With placeholders off, the list only
        // grows as real rows arrive.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 40
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                if (searchValue.isBlank()) {
                    dbHelper.tempDatabase.retailerDao()
                        .loadPagingSource(remoteMediator.keyValue)
                } else {
                    dbHelper.tempDatabase.retailerDao()
                        .loadPagingSource(remoteMediator.keyValue, "%$searchValue%")
                }
            }
        )
    }

    /**
     * The category id here is put into every search's category list at construction.
     */
    companion object {
        const val propertyCategoryId: Long = 133452L
    }
}
