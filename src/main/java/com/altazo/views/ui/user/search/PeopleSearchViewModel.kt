/*
 * Hilt-provided people search view model that adds no behaviour of its own and passes each
 * constructor argument unchanged to BasePeopleSearchViewModel.
 */
package com.altazo.views.ui.user.search

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * userRepository and application default to null, so Kotlin callers may leave them out.
 */
@HiltViewModel
class PeopleSearchViewModel @Inject constructor(
  loggedInUserProvider: ILoggedInUserProvider,
  userRepository: UserRepository? = null,
  dbHelper: DatabaseHelper,
  application: Application? = null
) : BasePeopleSearchViewModel(
  loggedInUserProvider,
  userRepository,
  dbHelper,
  application
)
