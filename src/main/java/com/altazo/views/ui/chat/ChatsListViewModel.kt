package com.altazo.views.ui.chat

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Hilt-injectable view model for the chats list; all behaviour is in BaseChatsListViewModel.
 * The previews build it with null repositories.
 */
@HiltViewModel
class ChatsListViewModel @Inject constructor(
    chatRepository: ChatRepository?,
    applicationRepository: ApplicationRepository?,
    dbHelper: DatabaseHelper?,
    loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle
) : BaseChatsListViewModel(
    chatRepository = chatRepository,
    applicationRepository = applicationRepository,
    dbHelper = dbHelper,
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle = savedStateHandle
)
