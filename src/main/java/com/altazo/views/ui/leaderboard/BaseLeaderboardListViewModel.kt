/*
 * Backs a leaderboard list screen. refresh clears the ranking cache, loads the app config on the
 * ViewModel scope, and publishes the active leaderboards in order plus a header ad as Compose
 * state. The user id is fixed at construction and forwarded when a leaderboard is opened.
 * navigationSettings must be assigned before any click or back handler runs, and auto refresh
 * stops when the ViewModel is cleared.
 */
package com.altazo.views.ui.leaderboard

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedLeaderboardAdResponse
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.utility.IUsesAdRepository
import com.altazo.views.ui.utility.IUsesRankingRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultLeaderboardParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseLeaderboardListViewModel(
    override val adRepository: AdRepository?,
    internal val applicationRepository: ApplicationRepository?,
    override val rankingRepository: RankingRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
) : ViewModel(), IUsesAdRepository, IUsesRankingRepository, IViewModelScope,
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshable() {

    /**
     * The screen must set this before onClickLeaderboard or onBack, or the lateinit read throws.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var refreshTimer: CountDownTimer
    /**
     * The auto-refresh period is one minute (60000 ms).
     */
    override var refreshIntervalMillis: Long = 60000L

    var userId: Long = -1

    /**
     * Compose-observable state that each refresh replaces wholesale so the list recomposes.
     */
    var leaderboardList: List<HardcodedLeaderboardAdResponse> by mutableStateOf(mutableStateListOf())
    var ad by mutableStateOf<HardcodedAdResponse?>(null)

    init {
        // Prefers the "user_id" navigation argument, then the logged-in user, then -1; for
        // example, with no argument and logged-in user 42 it gives 42.
        userId = savedStateHandle?.get<Long>("user_id") ?: loggedInUserProvider?.loggedInUser?.id ?: -1
    }

    override fun onCleared() {
        super.onCleared()
        stopAutoRefresh()
    }

    override fun refresh() {
        // Drops overlapping calls while a load is in flight; the flag is cleared only after the
        // new list and ad are set.
        if (isRefreshing) return
        isRefreshing = true
        // Cleared first so ranking screens opened afterwards fetch fresh data.
        rankingRepository?.clearCache()
        scope.launch {
            // Runs on viewModelScope, so the load is cancelled if the ViewModel is cleared
            // mid-request.
            val result = applicationRepository!!.getAppConfigResponse()
            // Only active leaderboards, in their configured order
            leaderboardList = result.leaderboardList.filter { it.active }.sortedBy { it.order }
            ad = result.leaderboardView.header
            isRefreshing = false
        }
    }

    /**
     * Forwards the item's rank type, sort field name, mission id and ad type name, with this
     * screen's userId, to the leaderboard destination.
     */
    fun onClickLeaderboard(leaderboardItem: HardcodedLeaderboardAdResponse) =
        navigationSettings.toLeaderboard(
            DefaultLeaderboardParameters(
                leaderboardItem.rankType,
                leaderboardItem.sortField.name,
                leaderboardItem.header.ads_mission_id,
                leaderboardItem.header.ad_type.name,
                userId
            )
        )

    fun onBack() = navigationSettings.onBack()

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * True only when the header ad reports isValid and its ads_frequency is above zero.
     */
    fun isAdValid() = ad?.isValid == true && ad?.ads_frequency!! > 0
}
