/*
 * Backs a people search screen with Compose state for search text, view mode, filters and map
 * items, and turns each search into a Paging pager over a temporary database table. runSearch
 * restarts a one-second timer whose finish calls loadUsers, while refresh calls loadUsers at once.
 * loadUsers clears the temp users and remote keys, builds a pager whose UserRemoteMediator takes
 * the current keyword, range, location, account and audience ids, re-collects the paging items and
 * rebuilds the map items from that pager. The pager captures those filter values when it is built,
 * so later changes take effect only on the next loadUsers. buildFilterables creates the Location
 * and Interests filter view models through Hilt, seeded from this view model's range, location and
 * interest ids.
 */
package com.altazo.views.ui.user.search

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.api.IAccountClient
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
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.map.IMapViewViewModel
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.map.mappables.PeopleMappable
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * Several interfaces are satisfied by delegating to default objects created once per instance.
 * createItemPager dereferences userRepository with !!, so a subclass that lets loadUsers run must
 * pass a non-null repository.
 */
abstract class BasePeopleSearchViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val userRepository: UserRepository? = null,
    val dbHelper: DatabaseHelper,
    application: Application? = null
) : ViewModel(),
    IUsesMasterNavigationSettings,
    IViewModelPeopleSearchModeView,
    ILoggedInUserProvider by loggedInUserProvider,
    ISearchViewModel,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<UserEntity> by DefaultLazyPagingItems<UserEntity>(),
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    IFilterViewModel,
    IMapViewViewModel,
    ILazyItemPager<UserEntity> by DefaultLazyItemPager<UserEntity>() {

    /**
     * Read by navigateToProfile, so it must be assigned before navigation or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Coroutines launched through scope, such as wipeUsers and getUsers' cache, are cancelled when
     * this view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    //People Search Mode View stuff
    private val currentSearchModeViewState =
        mutableStateOf(IViewModelPeopleSearchModeView.PeopleSearchModeView.List)
    /**
     * Each property here is backed by a mutableStateOf, so Compose readers recompose when it
     * changes; the mode starts as List.
     */
    override var currentSearchModeView: IViewModelPeopleSearchModeView.PeopleSearchModeView
        get() = currentSearchModeViewState.value
        set(value) {
            currentSearchModeViewState.value = value
        }

    //Search stuff
    private val hideImeForSearchState = mutableStateOf(false)
    override var hideImeForSearch: Boolean
        get() = hideImeForSearchState.value
        set(value) {
            hideImeForSearchState.value = value
        }

    private val searchIsErrorState = mutableStateOf(false)
    override var searchIsError: Boolean
        get() = searchIsErrorState.value
        set(value) {
            searchIsErrorState.value = value
        }

    private val searchActiveState = mutableStateOf(false)
    override var searchActive: Boolean
        get() = searchActiveState.value
        set(value) {
            searchActiveState.value = value
        }

    private val searchValueState = mutableStateOf("")
    override var searchValue: String
        get() = searchValueState.value
        set(value) {
            searchValueState.value = value
        }

    /**
     * The tick interval equals the total time, so onTick does nothing useful and onFinish fires
     * about one second after start.
     */
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            loadUsers()
        }
    }

    /**
     * Cancelling before starting debounces: five calls in quick succession yield one loadUsers,
     * one second after the last call.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Cancelling first keeps a pending countdown from calling loadUsers after the view model is
     * cleared.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    override fun refresh() {
        loadUsers()
    }

    //Filter stuff
    private val showFilterState = mutableStateOf(false)
    override var showFilter: Boolean
        get() = showFilterState.value
        set(value) {
            showFilterState.value = value
        }

    /**
     * A new list is built on each read, always Location then Interests.
     */
    override val enabledFilterTabs: List<FilterViewTabItem> get() = listOf(
        FilterViewTabItem.Location,
        FilterViewTabItem.Interests
    )

    private val filterablesState = mutableStateOf(listOf<IFilterable>())
    override var filterables: List<IFilterable>
        get() = filterablesState.value
        set(value) {
            filterablesState.value = value
        }

    /**
     * Must be called from composition because buildFilterables uses hiltViewModel and
     * LocalThemeTemplate.current; it reassigns filterables on every recomposition.
     */
    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        this.filterables = buildFilterables(this, filterTabs)
    }

    /**
     * Seeded during construction from getUserAppLocation, so that call runs before subclass
     * initializers.
     */
    private val filterableLocationState = mutableStateOf(getUserAppLocation())
    override var filterableLocation: AppLocation
        get() = filterableLocationState.value
        set(value) {
            filterableLocationState.value = value
        }

    /**
     * Both the current range and its maximum start at IAccountClient.MAX_RANGE.
     */
    private val filterableRangeState = mutableStateOf(IAccountClient.MAX_RANGE)
    override var filterableRange: Double
        get() = filterableRangeState.value
        set(value) {
            filterableRangeState.value = value
        }

    private val filterableRangeMaxState = mutableStateOf(IAccountClient.MAX_RANGE)
    override var filterableRangeMax: Double
        get() = filterableRangeMaxState.value
        set(value) {
            filterableRangeMaxState.value = value
        }

    /**
     * The qualified super call selects the default body declared in IViewModelLocationFilterable.
     */
    override fun getUserAppLocation(): AppLocation =
        super<IViewModelLocationFilterable>.getUserAppLocation()

    override val specialFilterIds: MutableList<Long> = mutableStateListOf()

    /**
     * Plain field, not Compose state: it is read by createItemPager as the audience ids and by
     * buildFilterables to seed the interests filter.
     */
    override var inboundSelectedIds: List<Long> = listOf()

    /***User Stuff***/
    fun loadUsers() {
        // Set before launching so the refreshing flag is visible immediately, not only once the
        // coroutine starts.
        isRefreshing = true
        viewModelScope.launch {
            // Order matters: old rows are removed before the new pager exists, the new pager
            // exists before it is collected, and mappables are built last so they wrap the new
            // pager.
            clearUsers()
            initPager()
            // Only re-collected from the new pager: refreshing the old items would rerun the old
            // search's mediator, which refills the shared temp table with its own results.
            refreshLazyPagingItems(reloadCollected = false)
            buildMappablesInternal()
            isRefreshing = false
        }
    }

    private fun initPager() {
        this.itemPager = createItemPager()
    }

    /**
     * The first load requests 20 rows and each later page 10, with no placeholders for unloaded
     * rows.
     */
    private fun createItemPager(): Pager<Int, UserEntity> {
        // Items are always read from the temp database that the mediator fills, never straight
        // from the network. The mediator reloads this pager's list after each page it stores.
        val sources = InvalidatingPagingSourceFactory { dbHelper.tempDatabase.userDao().loadUserPagingSource() }
        // invalidate on the factory invalidates every source it produced, so each stored page
        // makes Paging open a fresh DAO source over the updated table.
        return Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = UserRemoteMediator(
                userRepository = userRepository!!,
                dbHelper = dbHelper,
                accountId = loggedInUserProvider.getLoggedInUser().id,
                keyword = searchValue,
                distance = filterableRange,
                audienceIds = inboundSelectedIds,
                location = filterableLocation?.toLocation()
            ).apply { onPageStored = sources::invalidate },
            pagingSourceFactory = sources
        )
    }

    /**
     * Fire-and-forget variant of clearUsers; it leaves the current pager in place.
     */
    fun wipeUsers() {
        scope.launch {
            clearUsers()
        }
    }

    /**
     * Empties the temp user rows and then the mediator's remote keys; being suspend, callers need
     * a coroutine.
     */
    suspend fun clearUsers() {
        dbHelper.tempDatabase.userDao().clearUsers()
        dbHelper.tempDatabase.userDao().clearRemoteUserKeys()
    }

    /**
     * itemPager is read at call time, so a flow obtained before loadUsers replaces the pager keeps
     * following the old pager; cachedIn shares it within scope.
     */
    fun getUsers(): Flow<PagingData<UserEntity>> = itemPager.flow.cachedIn(scope)

    /**Mappable**/
    private val maxItemsPerMappableState = mutableStateOf(-1)
    /**
     * Starts at -1 and, like the other map fields, is read through IMapViewViewModel.
     */
    override var maxItemsPerMappable: Int
        get() = maxItemsPerMappableState.value
        set(value) {
            maxItemsPerMappableState.value = value
        }

    private val mappablesNeedUpdateState = mutableStateOf(true)
    override val mappablesNeedUpdate: Boolean
        get() = mappablesNeedUpdateState.value
    override var mappables: List<IMappable> = mutableStateListOf()
    /**
     * Recomputed on every read by concatenating each mappable's items in list order.
     */
    override val mappableItems: List<MappableItem>
        get() {
            val mappableItems = mutableListOf<MappableItem>()
            mappables.forEach { mappable ->
                mappableItems.addAll(mappable.mappableItems)
            }
            return mappableItems
        }

    /**
     * Replaces the list with a single PeopleMappable wrapping the current pager and this view
     * model.
     */
    private fun buildMappablesInternal() {
        mappables = listOf(
            PeopleMappable(
                itemPager,
                this
            )
        )
    }

    /**
     * Runs on the main dispatcher in GlobalScope, so the launch is not tied to viewModelScope; it
     * navigates by userId.
     */
    fun navigateToProfile(user: UserEntity) {
        GlobalScope.launch(Dispatchers.Main) {
            navigationSettings.toProfile(user.userId)
        }
    }

}

