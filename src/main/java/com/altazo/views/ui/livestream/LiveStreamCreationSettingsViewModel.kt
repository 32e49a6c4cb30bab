/*
 * Gives the live-stream creation settings screen a Hilt-injectable view model that adds nothing to
 * BaseLiveStreamCreateViewModel. Its three dependencies are forwarded by position, so their order
 * must match the base constructor.
 */
package com.altazo.views.ui.livestream

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveStreamCreationSettingsViewModel @Inject constructor(
    liveStreamRepository: LiveStreamRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle
) : BaseLiveStreamCreateViewModel(
    liveStreamRepository,
    loggedInUserProvider,
    savedStateHandle
)
