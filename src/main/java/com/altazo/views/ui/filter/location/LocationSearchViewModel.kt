/*
 * Backs a location search screen whose results come from a paged location source. Search text,
 * error, active and keyboard flags, the filter location and the search range are all held in
 * Compose state, so the UI recomposes when any of them changes. Calling runSearch restarts a
 * one-second timer, and when it finishes the keyboard is hidden and refresh is called. Refresh
 * replaces itemPager with a new Pager whose first key holds the logged-in user's id, the filter
 * location, the search text and the range. The screen reads results through locations, which takes
 * the flow of whichever pager is current at the time.
 */
package com.altazo.views.ui.filter.location

import android.app.Application
import android.os.CountDownTimer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.location.LocationSource
import com.altazo.app_common.paging.location.LocationSourceItem
import com.altazo.app_common.paging.location.LocationSourceKey
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.api.ILocationClient
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.repository.location.LocationRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.search.ISearchViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Refresh state, list state and paging-item state come from the Default objects named in the by
 * clauses. The repository may be null, but any pager built here calls locationRepository!! when it
 * creates its source, so loading throws NullPointerException without a repository.
 */
@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    private val locationRepository: LocationRepository? = null,
    val application: Application? = null,
) : ViewModel(), ISearchViewModel, IViewModelLocationFilterable,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<LocationSourceItem> by DefaultLazyPagingItems()
{
    /**
     * ILazyPagingItems By Default provides:
     *      var isLoadingRefresh: Boolean
            var isLoadingPrepend: Boolean
            var isLoadingAppend: Boolean
            var loadAttempted: Boolean
            var retryCount: Int
     */

    /**
     * IViewModelRefreshable By Default provides:
     *      var isRefreshEnabled: Boolean
            var isRefreshing: Boolean
            var refreshIndicatorYOffset: Dp
     */

    /**
     * ILazyListState By Default provides:
     *      var lazyListState: LazyListState
     */

    // ISearchViewModel
    //***********************************************************************************************

    private val searchIsErrorState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Each search field is a plain property over a MutableState, so Compose readers see every
     * write.
     */
    override var searchIsError: Boolean
        get() = searchIsErrorState.value
        set(value) { searchIsErrorState.value = value }

    private val searchValueState: MutableState<String> = mutableStateOf("")
    /**
     * Whatever this holds when load runs becomes the keyword of the new paging key.
     */
    override var searchValue: String
        get() = searchValueState.value
        set(value) { searchValueState.value = value }

    private val searchActiveState: MutableState<Boolean> = mutableStateOf(false)
    override var searchActive: Boolean
        get() = searchActiveState.value
        set(value) { searchActiveState.value = value }

    private val hideImeForSearchState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Only the timer's onFinish sets this to true in this class.
     */
    override var hideImeForSearch: Boolean
        get() = hideImeForSearchState.value
        set(value) { hideImeForSearchState.value = value }

    // debounces the search: runs once a second after the last input
    private val searchDelay = object : CountDownTimer(
        1000L,
        1000L
    ) {
        // The tick interval equals the whole duration, so this is left empty and only onFinish
        // does any work.
        override fun onTick(millisUntilFinished: Long) {

        }
        // After the timer finishes, the search runs through refresh, so the pager is rebuilt with
        // the current search text.
        override fun onFinish() {
            hideImeForSearch = true
            refresh()
        }
    }
    override fun stopSearch() {
        searchDelay.cancel()
    }
    /**
     * Cancelling first makes every call push the finish back to one second after the latest call.
     * For example, calls 300 ms apart at 0, 300 and 600 ms give a single refresh at about 1600 ms.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    //***********************************************************************************************


    // IViewModelLocationFilterable
    //***********************************************************************************************

    private val filterableLocationState: MutableState<AppLocation> = mutableStateOf(getUserAppLocation())
    /**
     * Starts at the user's own location.
     */
    override var filterableLocation: AppLocation
        get() = filterableLocationState.value
        set(value) { filterableLocationState.value = value }

    /**
     * Starts at defaultMaxRange and is used as searchRange in the key that load builds.
     */
    private val filterableRangeState = mutableStateOf(
        IViewModelLocationFilterable.defaultMaxRange
    )
    override var filterableRange: Double
        get() = filterableRangeState.value
        set(value) { filterableRangeState.value = value }

    /**
     * Starts at the same default as filterableRange.
     */
    private val filterableRangeMaxState = mutableStateOf(
        IViewModelLocationFilterable.defaultMaxRange
    )
    override var filterableRangeMax: Double
        get() = filterableRangeMaxState.value
        set(value) { filterableRangeMaxState.value = value }

    //***********************************************************************************************


    // IViewModelRefreshable
    //***********************************************************************************************

    override fun onValueChange(value: String) {
        // Uses the default implementation from ISearchViewModel, named explicitly with
        // super<ISearchViewModel>.
        super<ISearchViewModel>.onValueChange(value)
    }

    /**
     * Clearing the search also goes through the ISearchViewModel default implementation.
     */
    override fun performClearSearch() {
        super<ISearchViewModel>.performClearSearch()
    }

    /**
     * A load called while isRefreshing is true is dropped, not queued. The new pager always starts
     * at offset 0 and uses pages of 10 items, with a first load of 20.
     */
    fun load() {
        if (!isRefreshing) {
            viewModelScope.launch {
                isRefreshing = true

                // reset paging data
                itemPager = Pager(
                    config =  PagingConfig(
                        pageSize = 10,
                        initialLoadSize = 20
                    ),
                    initialKey = LocationSourceKey(
                        accountId = loggedInUserProvider.getLoggedInUser().id,
                        selectedMapLocation = filterableLocation.toLocation(),
                        keyword = searchValue,
                        searchRange = filterableRange,
                        0
                    ),
                    pagingSourceFactory = {
                        LocationSource(locationRepository = locationRepository!!)
                    }
                )

                // updates lazyPagingItems
                refreshLazyPagingItems()

                // Clearing the flag lets the next refresh or timed search build a new pager.
                isRefreshing = false
            }
        }
    }
    /**
     * Pull-to-refresh and the search timer both end here, so either one throws away the current
     * pager.
     */
    override fun refresh() {
        load()
    }
    //***********************************************************************************************


    // ILazyPagingItems
    //***********************************************************************************************

    var itemPager: Pager<LocationSourceKey, LocationSourceItem> by mutableStateOf(
        Pager(
            config =  PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = LocationSourceKey(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                selectedMapLocation = filterableLocation.toLocation(),
                keyword = searchValue,
                searchRange = ILocationClient.MAX_RANGE,
                0
            ),
            pagingSourceFactory = {
                LocationSource(locationRepository = locationRepository!!)
            }
        )
    )

    /**
     * The first pager was built with ILocationClient.MAX_RANGE, and load replaces it right away
     * with one that uses filterableRange.
     */
    init {
        load()
    }

    /**
     * This getter reads itemPager on every access, so a flow collected before a load keeps the old
     * pager's data until locations is read again.
     */
    val locations: Flow<PagingData<LocationSourceItem>>
        get() = itemPager.flow

}
