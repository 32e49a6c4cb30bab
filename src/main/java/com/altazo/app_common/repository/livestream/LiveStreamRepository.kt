/*
 * Serves live-stream data and start configurations from in-memory caches that are filled through
 * the network client. The fetch methods check three cache fields. When a cache is null or a
 * refresh is forced, they call refreshLiveStreamData, which asks the client for the streams listed
 * in the app config and hands them to updateCache to be flagged and sorted.
 * generateLiveStreamConfig checks the app, the stream, the config and the user in turn, then
 * builds a config with the owner's token and a FetchLiveStreamResponse. The remaining suspend
 * methods pass their arguments straight to LiveStreamClient after a verbose log.
 */
package com.altazo.app_common.repository.livestream

import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveStream
import com.altazo.app_common.datamodel.appconfig.FetchLiveStreamResponse
import com.altazo.app_common.datamodel.appconfig.LiveStreamConfigResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.LiveStreamClient
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.livestream.EventData
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.helpers.LogCat
import javax.inject.Inject

/**
 * The three caches start null, which means not loaded, and clearCache resets all of them together.
 */
class LiveStreamRepository @Inject constructor(
    private val liveStreamClient: LiveStreamClient,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val applicationRepository: ApplicationRepository,
) : IRepository {

    /**
     * Holds the streams that are active and that the user given to updateCache can access; it is
     * always a subset of allLiveStreamData.
     */
    private var allActiveLiveStreamData: List<ILiveStream>? = null
    /**
     * Holds every fetched stream whose streamer metadata is valid.
     */
    private var allLiveStreamData: List<ILiveStream>? = null
    /**
     * Holds the stream whose id matches the application entry in the app config, or an empty
     * Content when no stream matches.
     */
    private var applicationLiveStreamData: ILiveStream? = null

    /**
     * updateCache also calls this before it writes new lists, so after a call from outside, the
     * next fetch triggers a network refresh.
     */
    override fun clearCache() {
        super.clearCache()
        allLiveStreamData = null
        allActiveLiveStreamData = null
        applicationLiveStreamData = null
    }

    suspend fun appIsAbleToStartLiveStream(): Boolean {
        return true
    }

    /**
     * Grants permission on the first match: an admin, then the stream owner, then a member of a
     * valid stream with valid streaming metadata. An invalid user gets false even if they own the
     * stream.
     */
    fun userIsAbleToStartLiveStream(user: User, liveStreamData: ILiveStream): Boolean {
        LogCat.v(TAG, "Called userIsAbleToStartLiveStream")
        if (user.isValidUser()) {
            if (user.isAdmin) {
                return true
            }
            if (user.id == liveStreamData.liveStreamOwnerId) {
                return true
            }
            if (liveStreamData.isValid() && liveStreamData.isLiveStreamMember && liveStreamData.streamingMetaData().isValid()) {
                return true
            }
        }

        return false
    }

    // Builds the live stream config for the given live stream, or an empty config if it can't be started.
    suspend fun generateLiveStreamConfig(
        user: User = loggedInUserProvider.getLoggedInUser(),
        liveStreamData: ILiveStream
    ): LiveStreamConfigResponse {
        LogCat.v(TAG, "Called generateLiveStreamConfig")

        // Each failed check returns a default LiveStreamConfigResponse instead of throwing, so
        // callers must inspect the returned config themselves.
        if (!appIsAbleToStartLiveStream()) {
            LogCat.d(TAG, "Attempting to start live stream when unable to by app settings")
            return LiveStreamConfigResponse()
        }
        if (!liveStreamData.isValid()) {
            LogCat.w(TAG, "Attempting to start live stream with invalid LiveStreamData")
            return LiveStreamConfigResponse()
        }

        // Get basic configuration data first
        val appConfig = applicationRepository.getAppConfigResponse()
        // Copies the config so that setting the resolution does not change the config held by the
        // app config response.
        val workingLiveStreamConfig = appConfig.liveStreamConfig.copy()
        // Takes the stream's CDN resolution and falls back to 1080p when the CDN entry or its
        // resolution is null.
        workingLiveStreamConfig.resolution = liveStreamData.streamingMetaData().liveStream.cdn?.resolution ?: "1080p"
        if (!workingLiveStreamConfig.isValid()) {
            LogCat.w(TAG, "LiveStreamConfig is invalid")
            return LiveStreamConfigResponse()
        }

        // The permission check runs after the config check, so an invalid config is reported even
        // for a user who lacks permission.
        if (!userIsAbleToStartLiveStream(user, liveStreamData)) {
            LogCat.w(
                TAG,
                "User is not able to start live stream with the selected live stream config response"
            )
            return LiveStreamConfigResponse()
        }

        // We stream with whomever owns the liveStreamData.
        val liveStreamOwnerId = liveStreamData.liveStreamOwnerId
        // The OAuth token comes from the stream owner, not the calling user, so a permitted member
        // streams on the owner's account.
        val liveStreamConfigResponse = liveStreamClient.fillOutOAuthTokenFromOwner(
            workingLiveStreamConfig,
            liveStreamOwnerId
        )

        val backingContent = liveStreamData
        // The arguments are positional, so their order must match the FetchLiveStreamResponse
        // constructor. The first and last names come from the calling user, not from the owner.
        val fetchLiveStreamResponse = FetchLiveStreamResponse(
            liveStreamConfigResponse.id,
            backingContent.streamingMetaData().liveBroadcast.id,
            liveStreamConfigResponse.admin,
            Int.MIN_VALUE,
            backingContent.streamingMetaData().streamer.streamTitle,
            false,
            backingContent.streamingMetaData().isChatEnabled,
            if (backingContent.streamingMetaData().orientation.equals(
                    "landscape", true
                )
            ) {
                // Orientation text is compared ignoring case: "Landscape" gives 2, "portrait"
                // gives 1, and any other text, including an empty one, gives 0.
                2
            } else if (backingContent.streamingMetaData().orientation.equals(
                    "portrait", true
                )
            ) {
                1
            } else {
                0
            },
            liveStreamConfigResponse.experience,
            backingContent.readLiveStreamIsActive(),
            backingContent.dateCreated,
            user.firstName,
            user.lastName
        )
        liveStreamConfigResponse.fetchLiveStreamResponse = fetchLiveStreamResponse

        liveStreamConfigResponse.liveStreamData = backingContent
        // For example, a timestamp of 5000 gives a start date of 5.
        if (backingContent.streamingMetaData().isValid()) {
            // Timestamp is in milliseconds; the start date is stored in seconds
            liveStreamConfigResponse.streamStartDate = backingContent.streamingMetaData().timestamp / 1000
        }

        // A failed count update is only logged, and the config is still returned.
        if (!liveStreamClient.updateLiveStreamCount(
                user.id,
                liveStreamConfigResponse
            )
        ) {
            LogCat.e(TAG, "Failed to update live stream metrics after LS creation")
        }
        return liveStreamConfigResponse
    }

    suspend fun createLiveEvent(
        description: String, name: String, isPrivate: Boolean,
        liveBroadcast: LiveBroadcast, liveStream: LiveStream
    ): EventData {
        LogCat.v(TAG, "Called createLiveEvent")
        return liveStreamClient.createLiveEvent(
            description, name, isPrivate, liveBroadcast, liveStream
        )
    }

    suspend fun startLiveEvent(eventData: EventData): Boolean {
        LogCat.v(TAG, "Called startLiveEvent")
        return liveStreamClient.startLiveEvent(eventData)
    }

    suspend fun endLiveEvent(broadcastId: String): Boolean {
        LogCat.v(TAG, "Called endLiveEvent")
        return liveStreamClient.endLiveEvent(broadcastId)
    }

    suspend fun updateLiveStreamForStreaming(
        liveStreamConfigResponse: LiveStreamConfigResponse, isStreaming: Boolean,
        broadcastId: String, streamId: String, isChatEnabled: Boolean, orientation: LiveStreamOrientation,
        streamerAccountId: Long, streamerDisplayName: String, streamerIconUrl: String,
        streamTitle: String
    ): Boolean {
        LogCat.v(TAG, "Called updateLiveStreamForStreaming")
        return liveStreamClient.updateLiveStreamForStreaming(
            liveStreamConfigResponse, isStreaming, broadcastId, streamId, isChatEnabled,
            orientation, streamerAccountId, streamerDisplayName, streamerIconUrl, streamTitle
        )
    }

    /**
     * The default account is read from the logged-in user each time the method is called.
     */
    suspend fun fetchOAuthTokenForLiveStream(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        liveStreamId: Long
    ): String {
        LogCat.v(TAG, "Called fetchOAuthTokenForLiveStream")
        return liveStreamClient.fetchOAuthTokenForLiveStream(accountId, liveStreamId)
    }

    suspend fun fetchLiveStreamData(
        user: User = loggedInUserProvider.getLoggedInUser(),
        liveStreamId: Long,
        forceRefresh: Boolean = false
    ): ILiveStream {
        LogCat.v(TAG, "Called fetchLiveStreamData")
        // Any cached list, even an empty one, counts as loaded. Only a null cache or forceRefresh
        // triggers a network call.
        if (forceRefresh || allLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        // Searches the list by id and returns an empty Content when nothing matches or when the
        // refresh left the cache null.
        allLiveStreamData?.forEach {
            if (it.id == liveStreamId) {
                return it
            }
        }

        return Content()
    }

    suspend fun fetchAllLiveStreamData(
        user: User = loggedInUserProvider.getLoggedInUser(),
        forceRefresh: Boolean = false
    ): List<ILiveStream> {
        if (forceRefresh || allLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        return allLiveStreamData ?: listOf()
    }

    suspend fun fetchAllActiveLiveStreamData(
        user: User = loggedInUserProvider.getLoggedInUser(),
        forceRefresh: Boolean = false
    ): List<ILiveStream> {
        // A refresh here rebuilds all three caches, so it also replaces allLiveStreamData and
        // applicationLiveStreamData.
        if (forceRefresh || allActiveLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        return allActiveLiveStreamData ?: listOf()
    }

    suspend fun fetchApplicationLiveStreamData(
        user: User = loggedInUserProvider.getLoggedInUser(),
        forceRefresh: Boolean = false
    ): ILiveStream {
        if (forceRefresh || applicationLiveStreamData == null) {
            refreshLiveStreamData(user)
        }

        return applicationLiveStreamData ?: Content()
    }

    /**
     * When the client returns null, the caches are left as they were, and the fetch methods fall
     * back to empty defaults if nothing had been loaded.
     */
    private suspend fun refreshLiveStreamData(
        user: User = loggedInUserProvider.getLoggedInUser()
    ) {
        val appConfig = applicationRepository.getAppConfigResponse()
        // Only the app config info entries marked valid are sent to the client.
        liveStreamClient.fetchLiveStreams(
            user.id,
            appConfig.liveStreamInfoList.filter { it.isValid }
        )?.let {
            updateCache(user, it)
        }
    }

    private suspend fun updateCache(
        user: User,
        liveStreamAlbumList: List<ILiveStream>
    ) {
        // Results are built in local lists and assigned only after clearCache runs, because
        // clearCache would otherwise null the new values.
        val workingAllLiveStreamData = mutableListOf<ILiveStream>()
        val workingAllActiveLiveStreamData = mutableListOf<ILiveStream>()
        var workingApplicationLiveStream: ILiveStream = Content()
        val appConfig = applicationRepository.getAppConfigResponse()
        // The id comes from the first info entry whose type equals the application type, ignoring
        // case; -1 means no such entry exists.
        val applicationLiveStreamId = appConfig.liveStreamInfoList.firstOrNull {
            it.type.equals(
                Constants.LIVE_STREAM_TYPE_APPLICATION,
                true
            )
        }?.value ?: -1L

        // Each stream is changed in place: its start permission, active flag and button state are
        // recomputed before it is sorted into the lists.
        liveStreamAlbumList.forEach {
            it.canStartLiveStream = userIsAbleToStartLiveStream(user, it)
            it.updateLiveStreamActive()
            it.updateLiveStreamButtonState()
            // Streams with invalid streamer data are left out of both lists, but such a stream can
            // still become the application stream.
            if (it.streamingMetaData().streamer.isValid()) {
                workingAllLiveStreamData.add(it)
                if (it.readLiveStreamIsActive() && it.hasAccessToLiveStream(user.id)) {
                    workingAllActiveLiveStreamData.add(it)
                }
            }
            // If several streams share the application id, the last one in the list wins.
            if (applicationLiveStreamId != -1L) {
                if (it.id == applicationLiveStreamId) {
                    workingApplicationLiveStream = it
                }
            }
        }

        clearCache()

        // Fresh lists are built so that the cache does not share the working lists.
        allLiveStreamData = mutableListOf<ILiveStream>().apply {
            addAll(workingAllLiveStreamData)
        }
        allActiveLiveStreamData = mutableListOf<ILiveStream>().apply {
            addAll(workingAllActiveLiveStreamData)
        }
        applicationLiveStreamData = workingApplicationLiveStream
    }

    /**
     * The default deep link is built from the stream id.
     */
    suspend fun notifyUsersOfStreamStart(
        accountId: Long,
        customMessage: String,
        liveStreamId: Long,
        deepLinkUri: String = "surl://liveStream/${liveStreamId}"
    ): Boolean {
        LogCat.v(TAG, "Called notifyUsersOfStreamStart")
        // The client takes the deep link before the stream id, which differs from this method's
        // parameter order.
        return liveStreamClient.notifyUsersOfStreamStart(
            accountId,
            customMessage,
            deepLinkUri,
            liveStreamId
        )
    }

    companion object {
        val TAG = "LiveStreamRepository"
    }
}
