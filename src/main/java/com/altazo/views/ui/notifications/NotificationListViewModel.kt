package com.altazo.views.ui.notifications

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.notification.NotificationRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Hilt-injectable view model for the notification list; all behaviour is in
 * BaseNotificationListViewModel.
 */
@HiltViewModel
class NotificationListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider?,
    notificationRepository: NotificationRepository?,
    savedStateHandle: SavedStateHandle?
) : BaseNotificationListViewModel(
    loggedInUserProvider = loggedInUserProvider,
    notificationRepository = notificationRepository,
    savedStateHandle = savedStateHandle
)
