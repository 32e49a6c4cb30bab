/*
 * Backs a paged notification list for one account: it settles on an account id, builds a Paging
 * pager over NotificationSource and exposes its flow as notifications. Refresh and
 * loadNotifications clear the repository cache and swap in a new pager held in Compose state, so
 * the UI picks up a fresh flow.
 */
package com.altazo.views.ui.notifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.notification.NotificationSource
import com.altazo.app_common.paging.notification.NotificationSourceItem
import com.altazo.app_common.paging.notification.NotificationSourceKey
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.utility.IUsesNotificationRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseNotificationListViewModel
(
    val loggedInUserProvider: ILoggedInUserProvider?,
    private val notificationRepository: NotificationRepository?,
    savedStateHandle: SavedStateHandle?
) : ViewModel(),
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IUsesNotificationRepository,
    ILazyListState by DefaultLazyListState()
{
    lateinit var notificationNavigationSettings: MasterNavigationSettings

    // The value -1 means no account was found; init keeps it when neither source yields an id.
    var userId: Long = -1L

    override fun getNotificationRepository(): NotificationRepository? = notificationRepository

    override fun refresh() {
        loadNotifications()
    }

    // Drops cached notifications so the new source refetches, then keys the pager on the current
    // userId and AppCommonApplication.lastLocation, with returnReadMessages and markAsRead set.
    fun loadNotifications() {
        isRefreshing = true
        getNotificationRepository()?.clearCache()
        scope.launch {
            itemPager = Pager(
                PagingConfig(pageSize = 20, initialLoadSize = 20),
                NotificationSourceKey(
                    accountId = userId,
                    returnReadMessages = true,
                    markAsRead = true,
                    location = AppCommonApplication.lastLocation
                )
            ) {
                // The !! throws if the repository is null, at the moment the pager creates a
                // source.
                NotificationSource(getNotificationRepository()!!)
            }
            // Cleared as soon as the pager object exists, not when a page finishes loading.
            isRefreshing = false
        }
    }

    // Runs before the init block, so this first pager is keyed with userId -1 and no location
    // until loadNotifications replaces it.
    var itemPager: Pager<NotificationSourceKey, NotificationSourceItem> by mutableStateOf(
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20),
            NotificationSourceKey(
                accountId = userId,
                returnReadMessages = true,
                markAsRead = true
            )
        ) {
            NotificationSource(getNotificationRepository()!!)
        }
    )

    // Example: a saved user_id of 42 gives 42, while a missing or -1 value falls back to the
    // logged-in user's id.
    init {
        // Prefer the user passed in navigation arguments, otherwise the logged-in user.
        userId = savedStateHandle?.get<Long>("user_id")?.takeIf { it != -1L } ?:
                    loggedInUserProvider?.getLoggedInUser()?.id ?:
                    -1L
        loadNotifications()
    }

    // Reads the current pager on each access, so collectors must re-read this after a refresh.
    val notifications: Flow<PagingData<NotificationSourceItem>>
        get() = itemPager.flow

    // Because this is viewModelScope, the job launched in loadNotifications is cancelled when the
    // view model is cleared.
    override val scope: CoroutineScope get() = viewModelScope

}
