/*
 * Abstract view model that keeps Compose-observable state for a list of worlds: search fields,
 * user and world totals, refresh flags, and error and enter-world messages. A Pager built during
 * construction pages WorldEntity rows out of the local database's active-worlds DAO, with a
 * WorldRemoteMediator attached. Each time the Pager builds a paging source, it picks a filtered or
 * unfiltered query based on the current searchValue. refresh() writes the world list to the
 * database, reloads the totals, and then refreshes the paging items, skipping the call while an
 * earlier refresh is still running. List state, paging items and refresh plumbing are delegated to
 * default implementations.
 */
package com.altazo.views.ui.activeworlds

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.activeworlds.World
import com.altazo.app_common.datamodel.activeworlds.WorldEntity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.activeworlds.WorldRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseWorldListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider?,
    val dbHelper: DatabaseHelper?,
    val application: Application?,
    val contentRepository: ContentRepository?,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<WorldEntity> by DefaultLazyPagingItems(),
    ISearchViewModel,
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshable() {

    /**
     * Assigned by initPager from init; worlds reads its flow, and isItemPagerInitialized lets
     * callers check it first.
     */
    private lateinit var itemPager: Pager<Int, WorldEntity>

    lateinit var navigationSettings: MasterNavigationSettings

    lateinit var onWorldEntered: (World, Content) -> Unit

    /**
     * Each property below is backed by a mutableStateOf, so Compose readers of the getter
     * recompose whenever the setter runs.
     */
    private val totalUsersCountState = mutableStateOf(0)
    var totalUsersCount: Int
        get() = totalUsersCountState.value
        set(value) {
            totalUsersCountState.value = value
        }

    private val totalWorldCountState = mutableStateOf(0)
    var totalWorldCount: Int
        get() = totalWorldCountState.value
        set(value) {
            totalWorldCountState.value = value
        }

    private val searchActiveState = mutableStateOf(false)
    override var searchActive: Boolean
        get() = searchActiveState.value
        set(value) {
            searchActiveState.value = value
        }

    private val searchIsErrorState = mutableStateOf(false)
    override var searchIsError: Boolean
        get() = searchIsErrorState.value
        set(value) {
            searchIsErrorState.value = value
        }

    private val searchValueState = mutableStateOf("")
    override var searchValue: String
        get() = searchValueState.value
        set(value) {
            searchValueState.value = value
        }

    private val hideImeForSearchState = mutableStateOf(false)
    override var hideImeForSearch: Boolean
        get() = hideImeForSearchState.value
        set(value) {
            hideImeForSearchState.value = value
        }

    /**
     * This is the starting value only, since init passes 15_000L to updateRefreshFrequency in a
     * coroutine.
     */
    override var refreshIntervalMillis = 30_000L //1/2 a minute default

    override lateinit var refreshTimer: CountDownTimer

    /**
     * Holds the running refresh coroutine so refresh() can tell whether one is still in progress.
     */
    private var refreshJob: Job? = null

    private val isRefreshingState = mutableStateOf(false)
    override var isRefreshing: Boolean
        get() = isRefreshingState.value
        set(value) {
            isRefreshingState.value = value
        }

    private val isRefreshEnabledState = mutableStateOf(true)
    override var isRefreshEnabled: Boolean
        get() = isRefreshEnabledState.value
        set(value) {
            isRefreshEnabledState.value = value
        }

    private val errorMsgState = mutableStateOf("")
    var errorMsg: String
        get() = errorMsgState.value
        set(value) {
            errorMsgState.value = value
        }

    init {
        // Runs first so the Pager exists before anything reads worlds.
        initPager()

        viewModelScope.launch {
            updateRefreshFrequency(15_000L)
        }
    }

    override fun refresh() {
        // A null or finished job starts a new refresh, but an active one makes the call a no-op,
        // so two quick pull-to-refresh gestures produce one refresh.
        if (refreshJob?.isActive != true) {
            refreshJob = viewModelScope.launch {
                // Stays true across both steps so the UI shows one continuous refreshing state.
                isRefreshing = true

                refreshWorldList()
                // Runs after the database write and the count updates, so the reloaded pages see
                // the stored rows.
                refreshLazyPagingItems()

                isRefreshing = false
            }
        }
    }

    override fun stopSearch() {

    }

    override fun runSearch() {
        // Searching just refreshes the paging items, because the pagingSourceFactory in initPager
        // reads searchValue each time it builds a source.
        refreshLazyPagingItems()
    }

    private fun initPager() {
        // Both the first load and every later page hold up to 1,000 worlds, and without
        // placeholders the list only contains loaded rows.
        val pagingConfig = PagingConfig(
            pageSize = 1_000, enablePlaceholders = false, initialLoadSize = 1_000
        )
        val worldListRemoteMediator =
            WorldRemoteMediator(dbHelper!!)

        itemPager = Pager(
            config = pagingConfig, remoteMediator = worldListRemoteMediator, pagingSourceFactory = {
                if (searchValue.isBlank()) dbHelper.appDatabase.activeWorldsDao()
                    .loadWorldListPagingSource()
                else dbHelper.appDatabase.activeWorldsDao()
                    .loadWorldListPagingSource("%$searchValue%")
            })
    }

    fun isItemPagerInitialized() = this::itemPager.isInitialized

    private suspend fun refreshWorldList() {
        val result = emptyList<World>()

        LogCat.d(TAG, "Total world result count: ${result.size}")

        dbHelper?.appDatabase!!.activeWorldsDao().insertWorldsWithExtraData(result)

        // Both totals are read back from the DAO after the insert, so they reflect what the
        // database holds rather than the fetched list.
        totalWorldCount = dbHelper.appDatabase.activeWorldsDao().getTotalWorldCount()
        totalUsersCount = dbHelper.appDatabase.activeWorldsDao().getTotalUsersCount()
    }

    val worlds: Flow<PagingData<WorldEntity>>
        get() = itemPager.flow

    private val awEnterWorldStateMsgState = mutableStateOf("")
    var awEnterWorldStateMsg: String
        get() = awEnterWorldStateMsgState.value
        set(value) {
            awEnterWorldStateMsgState.value = value
        }

    fun onWorldClicked(context: Context, world: World): () -> Unit = {
        viewModelScope.launch {
        }
    }

    override fun onCleared() {
        super.onCleared()

    }

    companion object {
        /**
         * Tag used for the LogCat messages of this class.
         */
        private val TAG: String = BaseWorldListViewModel::class.java.simpleName
    }

}
