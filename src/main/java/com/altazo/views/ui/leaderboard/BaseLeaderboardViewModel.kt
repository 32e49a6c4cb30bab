/*
 * Holds the state for a paged leaderboard screen, built from navigation arguments and the app
 * configuration. At construction it reads the rank types, sort field, ad mission id, ad type and
 * user id from the saved state, falling back to the logged-in user's id. refresh() finds the first
 * active leaderboard entry in the app config that matches those arguments. It copies that entry's
 * title, ad header, rank types, sort field and date range into state, fetches the user's own
 * ranking when no date range is set, then builds a fresh Pager and reloads the paging items.
 * getRankings() needs a refresh to have created the pager first, and auto refresh is stopped in
 * onCleared.
 */
package com.altazo.views.ui.leaderboard

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.ranking.RankingSource
import com.altazo.app_common.paging.ranking.RankingSourceItem
import com.altazo.app_common.paging.ranking.RankingSourceKey
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.helpers.StringHelper
import com.altazo.views.ui.utility.IUsesAdRepository
import com.altazo.views.ui.utility.IUsesRankingRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * isRefreshing and refreshLazyPagingItems are not declared here; they come from the inherited
 * interfaces and their delegated defaults.
 */
abstract class BaseLeaderboardViewModel(
    override val adRepository: AdRepository?,
    internal val applicationRepository: ApplicationRepository?,
    override val rankingRepository: RankingRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
    val application: Application
): ViewModel(),
    IUsesAdRepository,
    IUsesRankingRepository,
    IViewModelScope,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<RankingSourceItem> by DefaultLazyPagingItems<RankingSourceItem>(),
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshable()
{
    /**
     * Coroutines launched by refresh run in viewModelScope and are cancelled when the view model
     * is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope
    /**
     * lateinit, so reading it before a timer has been assigned throws.
     */
    override lateinit var refreshTimer: CountDownTimer
    // Compose state, so the list that collects the rankings recomposes once a refresh makes the pager.
    private var itemPager by mutableStateOf<Pager<RankingSourceKey, RankingSourceItem>?>(null)

    /**
     * Empty until a refresh matches a config entry and copies its title.
     */
    var title by mutableStateOf("")
    lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Both stay null until refresh; when either is null after refresh, the user's ranking is
     * fetched separately.
     */
    var startDate: Long? = null
    var endDate: Long? = null
    val REFRESH_SECONDS: Int = 60
    /**
     * 60 * 1000 = 60000 ms, multiplied as Int and then widened to Long.
     */
    val REFRESH_MILLISECONDS: Long = (REFRESH_SECONDS * 1000).toLong()

    override var refreshIntervalMillis: Long = REFRESH_MILLISECONDS

    var ad by mutableStateOf<HardcodedAdResponse?>(null)
    var userRanking by mutableStateOf<Ranking?>(null)

    /**
     * Stays false until a refresh finds a matching config entry, so check it before calling
     * getRankings.
     */
    val isItemPagerInitialized: Boolean get() =
        itemPager != null

    /**
     * Kept as the raw comma-separated string because refresh compares it whole against each config
     * entry's rankType.
     */
    private var rankTypeString: String = ""

    /**
     * The NULL entry stands for no sort field and is sent as null in requests.
     */
    var sortField: RankApiMap = RankApiMap.NULL

    var rankTypes: List<String> = emptyList()

    /**
     * -1L when the argument is absent; matched against the ad header's ads_mission_id.
     */
    private var adMissionId: Long = -1L

    private var adType: CreativeType = CreativeType.NULL

    /**
     * Stays -1L when neither the argument nor a logged-in user supplies an id.
     */
    var userId: Long = -1L

    private val allowInvalidUserToBeGenerated = true

    override fun onCleared() {
        super.onCleared()
        stopAutoRefresh()
    }

    init {
        // savedStateHandle may be null, so every read falls back to a default.
        rankTypeString = savedStateHandle?.get<String>("rank_types") ?: ""
        val sortFieldString = savedStateHandle?.get<String>("sort_field") ?: ""

        adMissionId = savedStateHandle?.get<Long>("ad_mission_id") ?: -1L

        // A missing or unrecognised ad type string becomes CreativeType.NULL.
        adType = CreativeType.valueOfOrNull(savedStateHandle?.get<String>("ad_type") ?: "") ?: CreativeType.NULL

        userId = savedStateHandle?.get<Long>("user_id") ?: -1L

        rankTypes = StringHelper.extractCommaSeparatedStrings(rankTypeString)

        sortField = RankApiMap.valueOfOrNull(sortFieldString) ?: RankApiMap.NULL

        // An explicit user_id argument takes precedence over the logged-in user.
        if(userId == -1L){
            userId = loggedInUserProvider?.getLoggedInUser()?.id ?: -1L
        }
    }

    override fun refresh() {
        // Skips overlapping refreshes; the flag is cleared on both exits of the coroutine.
        if(isRefreshing){
            return
        }
        isRefreshing = true
        rankingRepository?.clearCache()
        scope.launch{
            val config = applicationRepository!!.getAppConfigResponse()
            // All five conditions must hold and the first match wins; for example, the saved "a,b"
            // matches only an entry whose rankType is exactly "a,b", in that order.
            val topRankItem = config.leaderboardList.firstOrNull { response -> response.rankType == rankTypeString && response.sortField == sortField && response.header.ads_mission_id == adMissionId && response.header.ad_type == adType && response.active }

            // With no match, earlier state is kept and no pager is built, so a first refresh like
            // this leaves isItemPagerInitialized false.
            if(topRankItem == null){
                isRefreshing = false
                return@launch
            }


            // An invalid header leaves the previous ad in place.
            if(topRankItem.header.isValid){
                ad = topRankItem.header
            }

            title = topRankItem.title

            // Values from the config entry replace those read from the saved state.
            rankTypes = topRankItem.rankTypes()

            sortField = topRankItem.sortField

            startDate = topRankItem.startDate
            endDate = topRankItem.endDate


            // Without a fixed date range, the user's own ranking is fetched separately
            if(startDate == null || endDate == null) {
                // Asks for page 0 with one item in global mode; empty rank types and the NULL sort
                // field are sent as null.
                val userRanking = rankingRepository!!.fetchUserRanking(
                    userId,
                    0,
                    perPage = 1,
                    rankTypes = rankTypes.ifEmpty { null },
                    rankMode = RankMode.GLOBAL,
                    sortByRankType = true,
                    sortField = if (sortField == RankApiMap.NULL) null else sortField,
                )


                // When a date range is set, this whole block is skipped and userRanking keeps its
                // previous value.
                if (userRanking.isValid()) {
                    this@BaseLeaderboardViewModel.userRanking = userRanking
                } else {
                    this@BaseLeaderboardViewModel.userRanking =
                        if (allowInvalidUserToBeGenerated) {
                            // Placeholder row for the logged-in user with the no_rank text, a
                            // score of 0 and the rank types joined, so ["a","b"] becomes "a,b".
                            Ranking("Faked").also {
                                it.owner = loggedInUserProvider!!.getLoggedInUser()
                                it.rank = application.getString(R.string.no_rank)
                                it.rankType = rankTypes.joinToString(separator = ",")
                                it.scoreValue = 0L
                            }
                        } else null
                }

            }

            // Each page and the initial load hold 100 items, and the initial key carries the same
            // filters as above. Paging calls the factory again for every new RankingSource it
            // needs.
            itemPager = Pager(
                config = PagingConfig(
                    pageSize = 100,
                    initialLoadSize = 100
                ),
                initialKey = RankingSourceKey(
                    accountId = userId,
                    rankTypes = rankTypes.ifEmpty { null },
                    leaderboardMode = RankMode.GLOBAL,
                    sortField = if(sortField == RankApiMap.NULL) null else sortField,
                    startDate = startDate,
                    endDate = endDate
                ),
                pagingSourceFactory = {
                    RankingSource(rankingRepository!!)
                }
            )
            // The paging items are reloaded before isRefreshing is cleared.
            refreshLazyPagingItems()
            isRefreshing = false
        }

    }

    /**
     * Throws if no pager exists yet; check isItemPagerInitialized first.
     */
    fun getRankings(): Flow<PagingData<RankingSourceItem>> {
        return itemPager!!.flow
    }

    fun isAdValid(): Boolean {
        // True only for a valid header whose ads_frequency is above zero.
        return ad?.isValid == true && ad?.ads_frequency!! > 0
    }

    fun isUserRankingValid(): Boolean {
        // False when no user ranking has been set.
        return userRanking?.isValid() == true
    }

}