/**
 * The filterables of [filterTabs] for [viewModel], in tab order, seeded from its range, location and
 * selected interests.
 */
@Composable
internal fun <T> buildFilterables(viewModel: T, filterTabs: List<FilterViewTabItem>): List<IFilterable>
    where T : IViewModelLocationFilterable, T : IViewModelInterestFilterable {
    val filterables: MutableList<IFilterable> = mutableListOf()
    filterTabs.forEach { filterTabItem ->
        when (filterTabItem) {
            // hiltViewModel returns the view model stored for the current owner, so recompositions
            // reuse one instance.
            FilterViewTabItem.Location -> {
                val filterable = hiltViewModel<LocationSearchViewModel>()
                // The range is capped at defaultMaxRange: a view model range above that cap is
                // seeded as the cap itself.
                filterable.filterableRange =
                    min(
                        (viewModel as? IViewModelLocationFilterable)?.filterableRange
                            ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange
                    )
                // The maximum range is capped the same way.
                filterable.filterableRangeMax =
                    min(
                        (viewModel as? IViewModelLocationFilterable)?.filterableRangeMax
                            ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange
                    )
                // Location is copied and loaded only when the filter has none, so a reused filter
                // keeps its location and load runs once for it.
                if (filterable.filterableLocation == null) {
                    filterable.filterableLocation =
                        (viewModel as IViewModelLocationFilterable).filterableLocation
                    filterable.load()
                }

                filterables.add(LocationSearchFilterable(filterable))
            }

            FilterViewTabItem.Interests -> {
                // The interests filter gets this view model's selected ids and the profile
                // interests theme from the current composition.
                val filterable = hiltViewModel<InterestsFilterViewModel>()
                filterable.inboundSelectedIds = viewModel.inboundSelectedIds
                filterable.tagTheme =
                    LocalThemeTemplate.current.profileInterestsTemplate()
                filterables.add(InterestsFilterable(filterable))
            }
        }
    }
    // Holds one filterable per requested tab, in the order of filterTabs.
    return filterables
}
