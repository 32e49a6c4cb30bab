package com.altazo.views.ui.activeworlds

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * World list view model.
 *
 * @param loggedInUserProvider logged in user provider
 * @param dbHelper             database helper holding the active worlds table
 * @param application          application
 * @param contentRepository    content repository
 */
@HiltViewModel
class WorldListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    dbHelper: DatabaseHelper,
    application: Application,
    contentRepository: ContentRepository,
    savedStateHandle: SavedStateHandle
) : BaseWorldListViewModel(
    loggedInUserProvider = loggedInUserProvider,
    dbHelper = dbHelper,
    application = application,
    contentRepository = contentRepository,
    savedStateHandle = savedStateHandle
)
