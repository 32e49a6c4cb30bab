/*
 * Hilt-injectable view model for the full-screen media screen; all its state and behaviour come
 * from BaseFullScreenMediaViewModel.
 */
package com.altazo.views.ui.media

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.chat.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FullScreenMediaViewModel
    /**
     * Each of the five injected dependencies is passed unchanged, in the same order, to the base
     * class constructor.
     */
    @Inject
    constructor(
        chatRepository: ChatRepository,
        dbHelper: DatabaseHelper,
        loggedInUserProvider: ILoggedInUserProvider,
        application: Application,
        savedStateHandle: SavedStateHandle,
    ) : BaseFullScreenMediaViewModel(
            chatRepository,
            dbHelper,
            loggedInUserProvider,
            application,
            savedStateHandle,
        )
