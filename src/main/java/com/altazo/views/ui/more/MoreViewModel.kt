/*
 * Backs the More screen with Compose state: it loads the app configuration once, turns it into an
 * ordered list of enabled items and exposes a share link. The init block starts one coroutine that
 * fetches the config, fills shareUrl and activeMoreItems, then sets hasBeenLoadedOnce, so readers
 * should wait for that flag. GenerateGridItems builds the grid from whatever appConfig holds at
 * that moment. Logging out runs in viewModelScope and always returns to splash through
 * navigationSettings, which must be assigned before onLogOut runs.
 */
package com.altazo.views.ui.more

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedOrderableItem
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.help.ToastHelp
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model backing the More screen's grid of items.
 */
@HiltViewModel
class MoreViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider? = null,
    internal val applicationRepository: ApplicationRepository? = null,
    override val accountRepository: AccountRepository? = null,
    private val gridItemProvider: MoreGridItemProvider,
    internal val application: Application? = null
    ) : ViewModel(), IMoreViewModel,
    ILazyListState by DefaultLazyListState(),
    ILazyGridState by DefaultLazyGridState() {

    /**
     * Ties launched work to this view model's lifetime, so it is cancelled when the view model is
     * cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Stays -1 when there is no provider or no logged-in user.
     */
    override var loggedInUserId: Long = -1

    /**
     * Held in Compose state, so replacing the list recomposes readers of the grid.
     */
    override var gridItems: List<MoreItemDataModel> by mutableStateOf(mutableStateListOf())

    /** Optional hook; does nothing by default. */
    override var afterLogOut: () -> Unit = {}

    override var collapsableHeightPx by mutableStateOf(0f)
    override var collapsableHeightDp by mutableStateOf(60.dp)
    override var collapsableOffsetHeightPx by mutableStateOf(0f)

    var appConfig by mutableStateOf(AppConfig())

    /**
     * A snapshot state list, so clear and add calls update the UI in place without reassigning the
     * field.
     */
    var activeMoreItems: MutableList<HardcodedOrderableItem> =
        mutableStateListOf<HardcodedOrderableItem>()

    override var shareUrl: String by mutableStateOf("")

    override var selectedProperty: PropertyItem? by mutableStateOf(null)

    override var hasBeenLoadedOnce by mutableStateOf(false)
    override lateinit var navigationSettings: MasterNavigationSettings

    override fun onLogOut() {
        viewModelScope.launch {
            // The cast assumes the account repository also implements IWorksOnAccount; a false
            // result only shows a short toast.
            if (!(accountRepository!! as IWorksOnAccount).performLogout(loggedInUserProvider!!.loggedInUser)) {
                ToastHelp.textShort(R.string.failed_to_logout)
            }
            // Runs whether or not logout succeeded.
            navigationSettings.restartToSplash.invoke()
        }
    }

    @Composable
    override fun GenerateGridItems() {
        // Passes the view model itself, so the provider can read its state and handlers, together
        // with the current config.
        gridItems = gridItemProvider.generateGridItems(this, appConfig)
    }

    init {
        // Read once at construction; later user changes do not update it.
        loggedInUserId = loggedInUserProvider?.loggedInUser?.id ?: -1L

        viewModelScope.launch {

            applicationRepository!!.let {
                // Replaces the default AppConfig; until this returns, appConfig and shareUrl keep
                // their defaults.
                appConfig = it.getAppConfigResponse()
            }

            shareUrl = appConfig.applicationInvitePageUrl

            val items = listOf(
                appConfig.browseGroups,
                appConfig.browseCustomLists,
                appConfig.moreShareTheApp,
                appConfig.browseNews,
                appConfig.browseQuizzes,
                appConfig.moreChat,
                appConfig.moreLeaderboard,
                appConfig.moreSettings,
                appConfig.moreWallet,
                appConfig.morePayment,
                appConfig.moreXiFY,
                appConfig.morePeople,
                appConfig.browseTopics,
                appConfig.moreAchievements,
                appConfig.events,
                appConfig.marketplace,
                appConfig.moreCourses,
                appConfig.moreSchedule,
                appConfig.moreTBWSPayment
            )
            // Clearing first keeps items from doubling up if this list is filled again.
            activeMoreItems.clear()
            // Keeps active items in ascending order, so an active chat item with order 0 comes
            // before an active news item with order 1, and an inactive wallet item is dropped.
            // sortedBy is stable, so equal orders keep the listed sequence.
            activeMoreItems.addAll(
                items
                .filter { it.active }
                .sortedBy { it.order }
                .toList()
            )

            activeMoreItems.addAll(
                listOf<HardcodedOrderableItem?>()
                .filterNotNull()
            )

            // Guest accounts get the upgrade item at the end, outside the order sort.
            if (isLoggedInUserAGuestAccount) {
                activeMoreItems.add(appConfig.moreUpgradeAccount)
            }

            // Set last, so it signals that config, share link and item list are all filled.
            hasBeenLoadedOnce = true
        }
    }

    fun loadSelectedProperty() {
        // Copies the application-wide property at call time; later changes need another call.
        selectedProperty = AppCommonApplication.currentProperty
    }

    /**
     * Courses, perks and transactions have no screen here: their cells do nothing when tapped.
     */
    companion object {
        fun coursesClick() = DisplayItemsCoursesNoOp.invoke()

        fun perksClick() = DisplayItemsPerksNoOp.invoke()

        fun transactionsClick() = DisplayItemsTransactionsNoOp.invoke()
    }

}
