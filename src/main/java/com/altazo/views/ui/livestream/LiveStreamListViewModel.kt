/*
 * Gives the live-stream list a Hilt-injectable view model whose behaviour all comes from
 * BaseLiveStreamListViewModel. Its three dependencies are forwarded by name, so only the base
 * parameters' names matter here, not their order.
 */
package com.altazo.views.ui.livestream

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveStreamListViewModel @Inject constructor(
    liveStreamRepository: LiveStreamRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle
) : BaseLiveStreamListViewModel(
    liveStreamRepository = liveStreamRepository,
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle = savedStateHandle
)
