/*
 * Shows a paged notification list with pull-to-refresh, sets the app bar title, and follows a
 * notification's deep link when its row is tapped. NotificationList gets a Hilt view model, gives
 * it the navigation settings, and hands it to NotificationListContent. That function sets up the
 * app bar and wraps NotificationListInternal in SwipeRefresh. The view model holds the list scroll
 * state and the paging flow that the list reads. The click handler takes its navigation settings
 * from the view model, so they must be set before a row is tapped.
 */
package com.altazo.views.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun NotificationList(
    navigationSettings: MasterNavigationSettings,
    composer: AppBarComposer?,
) {
    val model = hiltViewModel<NotificationListViewModel>()
    // This assignment runs again on every recomposition, so the model always holds the settings
    // from the latest call.
    model.notificationNavigationSettings = navigationSettings
    NotificationListContent(viewModel = model, composer = composer)
}

@Composable
private fun AssignAppBar(model: BaseNotificationListViewModel, composer: AppBarComposer?) {
    composer?.let {
        it.title = { Text(text = stringResource(R.string.notifications)) }
        // Any right-side actions already on the composer are replaced with the empty action.
        it.rightActions = AppBarComposer.emptyAction
    }
}

@Composable
fun NotificationListContent(
    viewModel: BaseNotificationListViewModel,
    composer: AppBarComposer? = null,
) {
    AssignAppBar(viewModel, composer)
    // The indicator follows viewModel.isRefreshing as read in this composition, and pulling down
    // calls loadNotifications.
    val state = rememberSwipeRefreshState(viewModel.isRefreshing)
    SwipeRefresh(state = state, onRefresh = { viewModel.loadNotifications() }) {
        NotificationListInternal(viewModel)
    }
}

@Composable
fun NotificationListInternal(viewModel: BaseNotificationListViewModel) {
    val context = LocalContext.current
    // The scroll state is created once and stored in the view model, so the scroll position lasts
    // as long as the model does, and later compositions keep it.
    if (!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState()

    val lazyNotificationItems = viewModel.notifications.collectAsLazyPagingItems()
    val modifier = Modifier
        .fillMaxSize()
        .background(
            color = LocalThemeTemplate.current.notificationTemplate()
                .notificationListScrollViewBgColor
        )

    LazyColumn(
        modifier = modifier,
        state = viewModel.lazyListState,
        contentPadding = PaddingValues(5.dp)
    ) {
        // Reading an item by index lets paging load pages on demand, and a null placeholder draws
        // nothing.
        items(lazyNotificationItems.itemCount) { index ->
            val item = lazyNotificationItems[index]
            item?.let {
                // A notification that fails isValid keeps its index but draws no row.
                if (it.notification.isValid()) {
                    // This modifier shadows the list's modifier, and a tap passes the
                    // notification's deepLinkURI and the view model's scope to toDeepLink.
                    val modifier = Modifier
                        .clickable(
                            onClick = {
                                viewModel.notificationNavigationSettings.toDeepLink(
                                    viewModel.viewModelScope,
                                    it.notification.deepLinkURI
                                )
                            }
                        )
                    NotificationRow(
                        photoUrl = it.notification.photoUrl(),
                        userName = it.notification.sender.fullname(),
                        userHandle = it.notification.sender.handle,
                        notificationText = it.notification.notificationMessage,
                        timeText = it.notification.timeAgoText(context),
                        modifier = modifier
                    )
                }
            }
        }
    }
}
