/*
 * Holds the state for a live-stream list screen and turns row taps into navigation. refresh() runs
 * on viewModelScope: it asks the repository whether the app can stream, then fetches the app's
 * stream data for the logged-in user and takes the title from it. The isRefreshing flag stops
 * refresh runs from overlapping. masterNavigationSettings is lateinit, so it must be assigned
 * before any click handler or getOnBack runs. Auto-refresh is stopped when the ViewModel is
 * cleared.
 */
package com.altazo.views.ui.livestream

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultLiveStreamParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseLiveStreamListViewModel(
    refreshMilliseconds: Long = 60000,
    val liveStreamRepository: LiveStreamRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
) : ViewModel(), IViewModelScope, IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshable() {

    lateinit var masterNavigationSettings: MasterNavigationSettings

    override lateinit var refreshTimer: CountDownTimer

    var applicationLiveStreamData: ILiveStream = Content()

    var applicationLiveStreamTitle by mutableStateOf("")

    var appCanLiveStream by mutableStateOf(false)

    override val scope: CoroutineScope
        get() = viewModelScope

    override var refreshIntervalMillis: Long = refreshMilliseconds

    override fun onCleared() {
        super.onCleared()
        this.stopAutoRefresh()
    }

    override fun refresh() {
        // Calls made while a run is in progress are dropped, because the flag is cleared only at
        // the end of the coroutine.
        if (isRefreshing) return
        isRefreshing = true
        scope.launch {
            // Both the repository and the user provider are force-unwrapped, so they must be
            // non-null whenever refresh runs.
            appCanLiveStream = liveStreamRepository!!.appIsAbleToStartLiveStream()

            val user = loggedInUserProvider!!.getLoggedInUser()

            this@BaseLiveStreamListViewModel.applicationLiveStreamData =
                liveStreamRepository.fetchApplicationLiveStreamData(user, forceRefresh = true)

            // The title is read only after the data has been replaced, so it always matches the
            // newly fetched data.
            this@BaseLiveStreamListViewModel.applicationLiveStreamTitle =
                this@BaseLiveStreamListViewModel.applicationLiveStreamData.streamingMetaData()
                    .liveStream.snippet.title

            isRefreshing = false
        }
    }

    fun onClickRow(liveStreamData: ILiveStream) {
        masterNavigationSettings.toLiveStream(
            DefaultLiveStreamParameters(
                liveStreamId = liveStreamData.id
            )
        )
    }

    fun onClickRowLiveButton(liveStreamData: ILiveStream) {
        // A row that can start a stream opens the creation screen, and any other row opens its
        // existing stream by id.
        if (liveStreamData.canStartLiveStream) {
            masterNavigationSettings.toLiveStreamCreation()
        }
        else {
            this.onClickRow(liveStreamData)
        }
    }

    /**
     * Returns the back callback without calling it, so the caller decides when to go back.
     */
    fun getOnBack(): () -> Unit {
        return masterNavigationSettings.onBack
    }
}
