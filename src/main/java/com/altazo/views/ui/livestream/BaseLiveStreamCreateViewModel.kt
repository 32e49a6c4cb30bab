/*
 * Holds the form state for creating a live stream and turns a valid form into navigation to the
 * live stream screen. Compose state fields hold the stream name, its error flag and three checkbox
 * values, and the lambda properties let the UI write them. Go-live checks the name, then runs a
 * coroutine that fetches stream data for the logged-in user and passes the form settings to the
 * navigation callback. masterNavigationSettings must be assigned before onBack is read or a stream
 * is started.
 */
package com.altazo.views.ui.livestream

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultLiveStreamParameters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both dependencies are nullable, but startLiveStream asserts each with !!, so they must be
 * non-null before go-live succeeds.
 */
open class BaseLiveStreamCreateViewModel(
    val liveStreamRepository: LiveStreamRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
) : ViewModel(), IViewModelScope {
    /**
     * Work launched through this scope is cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    lateinit var masterNavigationSettings: MasterNavigationSettings

    /**
     * Starts false, so an empty name shows no error until it is edited or go-live is pressed.
     */
    var inputStreamNameIsError by mutableStateOf(false)
    var inputStreamName by mutableStateOf(TextFieldValue())
    var inputShowInLandscapeChecked by mutableStateOf(false)
    var inputPrivateChecked by mutableStateOf(false)
    var inputEnableChatChecked by mutableStateOf(false)

    val onBack: () -> Unit
        get() = masterNavigationSettings.onBack

    /**
     * Each read of these getters builds a new lambda over the same state field.
     */
    val onPrivateCheckChanged: (Boolean) -> Unit
        get() = { checked: Boolean -> inputPrivateChecked = checked }
    val onShowInLandscapeCheckChanged: (Boolean) -> Unit
        get() = { checked: Boolean -> inputShowInLandscapeChecked = checked }
    val onEnableChatCheckChanged: (Boolean) -> Unit
        get() = { checked: Boolean -> inputEnableChatChecked = checked }

    // Validates the stream name and only starts the stream when it isn't blank
    val onClickGoLive: () -> Unit
        get() = {
            inputStreamNameIsError = inputStreamName.text.isBlank()
            if (!inputStreamNameIsError) {
                startLiveStream()
            }
        }

    /**
     * Re-validates on every edit, so typing "  " sets the error at once and any non-blank text
     * clears it.
     */
    val onStreamNameChanged: (TextFieldValue) -> Unit
        get() = { newStreamName: TextFieldValue ->
            inputStreamName = newStreamName
            inputStreamNameIsError = inputStreamName.text.isBlank()
        }

    private fun startLiveStream() {
        viewModelScope.launch {
            // The navigation below waits on this fetch; the returned id becomes the live stream
            // id.
            val streamData = liveStreamRepository!!.fetchApplicationLiveStreamData(
                user = loggedInUserProvider!!.loggedInUser,
                forceRefresh = false,
            )

            // Form fields are read only after the fetch, so edits made while it runs are the ones
            // passed on.
            masterNavigationSettings.toLiveStream.invoke(
                DefaultLiveStreamParameters(
                    liveStreamMode = LiveStreamMode.CREATE,
                    liveStreamId = streamData.id,
                    liveStreamTitle = inputStreamName.text,
                    liveStreamOrientation =
                    if (inputShowInLandscapeChecked) {
                        // A checked landscape box selects LANDSCAPE; unchecked falls back to
                        // PORTRAIT.
                        LiveStreamOrientation.LANDSCAPE
                    } else {
                        LiveStreamOrientation.PORTRAIT
                    },
                    liveStreamIsPrivate = inputPrivateChecked,
                    liveStreamChatEnabled = inputEnableChatChecked,
                )
            )
        }
    }
}
