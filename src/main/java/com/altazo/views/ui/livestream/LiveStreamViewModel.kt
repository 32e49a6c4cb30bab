/*
 * Gives the live-stream screen a Hilt-injectable view model that adds nothing to
 * BaseLiveStreamViewModel. Hilt supplies the live-stream, application and activity repositories,
 * the logged-in user provider, the Application and the SavedStateHandle. The constructor passes
 * all six on by position, so its order must match the base constructor.
 */
package com.altazo.views.ui.livestream

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveStreamViewModel @Inject constructor(
    liveStreamRepository: LiveStreamRepository,
    applicationRepository: ApplicationRepository,
    activityRepository: ActivityRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseLiveStreamViewModel(
    liveStreamRepository,
    applicationRepository,
    activityRepository,
    loggedInUserProvider,
    application,
    savedStateHandle
)
