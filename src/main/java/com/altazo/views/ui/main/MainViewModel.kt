/*
 * ViewModel for the main screen that holds the Compose state for the bottom navigation,
 * notification badge, live stream button, shop badge and signup interstitial. On construction it
 * registers a batch analytics listener, loads a settings snapshot, decides whether the
 * interstitial shows, logs the initial tab's analytic and applies the notification refresh
 * interval from app config. refresh() then updates the notification count and the live stream
 * state in turn. The host must assign initialBottomNavItem and internalNavigationSettings early:
 * the init coroutine and the click and analytics callbacks read them, and reading one before it is
 * set throws.
 */
package com.altazo.views.ui.main

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.help.AccountHelp
import com.altazo.common.services.AnalyticBatchService
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.data.AnalyticListResponse
import com.altazo.sdk.data.AnalyticShortResponse
import com.altazo.sdk.exceptions.AltazoException
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AnalyticSummaryResponse
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateGroup
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateInfluencer
import com.altazo.views.ui.view_model.interfaces.IDisplayLiveStream
import com.altazo.views.ui.view_model.interfaces.IDisplayShopButton
import com.altazo.views.ui.view_model.interfaces.IDisplaysSignupInterstitial
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultBadgesEarnedParameters
import com.altazo.views.utility.navigation.defaults.DefaultLiveStreamParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Holds state and logic for the main composable and helps it navigate
 * to the other composables of the app.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider? = null,
    val applicationRepository: ApplicationRepository? = null,
    val notificationRepository : NotificationRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val liveStreamRepository: LiveStreamRepository? = null,
    val dbHelper: DatabaseHelper? = null,
    savedStateHandle : SavedStateHandle,
    application: Application): ViewModel()
    , IDisplayLiveStream
    , IDisplayShopButton
    , IDisplayCreateGroup
    , IDisplayCreateInfluencer
    , IAppBarComposerManager
    , IViewModelAutoRefreshable
    , IViewModelRefreshable
    by DefaultRefreshable()
    , IViewModelGuestAccountable {

    lateinit var bottomSheetNavigator : BottomSheetNavigator

    // The click handlers and the analytics listener read internalNavigationSettings, so it must be
    // set before any of them can fire.
    lateinit var mainNavigationSettings: MainNavigationSettings
    lateinit var masterNavigationSettings : MasterNavigationSettings
    lateinit var internalNavigationSettings : MasterNavigationSettings

    // Read and written by resetCollapsableValues, which moves this value toward zero.
    var collapsableBottomNavOffsetHeightPx by mutableStateOf(0f)

    // Starts from the logged-in user's photo URL, or empty when there is none; updateProfileImage
    // re-reads it later.
    var profileImage : String by mutableStateOf(loggedInUserProvider?.loggedInUser?.photoUrl ?: "" )

    var bottomNavBarHeightPx by mutableStateOf(0)

    override lateinit var refreshTimer: CountDownTimer

    // Returns whatever lambda the onScrollDeltaChanged property holds at call time, so a caller
    // that stores the result does not see later reassignments of that property.
    fun onScrollDeltaChanged(): (Float) -> Unit = onScrollDeltaChanged

    // Badge text written by refreshNotificationBadgeCount, capped at "99+".
    var notificationCount : String by mutableStateOf("")

    var showNotificationBadge : Boolean by mutableStateOf(false)

    // Default of 30 seconds, used until the init coroutine applies the interval from app config.
    override var refreshIntervalMillis: Long = 30000L

    var fullExpandedSheets by mutableStateOf(false)

    var currentRoute : String? by mutableStateOf(null)

    var currentTabRoute : String? by mutableStateOf(null)

    var currentTabIndex : Int? by mutableStateOf(0)

    lateinit var initialBottomNavItem: BottomNavItem

    /** The bottom item route that Main's route or deep link names to open on, if any. */
    val landingViewName: String? = savedStateHandle[Screen.Main.ARG_LANDING_VIEW_NAME]
    
    override var showLiveStreamButton: Boolean by mutableStateOf(true)

    override var liveStreamActive: Boolean by mutableStateOf(false)

    override var showCreateGroupIcon: Boolean by mutableStateOf(true)

    override var showCreateInfluencerIcon: Boolean by mutableStateOf(true)

    override var whoCanCreate: IDisplayCreateInfluencer.WhoCanCreate by mutableStateOf(IDisplayCreateInfluencer.WhoCanCreate.Executives)

    // Replaced in init by the cart item count flow when the database is available.
    override var shopBadgeCountFlow : Flow<Int> = flowOf(0)

    override val showShopButton: Boolean
        get() = true

    var onScrollDeltaChanged : (Float) -> Unit = {

    }

    override var appBarComposer: AppBarComposer? by mutableStateOf<AppBarComposer?>(MainAppBarComposer(this))

    var appCanLiveStream by mutableStateOf(false)

    // A blank Content until refreshLiveButtonStatus replaces it with fetched data.
    var appLiveStreamData: ILiveStream = Content()

    // Because showSignupInterstitial lives on the companion object, one value is shared by every
    // MainViewModel instance in the process and outlives any single instance.
    companion object: IDisplaysSignupInterstitial {
        val TAG: String = MainViewModel::class.java.simpleName
        override var showSignupInterstitial
            by mutableStateOf(false)
    }

    // The same key is used both to register and to unregister, so the two calls pair up in the
    // app-wide manager.
    private val batchAnalyticsListenerName: String = "MainViewModelBatchAnalyticsListener"

    init {
        registerBatchAnalyticListener()
        // Initialize the shop badge count flow if dbHelper is available
        shopBadgeCountFlow = dbHelper?.appDatabase?.shoppingCartDao()?.getTotalItemsCountFlow() ?: flowOf(0)
        viewModelScope.launch {
            val dataStore = Utility.getSettingsDataStore(application)
            // first() takes a single snapshot of the settings rather than observing later changes.
            val appSettings = dataStore.data.first()

            homeTabItemName = appSettings.homeTabItemName

            checkIfUserNeedsToSeeInterstitial()

            // Throws if loggedInUserProvider is null or initialBottomNavItem has not been assigned
            // by the time this line runs.
            AppCommonApplication.addAnalytic(initialBottomNavItem.viewedAnalyticTag, accountId = loggedInUserProvider!!.loggedInUser.id)

            // The config gives seconds, so an interval of 45 becomes 45000 ms for the refresh
            // timer.
            applicationRepository!!.getAppConfigResponse().let { response ->
                // update refresh rate millis (for notifications)
                updateRefreshFrequency(response.notificationRefreshIntervalSec * 1000L)

            }

            openWorldListBottomSheetIfAble()

        }
    }


    override fun onCleared() {
        super.onCleared()
        // Removes this view model's listener from the application-wide manager, which otherwise
        // keeps a reference to it after the view model is cleared.
        unregisterBatchAnalyticListener()
    }

    /**
     * Stops the notification refresh timer that updateRefreshFrequency started, if it ever ran.
     */
    fun removeRefreshObservers() {
        // refreshTimer is only created once auto-refresh has started. The check avoids an
        // UninitializedPropertyAccessException when it never ran.
        if (::refreshTimer.isInitialized) {
            stopAutoRefresh()
        }
    }

    // Assigned in the init coroutine after settings load, so reading it earlier throws.
    lateinit var homeTabItemName: String

    // Raises the offset by 0.5 per step until it reaches 0. For example, -2f passes through -1.5,
    // -1 and -0.5 to 0 in four steps, and a positive value such as 3f is clamped to 0 in one step.
    // The loop never suspends, so it finishes inside one launch.
    fun resetCollapsableValues(scope: CoroutineScope) {
        scope.launch {
            while (collapsableBottomNavOffsetHeightPx != 0f) {
                collapsableBottomNavOffsetHeightPx = (collapsableBottomNavOffsetHeightPx + 0.5f).coerceAtMost(0f)
            }
        }
    }

    fun onClickNotifications() {
        // Does nothing when no user is logged in.
        loggedInUserProvider?.loggedInUser?.let {
            internalNavigationSettings.toNotificationList.invoke(
                it.id
            )
        }
    }

    override fun refresh() {
        // isRefreshing comes from the DefaultRefreshable delegate and stops overlapping refreshes.
        if (isRefreshing){
            return
        }
        isRefreshing=true
        viewModelScope.launch {
            // The two updates run one after the other, and the flag is cleared only after both
            // finish.
            refreshNotificationBadgeCount()
            refreshLiveButtonStatus()
            isRefreshing=false
        }
    }

    private suspend fun refreshNotificationBadgeCount() {
        // A missing user, a missing repository or a null result all count as 0.
        val fetchedCount = loggedInUserProvider?.loggedInUser?.let {
            notificationRepository?.fetchNotificationCount(it.id)
        }
        val count = fetchedCount ?: 0
        // For example, 150 shows "99+", 7 shows "7", and 0 shows "0" with the badge hidden.
        notificationCount = if (count > 99) {
            "99+"
        } else {
            "$count"
        }

        // Convert the value to a Boolean and update UI
        showNotificationBadge = count > 0
    }

    private fun registerBatchAnalyticListener(){
        AppCommonApplication.batchAnalyticsManager.registerListener(batchAnalyticsListenerName, object : AnalyticBatchService.IAnalyticBatchService {
            override fun onAnalyticsUploadStarted(batchSubset : AnalyticListResponse?) {

            }

            // Called when a batch upload ends, whether or not it succeeded.
            override fun onAnalyticsUploadFinished(status: AltazoApiCall.Status?,
                                                   response: AnalyticSummaryResponse?,
                                                   e: AltazoException?) {

                response?.let {
                    // Navigation happens only for a valid response that lists at least one
                    // triggered achievement. Each achievement is converted to an
                    // AchievementBadgeDataModel for the badges-earned screen.
                    if (it.isValid) {
                        it.triggeredAchievements?.let { triggeredAchievements ->
                            if (triggeredAchievements.size > 0) {

                                internalNavigationSettings.toBadgesEarned.invoke(
                                    DefaultBadgesEarnedParameters(
                                        triggeredAchievements.map { badgeProgress ->
                                            AchievementBadgeDataModel.from(
                                                badgeProgress
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun onIncludeAnalyticsInBatch(accountId: Long): ArrayList<AnalyticShortResponse>? {
                // Returning null adds no extra analytics to the batch.
                return null
            }

        })
    }

    private fun unregisterBatchAnalyticListener(){
        AppCommonApplication.batchAnalyticsManager.unregisterListener(batchAnalyticsListenerName)
    }

    suspend fun refreshLiveButtonStatus() {
        // Throws if liveStreamRepository is null.
        liveStreamRepository!!.appIsAbleToStartLiveStream().let {
            appCanLiveStream = it
        }

        // refresh live stream data
        appLiveStreamData = liveStreamRepository.fetchApplicationLiveStreamData(loggedInUserProvider!!.loggedInUser,true)

        // Copies the fetched flags into Compose state so the live stream button recomposes.
        liveStreamActive = appLiveStreamData.isLiveStreamActive
        showLiveStreamButton = appLiveStreamData.showLiveStreamButton

    }

    fun onClickLiveStreamButton() {
        LogCat.d(TAG, "Tapped App LiveStream button")
        // If the app can start a stream, this opens the stream list. Otherwise it opens the
        // current stream, but only when its metadata is valid; if not, nothing happens.
        if (appLiveStreamData.canStartLiveStream){
            LogCat.d(TAG, "User can start App LiveStream, it is not currently broadcasting.")

            // Passes -1 when no user is logged in.
            internalNavigationSettings.toLiveStreamsList.invoke(loggedInUserProvider?.loggedInUser?.id ?: -1)
        } else {
            LogCat.d(TAG, "Can user start App LiveStream = ${appLiveStreamData.canStartLiveStream} " +
                    "App LiveStream currently broadcasting = ${appLiveStreamData.isLiveStreamActive}")
            if (appLiveStreamData.liveStreamMetaData.isValid()) {
                internalNavigationSettings.toLiveStream.invoke(
                    DefaultLiveStreamParameters(liveStreamId = appLiveStreamData.id)
                )
            }

        }
    }

    override fun onClickShop() {
        internalNavigationSettings.shoppingCartNavigationSetting.toShoppingCart.invoke(true)
    }

    fun bottomNavItemShouldBeSelected(currentRoute: String?, bottomNavItemRoute: String) : Boolean{
        // A null currentRoute never matches, because bottomNavItemRoute is non-null.
        return currentRoute == bottomNavItemRoute
    }

    fun updateProfileImage() {
        profileImage = loggedInUserProvider?.loggedInUser?.photoUrl ?: ""
    }

    fun openWorldListBottomSheetIfAble() {
    }

    private suspend fun checkIfUserNeedsToSeeInterstitial(){
        val dataStore = Utility.getSettingsDataStore(AppCommonApplication.instance)
        val appSettings = dataStore.data.first()

        // Starts from the stored signing-in flag. The checks below can only turn it off, never on.
        var showInterstitial: Boolean = appSettings.userIsSigningIn

        val appConfig = applicationRepository!!.getAppConfigResponse()

        val homeInterstitials = appConfig.homeInterstitialAds

        // The interstitial can stay on only if the config is active and has at least one item.
        if (homeInterstitials.active && !homeInterstitials.items.isNullOrEmpty()) {

            // The selected retailer location comes from the stored account profile.
            val selectedRetailerLocationId = User.from(
                AccountHelp.profile())
                .appBlobObject.selectedRetailerLocationId

            // look for an active interstitial item for the currently selected retailer location.
            val locationHomeInterstitial = homeInterstitials.items?.firstOrNull { item ->
                item.active && item.retailerLocationId == selectedRetailerLocationId
            }

            // Hide the interstitial when no active item matches the selected location.
            if (locationHomeInterstitial == null) showInterstitial = false
        } else {
            showInterstitial = false
        }

        // Writes to the companion-level flag, so every instance sees the result.
        showSignupInterstitial = showInterstitial
    }
}
