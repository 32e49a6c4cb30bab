/*
 * Runs one live stream screen in one of two modes read from saved navigation arguments: WATCH
 * loads an existing stream and feeds its video id to an embedded YouTube player, while CREATE sets
 * up and broadcasts a new stream. Construction triggers refresh, which loads the stream record and
 * then branches on the mode. In CREATE mode, startLiveStream does its steps in a fixed order:
 * config, then the live event, then start, then the record update, then user notifications and an
 * activity feed post. Closing in CREATE mode waits for endLiveStream before navigating back.
 * Compose state flags such as isSettingUpLiveStream and ingestionAddress let the UI track
 * progress.
 */
package com.altazo.views.ui.livestream

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pedro.encoder.input.video.CameraHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.datamodel.appconfig.LiveStreamConfigResponse
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.livestream.EventData
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.IYouTubePlayerViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.chat.ConversationViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseLiveStreamViewModel(
    val liveStreamRepository: LiveStreamRepository?,
    val applicationRepository: ApplicationRepository?,
    val activityRepository: ActivityRepository?,
    val loggedInUserProvider: ILoggedInUserProvider?,
    val application: Application?,
    savedStateHandle: SavedStateHandle?
) : ViewModel(
), IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable() {

    /**
     * Coroutines launched through scope are cancelled when the ViewModel is cleared, so pending
     * repository calls stop with it.
     */
    final override val scope: CoroutineScope get() = viewModelScope
    /**
     * Reads masterNavigationSettings on every access, so that lateinit property must be assigned
     * before onBack is used, or the read throws.
     */
    val onBack: () -> Unit get() = masterNavigationSettings.onBack

    var isSettingUpLiveStream by mutableStateOf(false)
    var isEndingLiveStream by mutableStateOf(false)
    /**
     * Starts as an empty Content and is replaced only by refreshLiveStreamData when a real id was
     * passed.
     */
    var liveStreamData: ILiveStream = Content()
    var liveStreamConfigResponse: LiveStreamConfigResponse = LiveStreamConfigResponse()
    var liveEventData = EventData()

    /**
     * The saved value is an ordinal index into the enum; when it is missing, PORTRAIT is used, and
     * an index outside the enum's range throws at construction.
     */
    var liveStreamOrientation: LiveStreamOrientation by mutableStateOf(
        LiveStreamOrientation.values()[
            savedStateHandle?.get<Int>("live_stream_orientation")
                ?: LiveStreamOrientation.PORTRAIT.ordinal
        ]
    )

    /**
     * -1 means no stream id was supplied, and refreshLiveStreamData skips the fetch in that case.
     */
    val liveStreamId: Long =
        savedStateHandle?.get<Long>("live_stream_id") ?: -1L
    val liveStreamTitle: String =
        savedStateHandle?.get<String>("live_stream_title") ?: ""
    val liveStreamIsPrivate: Boolean =
        savedStateHandle?.get<Boolean>("live_stream_is_private")
            ?: false

    var liveStreamChatEnabled: Boolean by mutableStateOf(
        savedStateHandle?.get<Boolean>("live_stream_chat_enabled")
            ?: false
    )

    /**
     * Set only by startLiveStream; endLiveStream checks it so that it only ends an event that this
     * ViewModel actually started.
     */
    private var startEventSuccess: Boolean = false
    private var updateLiveStreamSuccess: Boolean = false
    /**
     * Holds the address for the broadcaster to push to; it is filled after a valid live event
     * exists and cleared again when the stream ends.
     */
    var ingestionAddress by mutableStateOf("")
    var cameraFacing by mutableStateOf(CameraHelper.Facing.FRONT)

    /**
     * Read once from the saved ordinal, with WATCH as the default; an out-of-range ordinal throws.
     */
    val liveStreamMode: LiveStreamMode = LiveStreamMode.values()[
        savedStateHandle?.get<Int>("live_stream_mode")
            ?: LiveStreamMode.WATCH.ordinal
    ]

    /**
     * isRefreshing stays true until the fetch and the mode-specific work both finish. In CREATE
     * mode, each call runs the whole start sequence again.
     */
    override fun refresh() {
        isRefreshing = true
        viewModelScope.launch {
            refreshLiveStreamData()
            when (liveStreamMode) {
                LiveStreamMode.WATCH -> {
                    // In WATCH mode, chat, orientation and the player's video id come from the
                    // freshly fetched record, replacing the saved-state defaults.
                    liveStreamChatEnabled = liveStreamData.streamingMetaData().isChatEnabled
                    liveStreamOrientation = liveStreamData.streamingMetaData().liveStreamOrientation()
                    youTubePlayerViewModel.videoId = liveStreamData.liveStreamVideoId
                }
                LiveStreamMode.CREATE -> {
                    startLiveStream()
                }
                else -> {
                }
            }
            isRefreshing = false
        }
    }

    lateinit var masterNavigationSettings: MasterNavigationSettings
    lateinit var chatViewModel: ConversationViewModel

    /**
     * Created with an empty video id, which refresh fills in WATCH mode; controls(1) turns on the
     * player's on-screen controls.
     */
    val youTubePlayerViewModel: IYouTubePlayerViewModel =
        DefaultYouTubePlayerViewModel("", playerOptions = IFramePlayerOptions.Builder().controls(1).build())

    /**
     * This block runs after the properties declared above it, youTubePlayerViewModel included, so
     * refresh can already use them.
     */
    init {
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * Suspends until the repository returns; with liveStreamId at -1, liveStreamData keeps its
     * previous value.
     */
    suspend fun refreshLiveStreamData() {
        if (liveStreamId != -1L)
            liveStreamData = liveStreamRepository!!.fetchLiveStreamData(
                loggedInUserProvider!!.loggedInUser, liveStreamId, true
            )
    }

    /**
     * In CREATE mode, onBack runs only after endLiveStream returns, so the event is ended before
     * the screen leaves; modes other than CREATE and WATCH do nothing.
     */
    fun onClickedClose() {
        when (liveStreamMode) {
            LiveStreamMode.CREATE -> {
                viewModelScope.launch {
                    endLiveStream()
                    onBack()
                }
            }
            LiveStreamMode.WATCH -> {
                onBack()
            }
            else -> {
            }
        }
    }

    /**
     * Both success flags are reset first, so a failed earlier attempt cannot leave endLiveStream
     * thinking an event is running.
     */
    private suspend fun startLiveStream() {
        isSettingUpLiveStream = true
        startEventSuccess = false
        updateLiveStreamSuccess = false
        // update our config
        liveStreamConfigResponse = liveStreamRepository!!.generateLiveStreamConfig(
            loggedInUserProvider!!.loggedInUser, liveStreamData
        )
        // create the live event
        if (liveStreamConfigResponse.isValid()) {
            // Skipped when the config is invalid. liveEventData is then cleared, so the check
            // below stops the start sequence.
            liveEventData = liveStreamRepository.createLiveEvent(
                "",
                liveStreamTitle,
                liveStreamIsPrivate,
                liveStreamConfigResponse.liveStreamData.streamingMetaData().liveBroadcast,
                liveStreamConfigResponse.liveStreamData.streamingMetaData().liveStream
            )
        } else {
            // The event is cleared here as well, so the validity check below also stops the
            // sequence when the config step fails.
            LogCat.e(TAG, "Failed to generate live stream config response")
            liveEventData = EventData()
        }
        // is there a usable live event?
        if (!liveEventData.isValid()) {
            LogCat.e(TAG, "Failed to create live event")
            isSettingUpLiveStream = false
            return
        }
        // Published before startLiveEvent is called, so the broadcaster gets an address as soon as
        // the event is valid.
        ingestionAddress = liveEventData.ingestionAddress
        LogCat.d(TAG, "successfully updated live stream")
        // If starting fails, the sequence stops and later steps, including notifications, do not
        // run.
        startEventSuccess = liveStreamRepository.startLiveEvent(liveEventData)
        if (!startEventSuccess) {
            LogCat.e(TAG, "failed calling startLiveEvent")
            isSettingUpLiveStream = false
            return
        }
        LogCat.d(TAG, "successfully called startLiveEvent")
        // update our data
        updateLiveStreamSuccess = liveStreamRepository.updateLiveStreamForStreaming(
            liveStreamConfigResponse,
            true,
            liveEventData.getId(),
            liveEventData.liveStream.id,
            liveStreamChatEnabled,
            liveStreamOrientation,
            loggedInUserProvider.loggedInUser.id,
            loggedInUserProvider.loggedInUser.fullname(),
            loggedInUserProvider.loggedInUser.photoUrl,
            liveStreamTitle
        )
        // A failed record update is only logged; notification, data refresh and the feed post
        // still go ahead.
        if (!updateLiveStreamSuccess) {
            LogCat.e(TAG, "Failed to update live stream")
        }
        // created it, now notify users
        notifyUsersOfStreamStart()
        // Refresh the data so we can post to activity feed
        refreshLiveStreamData()
        // create activity feed post for this went live
        createActivityFeedPost()
        isSettingUpLiveStream = false
    }

    /**
     * The notification title is built from a string resource with the user's full name and the
     * stream title; the result is only logged.
     */
    private suspend fun notifyUsersOfStreamStart() {
        if (liveStreamRepository!!.notifyUsersOfStreamStart(
                applicationRepository!!.getExecutiveId(),
                application!!.getString(
                    R.string.user_is_going_live_title,
                    loggedInUserProvider!!.loggedInUser.fullname(),
                    liveStreamTitle
                ),
                liveStreamId
            )
        ) {
            LogCat.d(TAG, "Successfully notified users of LiveStream start")
        } else {
            LogCat.e(TAG, "Failed to notify users of LiveStream start")
        }
    }

    private suspend fun createActivityFeedPost() {
        // The cast throws if liveStreamData is an ILiveStream implementation other than Content.
        val activity = activityRepository!!.createActivity(
            activityType = ActivityType.WentLive,
            content = liveStreamData as Content
        )
        if (activity.isValid()) {
            LogCat.d(TAG, "successfully created LiveStream activity post")
        } else {
            LogCat.e(TAG, "Failed to create LiveStream activity post")
        }
    }

    private suspend fun endLiveStream() {
        // Nothing was started, or the event is invalid, so the backend is not touched and only the
        // ending flag is reset.
        if (!startEventSuccess || !liveEventData.isValid()) {
            isEndingLiveStream = false
            return
        }
        isEndingLiveStream = true
        // Cleared before the backend calls, so the UI stops using the address right away.
        ingestionAddress = ""
        // This local value shadows the field of the same name; false marks the record as no longer
        // streaming.
        val updateLiveStreamSuccess = liveStreamRepository!!.updateLiveStreamForStreaming(
            liveStreamConfigResponse,
            false,
            liveEventData.getId(),
            liveEventData.liveStream.id,
            liveStreamChatEnabled,
            liveStreamOrientation,
            loggedInUserProvider!!.loggedInUser.id,
            loggedInUserProvider.loggedInUser.fullname(),
            loggedInUserProvider.loggedInUser.photoUrl,
            liveStreamTitle
        )
        if (!updateLiveStreamSuccess) {
            LogCat.e(TAG, "Failed to update config that user ended live stream")
        } else {
            LogCat.d(TAG, "successfully updated config that user ended live stream")
        }
        // Called even when the record update failed, so the event is still ended.
        val endLiveEventSuccess = liveStreamRepository.endLiveEvent(liveEventData.getId())
        if (endLiveEventSuccess) {
            LogCat.d(TAG, "successfully called endLiveEvent")
        } else {
            LogCat.e(TAG, "failed calling endLiveEvent")
        }
        isEndingLiveStream = false
    }

    fun switchCamera() {
        // Flips between the front and back cameras; each call reverses the last one.
        cameraFacing = when (cameraFacing) {
            CameraHelper.Facing.FRONT -> CameraHelper.Facing.BACK
            CameraHelper.Facing.BACK -> CameraHelper.Facing.FRONT
        }
    }

    companion object {
        /**
         * Uses the base class's simple name, so subclasses also log under this tag.
         */
        val TAG: String = BaseLiveStreamViewModel::class.java.simpleName
    }
}
