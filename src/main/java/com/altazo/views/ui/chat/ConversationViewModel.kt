/*
 * Hilt-injected view model that adds no behaviour of its own to BaseConversationViewModel. It
 * receives the chat, content and application repositories, the database helper, the logged-in user
 * provider, the string resource provider, the Application and a SavedStateHandle. It passes each
 * of these by name to the base constructor, so all conversation logic lives in the base class.
 */
package com.altazo.views.ui.chat

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ConversationViewModel @Inject constructor(
    chatRepository: ChatRepository,
    contentRepository: ContentRepository,
    applicationRepository: ApplicationRepository,
    dbHelper: DatabaseHelper,
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseConversationViewModel(
    chatRepository = chatRepository,
    contentRepository = contentRepository,
    applicationRepository = applicationRepository,
    dbHelper = dbHelper,
    loggedInUserProvider = loggedInUserProvider,
    stringResourceProvider = stringResourceProvider,
    application = application,
    savedStateHandle = savedStateHandle
)
