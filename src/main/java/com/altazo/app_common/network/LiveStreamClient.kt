/*
 * Manages live streams by combining the Altazo album, asset, third-party credential and
 * notification clients with the YouTube Data API. The config overload of
 * fillOutOAuthTokenFromOwner copies the owner's Google credential into the config and stores the
 * refresh token, client id and client secret in fields. Every YouTube call then gets its auth from
 * httpRequestInitializer, which swaps that refresh token for an access token through
 * getTokenForGoogleOAuth and caches the result. createLiveEvent inserts and binds a broadcast and
 * a stream, startLiveEvent waits for the stream and moves the broadcast to live, and endLiveEvent
 * completes it. updateLiveStreamForStreaming and updateLiveStreamCount write the streaming state
 * and the metrics back onto the album and its metric asset, and the config overload must run
 * before the YouTube calls if a fresh token is to be fetched.
 */
package com.altazo.app_common.network

import android.app.Application
import android.util.Base64
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.HttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.model.CdnSettings
import com.google.api.services.youtube.model.IngestionInfo
import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveBroadcastContentDetails
import com.google.api.services.youtube.model.LiveBroadcastSnippet
import com.google.api.services.youtube.model.LiveBroadcastStatus
import com.google.api.services.youtube.model.LiveStream
import com.google.api.services.youtube.model.LiveStreamListResponse
import com.google.api.services.youtube.model.LiveStreamSnippet
import com.google.api.services.youtube.model.MonitorStreamInfo
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.AccessToken
import com.google.auth.oauth2.GoogleCredentials
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.appconfig.LiveStreamConfigResponse
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.INotificationClient
import com.altazo.common.api.IThirdPartyClient
import com.altazo.common.compose.datamodel.livestream.EventData
import com.altazo.common.compose.datamodel.livestream.Streamer
import com.altazo.common.compose.datamodel.livestream.StreamingMetaData
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumFullSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONObject

/**
 * The Altazo client interfaces supply searchAlbums, getAlbum, searchCredentials, updateAsset,
 * createAsset, updateAlbum and sendBatchNotifications, which the methods below wrap. The OAuth
 * state sits in mutable fields that every YouTube call on an instance shares.
 */
class LiveStreamClient @Inject constructor(
    override val altazo: Altazo,
    private val application: Application
) : IAltazoClient,
    IAlbumClient,
    IAssetClient,
    IThirdPartyClient,
    INotificationClient {

    /**
     * The transport and JSON factory are built once and reused by the new YouTube client that each
     * API method builds.
     */
    private val mTransport: HttpTransport = AndroidHttp.newCompatibleTransport()
    private val mJsonFactory: JsonFactory = GsonFactory()
    /**
     * The requestInitializer and credentials cache go together: the initializer wraps credentials,
     * and resetCredentials clears both so that the next httpRequestInitializer call rebuilds them.
     */
    private var requestInitializer: HttpRequestInitializer? = null
    private var credentials: GoogleCredentials? = null
    /**
     * These three fields are set only by the config overload of fillOutOAuthTokenFromOwner. All
     * three must be non-null before httpRequestInitializer will fetch a new access token.
     */
    private var _clientId: String? = null
    private var _refreshToken: String? = null
    private var _clientSecret: String? = null

    /**
     * This clears only the cached auth objects, not the refresh token or client fields, so the
     * next YouTube call requests a new access token from those stored values.
     */
    fun resetCredentials() {
        requestInitializer = null
        credentials = null
    }

    /**
     * Looks up the albums whose ids are the given infos' values and pairs each album with its
     * info. It returns null when the search response is invalid.
     */
    suspend fun fetchLiveStreams(
        accountId: Long,
        liveStreamInfoList: List<LiveStreamInfo>
    ): List<ILiveStream>? {
        val ownership = listOf(Ownership.ALL)
        // For example, infos with values 12 and 40 give a search for albumIds [12, 40] with limit
        // 2, so a single page covers every requested album.
        val liveStreamIds = liveStreamInfoList.map { it.value }
        val albumResponse: AlbumFullSearchResponse = searchAlbums(
            accountId = accountId,
            albumIds = liveStreamIds,
            filter = ownership,
            searchMode = SearchIndexMode.RDS,
            start = 0,
            limit = liveStreamIds.size
        )
        if (!albumResponse.isValid()) {
            return null
        }
        // The result follows the order of the response items, not the input list. An album with no
        // matching info is paired with a default LiveStreamInfo.
        return albumResponse.items.map {
            Content(
                liveStreamInfoList.find { stream -> stream.value == it.albumId } ?: LiveStreamInfo(),
                it
            )
        }
    }

    /**
     * Resolves the album's owner and returns that owner's stored refresh token. It returns an
     * empty string when the album lookup is invalid or the owner has no credential.
     */
    suspend fun fetchOAuthTokenForLiveStream(
        accountId: Long,
        liveStreamId: Long,
    ): String {
        val response: AlbumFullResponse = getAlbum(
            accountId = accountId,
            albumId = liveStreamId
        )
        if (!response.isValid()) {
            return ""
        }
        return fillOutOAuthTokenFromOwner(response.owner.accountId)
    }

    /**
     * This overload returns only the refresh token of the first matching credential (limit
     * defaults to 1). It leaves the cached OAuth fields untouched.
     */
    suspend fun fillOutOAuthTokenFromOwner(
        ownerId: Long,
        networkUID: String = "GOOGLE",
        start: Int = 0,
        limit: Int = 1,
    ): String {
        val response: ThirdPartyCredentialSearchResponse = searchCredentials(
            ownerId,
            networkUID = networkUID,
            start = start,
            limit = limit
        )
        // An invalid response and an empty result both fall through to the empty string.
        if (response.isValid() && response.items.isNotEmpty()) {
            return (response.items[0]).thirdPartyRefreshToken
        }
        return ""
    }

    /**
     * Fills the config's tokens from the owner's first credential and primes this client for
     * YouTube calls. When no credential is found, the config is returned unchanged and the fields
     * keep whatever they held before.
     */
    suspend fun fillOutOAuthTokenFromOwner(
        liveStreamConfigResponse: LiveStreamConfigResponse,
        ownerId: Long,
        networkUID: String = "GOOGLE",
        start: Int = 0,
        limit: Int = 1,
    ): LiveStreamConfigResponse {
        val response: ThirdPartyCredentialSearchResponse = searchCredentials(
            ownerId,
            networkUID = networkUID,
            start = start,
            limit = limit
        )
        if (response.isValid() && response.items.isNotEmpty()) {
            val item = response.items[0]
            liveStreamConfigResponse.oAuthToken = item.thirdPartyToken
            liveStreamConfigResponse.refreshToken = item.thirdPartyRefreshToken
            // The refresh token comes from the credential just found, while the client id and
            // secret come from the config itself.
            _refreshToken = liveStreamConfigResponse.refreshToken
            _clientId = liveStreamConfigResponse.clientId
            _clientSecret = liveStreamConfigResponse.clientSecret
            // The cache is reset after the fields change, so that a still-valid initializer built
            // from the previous account's token is not reused.
            resetCredentials()
        }
        return liveStreamConfigResponse
    }

    /**
     * Stores the metrics as a JSON asset on the live stream. It updates the existing metric asset
     * when there is one and otherwise creates a new asset. It returns false when liveStreamData is
     * invalid or the asset call fails.
     */
    suspend fun updateLiveStreamCount(
        accountId: Long,
        liveStreamConfigResponse: LiveStreamConfigResponse
    ): Boolean {
        if (!liveStreamConfigResponse.liveStreamData.isValid()) {
            return false
        }

        // The metrics are serialized with the SDK's shared Gson instance, unlike the album
        // metadata in updateLiveStreamForStreaming.
        val liveStreamMetricAsJson = altazo.gson.toJson(liveStreamConfigResponse.liveStreamMetrics)

        val assetResponse = liveStreamConfigResponse.liveStreamData.liveStreamMetricAsset()
        // An existing asset is updated under its uploader's account id, which can differ from the
        // accountId parameter.
        if (assetResponse.isValid()) {
            val assetForMetricResponse = updateAsset(
                accountId = assetResponse.uploader.accountId,
                assetId = assetResponse.assetId,
                caption = LIVE_STREAM_METRIC_CAPTION,
                content = liveStreamMetricAsJson,
                fileName = LIVE_STREAM_METRIC_FILE_NAME,
                mimeType = LIVE_STREAM_METRIC_MIME_TYPE)
            return assetForMetricResponse.isValid()
        }

        // The new asset is created under accountId and tied to the live stream id.
        val assetResponse2 = createAsset(
            accountId = accountId,
            liveStreamId = liveStreamConfigResponse.liveStreamData.id,
            caption = LIVE_STREAM_METRIC_CAPTION,
            content = liveStreamMetricAsJson,
            fileName = LIVE_STREAM_METRIC_FILE_NAME,
            mimeType = LIVE_STREAM_METRIC_MIME_TYPE)
        return if (assetResponse2.isValid()) {
            // Recording the new asset makes the next call take the update branch instead of
            // creating a second asset.
            liveStreamConfigResponse.liveStreamData.setMetricAsset(assetResponse2)
            true
        } else {
            false
        }
    }

    /**
     * Returns the cached initializer while its access token has not expired; otherwise builds and
     * caches one. A new access token is fetched only when the refresh token, client id and client
     * secret are all set. If any of them is missing, the adapter wraps whatever credentials already
     * holds.
     */
    private suspend fun httpRequestInitializer(): HttpRequestInitializer? {
        // The cached initializer is kept unless the access token's expiration is strictly before
        // now. A null credential, token or expiration counts as not expired, so an initializer
        // without an expiration time is reused until resetCredentials runs.
        requestInitializer?.takeIf {
            credentials?.accessToken?.expirationTime?.before(Date()) != true
        }?.let {
            return it
        } ?: run {
            if (_refreshToken != null &&
                _clientId != null &&
                _clientSecret != null) {
                // On success getTokenForGoogleOAuth also assigns credentials itself; here its
                // fallback value is stored as well.
                credentials = getTokenForGoogleOAuth()
            }
            // If any of the three fields is missing and nothing was cached, the adapter is built
            // from a null credentials value.
            requestInitializer = HttpCredentialsAdapter(credentials)
        }
        return requestInitializer
    }

    /**
     * Exchanges the stored refresh token for an access token through a JSON POST to the configured
     * root URL plus "oauth2/v4/token", blocking on the IO dispatcher. If the response has an error
     * or cannot be parsed, it returns credentials with an empty token that expires at the current
     * moment, so later expiry checks in httpRequestInitializer soon treat it as expired.
     */
    private suspend fun getTokenForGoogleOAuth(): GoogleCredentials {
        LogCat.v(TAG, "called getTokenForGoogleOAuth")

        return withContext(Dispatchers.IO) {

            val client = OkHttpClient()
            val mediaType = "application/json".toMediaType()
            val tokenRequest = JSONObject()
            try {
                // The stored refresh token is Base64-encoded and is decoded before it is sent. A
                // decode failure is only logged, and the request is still sent with whatever
                // fields were put before the failure.
                val decodedRefreshToken =
                    String(Base64.decode(_refreshToken!!, Base64.DEFAULT))

                tokenRequest.put("refresh_token", decodedRefreshToken)
                tokenRequest.put("client_id", _clientId)
                tokenRequest.put("client_secret", _clientSecret)
                tokenRequest.put("grant_type", "refresh_token")
            } catch (t: Throwable) {
                LogCat.e(TAG, t, "Error thrown when Base64 decoding")
            }

            val body: RequestBody = tokenRequest.toString().toRequestBody(mediaType)
            val request = Request.Builder()
                .url(application.getString(R.string.youtube_root_url) + "oauth2/v4/token")
                .header("Content-Type", "application/json")
                .post(body)
                .build()
            // The call is synchronous and sits outside both try blocks, so a network exception
            // propagates to the caller of httpRequestInitializer.
            val response = client.newCall(request).execute()

            try {
                // A missing body or invalid JSON is caught below and leads to the empty-token
                // fallback.
                val json = JSONObject(response.body!!.string())

                if (!json.has("error")) {
                    val token  = json.get("access_token").toString()
                    val expiresIn = json.getLong("expires_in")
                    val d = Date()
                    // The expiry is absolute: with expires_in 3600 it is set to now plus 3,600,000
                    // ms.
                    d.time = Date().time + expiresIn * 1000
                    val tokenInstance = AccessToken(token, d)
                    credentials = GoogleCredentials.create(tokenInstance)
                    credentials?.createScoped("https://www.googleapis.com/auth/youtube")

                    // On success the method returns the field it just assigned, so the field and
                    // the return value are the same object.
                    return@withContext credentials!!
                }

            } catch (t: Throwable) {
                LogCat.e(TAG, t, "Error thrown when creating GoogleCredentials.")
            }

            val tokenInstance = AccessToken("", Date())
            return@withContext GoogleCredentials(tokenInstance)
        }
    }

    /**
     * Polls the bound stream until YouTube reports it "active", then moves the broadcast to
     * "live". It returns true on success or on a redundant transition.
     */
    suspend fun startLiveEvent(eventData: EventData): Boolean {
        LogCat.v(TAG, "calling startLiveEvent with broadcastId: ${eventData.getId()}")

        return withContext(Dispatchers.IO) {
            val requestInitializer = httpRequestInitializer()
            val youtube = YouTube.Builder(mTransport, mJsonFactory, requestInitializer)
                .setRootUrl(application.getString(R.string.youtube_root_url))
                .setApplicationName(application.getString(R.string.app_name))
                .build()

            LogCat.d(TAG, "Waiting until LiveStream is in \"active\" streamStatus")
            var liveStream: LiveStream?
            var isLiveStreamActive: Boolean
            // eventData.getId() is the broadcast id used for the transition, while the polling
            // uses eventData.liveStream.id.
            if (eventData.getId().isNotEmpty()) {
                val liveStreamRequest = youtube.liveStreams().list(listOf("id", "status")).setId(listOf(eventData.liveStream.id))
                val liveStreamResponse: LiveStreamListResponse = liveStreamRequest.execute() as LiveStreamListResponse
                liveStream = liveStreamResponse.items.firstOrNull()
                // Calling equals on a nullable String makes a missing status compare as false, so
                // a stream without status keeps the loop going.
                isLiveStreamActive = liveStream?.status?.streamStatus.equals("active")
                // The loop ends only when the stream becomes active or the list call returns no
                // items. Each pass re-executes the same request one second after the last.
                while (liveStream != null && !isLiveStreamActive) {
                    LogCat.d(TAG, "Still not LiveStream is in \"active\" streamStatus")
                    try {
                        // Thread.sleep blocks the IO dispatcher thread rather than suspending the
                        // coroutine.
                        Thread.sleep(1000)
                    } catch (t: Throwable) {
                        LogCat.e(TAG, t, "Failed to sleep in startLiveEvent")
                    }
                    val resp = liveStreamRequest.execute() as LiveStreamListResponse
                    liveStream = resp.items.firstOrNull()
                    isLiveStreamActive = liveStream?.status?.streamStatus.equals("active")
                }
                LogCat.d(TAG, "LiveStream is either null (${liveStream == null}) or streamStatus == \"active\" (${liveStream?.status?.streamStatus.equals("active")}")
                // A vanished stream is only logged, and the transition is still attempted.
                if (liveStream == null) {
                    LogCat.e(TAG, "LiveStream was null before transition call in startLiveEvent")
                }
            } else {
                LogCat.e(TAG, "broadcastId is empty in startLiveEvent")
                return@withContext false
            }
            try {
                youtube.liveBroadcasts()
                    .transition("live", eventData.getId(), listOf("status"))
                    .execute()
                true
            } catch (e: GoogleJsonResponseException) {
                // A "redundantTransition" error means the broadcast is already in the target
                // state, so it is reported as success.
                if (e.message?.contains("redundantTransition") == true) {
                    LogCat.w(
                        TAG, "Received a 403 that this transition request was redundant."
                    )
                    true
                } else {
                    false
                }
            } catch( e: UserRecoverableAuthIOException) {
                LogCat.e(TAG, e, "UserRecoverableAuthIOException thrown in startLiveEvent")
                false
            } catch (t: Throwable) {
                LogCat.e(TAG, t, "Unknown error thrown in startLiveEvent")
                false
            }
        }
    }

    /**
     * Moves the broadcast to "complete". An empty id, an auth error or any other failure yields
     * false, and a redundant transition counts as success.
     */
    suspend fun endLiveEvent(broadcastId: String): Boolean {
        LogCat.v(TAG, "calling endLiveEvent with broadcastId: $broadcastId")

        return withContext(Dispatchers.IO) {
            val requestInitializer = httpRequestInitializer()

            val youtube = YouTube.Builder(mTransport, mJsonFactory, requestInitializer)
                .setRootUrl(application.getString(R.string.youtube_root_url))
                .setApplicationName(application.getString(R.string.app_name))
                .build()

            if (broadcastId.isNotEmpty()) {
                try {
                    youtube.liveBroadcasts()
                        .transition("complete", broadcastId, listOf("status"))
                        .execute()
                    return@withContext true
                } catch (e: GoogleJsonResponseException) {
                    // Only this exception type can return true from a failure, and only when the
                    // message names a redundant transition.
                    return@withContext if (e.message?.contains("redundantTransition") == true) {
                        LogCat.w(
                            TAG, "Received a 403 that this transition request was redundant."
                        )
                        true
                    } else {
                        false
                    }
                } catch (e: UserRecoverableAuthIOException) {
                    LogCat.e(TAG, e, "UserRecoverableAuthIOException thrown in endLiveEvent")
                } catch (t: Throwable) {
                    LogCat.e(TAG, t, "Unknown error thrown in endLiveEvent")
                }
            } else {
                LogCat.e(TAG, "broadcastId is empty in endLiveEvent")
            }
            return@withContext false
        }
    }

    /**
     * Creates the YouTube broadcast and stream and binds them, strictly in that order: insert the
     * broadcast, insert the stream, then bind, because the bind needs the ids from both inserts.
     * Any exception is logged and turned into a default EventData.
     */
    suspend fun createLiveEvent(
        description: String? = "",
        name: String?,
        isPrivate: Boolean,
        liveBroadcast: LiveBroadcast?,
        liveStream: LiveStream
    ): EventData {
        return withContext(Dispatchers.IO) {
            val requestInitializer = httpRequestInitializer()
            val youtube = YouTube.Builder(mTransport, mJsonFactory, requestInitializer)
                .setRootUrl(application.getString(R.string.youtube_root_url))
                .setApplicationName(application.getString(R.string.app_name))
                .build()
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
            val date = Date()
            // With the default offset of 5000 the scheduled start is five seconds after now.
            date.time = System.currentTimeMillis() + FUTURE_DATE_OFFSET_MILLIS
            val currentDate: String = dateFormat.format(date)
            val c = Calendar.getInstance()
            c.time = date
            c.add(Calendar.DATE, 1)
            val broadcastEndTime = dateFormat.format(c.time)
            LogCat.d(TAG, "Creating event: name=$name, description=$description, date=$currentDate")
            return@withContext try {
                val broadcastSnippet = LiveBroadcastSnippet()
                broadcastSnippet.setTitle(name)
                // Only the title and the scheduled start are set on the broadcast snippet. The
                // description is used on the stream snippet.
                broadcastSnippet.scheduledStartTime = DateTime(date)

                val broadcastContentDetails = LiveBroadcastContentDetails()
                val enableMonitorStream = MonitorStreamInfo()
                enableMonitorStream.enableMonitorStream = false
                broadcastContentDetails.monitorStream = enableMonitorStream
                broadcastContentDetails.enableEmbed = true
                broadcastContentDetails.enableDvr = false
                broadcastContentDetails.enableLowLatency = false
                broadcastContentDetails.latencyPreference = "ultraLow"
                broadcastContentDetails.closedCaptionsType = "closedCaptionsDisabled"
                broadcastContentDetails.stereoLayout = "mono"
                broadcastContentDetails.projection = "rectangular"
                broadcastContentDetails.enableAutoStart = true

                val status = LiveBroadcastStatus()
                // isPrivate true gives "unlisted", false gives "public".
                status.privacyStatus = if (isPrivate) {
                    "unlisted"
                } else {
                    "public"
                }
                val broadcast = LiveBroadcast()
                broadcast.kind = "youtube#liveBroadcast"
                broadcast.snippet = broadcastSnippet
                broadcast.status = status
                broadcast.contentDetails = broadcastContentDetails
                val liveBroadcastInsert = youtube.liveBroadcasts().insert(
                    listOf(
                        "snippet",
                        "status",
                        "contentDetails"
                    ), broadcast
                )
                val liveBroadcast = liveBroadcastInsert.execute()
                val streamSnippet = LiveStreamSnippet()
                streamSnippet.setTitle(name)
                streamSnippet.setDescription(description)
                val cdnSettings = CdnSettings()
                // The format is fixed by SET_CDN_FORMAT, while resolution and frame rate come from
                // the caller's liveStream cdn settings.
                cdnSettings.format = SET_CDN_FORMAT
                cdnSettings.ingestionType = "rtmp"
                cdnSettings.resolution = liveStream.cdn.resolution
                cdnSettings.frameRate = liveStream.cdn.frameRate

                val ingestionInfo = IngestionInfo()
                // The stream name requested here is the app name. The name YouTube actually
                // assigns is read back later by getIngestionAddress.
                ingestionInfo.streamName = application.getString(R.string.app_name)
                cdnSettings.ingestionInfo = ingestionInfo
                val stream = LiveStream()
                stream.kind = "youtube#liveStream"
                stream.snippet = streamSnippet
                stream.cdn = cdnSettings
                val liveStreamInsert = youtube.liveStreams().insert(
                    listOf("id", "snippet", "cdn", "status"),
                    stream
                )
                val returnedStream = liveStreamInsert.execute()
                val broadcastId = liveBroadcast.id
                val streamId = returnedStream.id
                val liveBroadcastBind = youtube.liveBroadcasts().bind(
                    broadcastId,
                    listOf("id", "snippet", "contentDetails", "status")
                )
                liveBroadcastBind.streamId = streamId
                liveBroadcastBind.execute()
                // A blank stream id skips the ingestion lookup and leaves the address empty.
                if (!streamId.isNullOrBlank()) {
                    var ingestionAddress = getIngestionAddress(youtube, streamId)
                    return@withContext EventData(liveBroadcast, returnedStream, ingestionAddress)
                } else {
                    return@withContext EventData(liveBroadcast, returnedStream, "")
                }
            } catch (e: GoogleJsonResponseException) {
                LogCat.e(TAG, e, "GoogleJsonResponseException: ${e.details?.message}")
                EventData()
            } catch (e: UserRecoverableAuthIOException) {
                LogCat.e(TAG, e, "UserRecoverableAuthIOException: ${e.message}")
                EventData()
            } catch (e: IOException) {
                LogCat.e(TAG, e, "IOException: ${e.message} ${e.localizedMessage}")
                EventData()
            } catch (t: Throwable) {
                LogCat.e(TAG, t, "Throwable: ${t.message}")
                EventData()
            }
        }
    }

    /**
     * Rebuilds the album's streaming metadata from its current values plus the new streamer, chat,
     * orientation, ids, title and status, then writes it to the album. It returns false when the
     * config or its metadata is invalid, or when the album update fails.
     */
    suspend fun updateLiveStreamForStreaming(
        liveStreamConfigResponse: LiveStreamConfigResponse,
        isStreaming: Boolean,
        broadcastId: String?,
        streamId: String?,
        isChatEnabled: Boolean,
        orientation: com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation?,
        streamerAccountId: Long,
        streamerDisplayName: String?,
        streamerIconUrl: String?,
        streamTitle: String?,
        ): Boolean
    {
        if (!liveStreamConfigResponse.isValid()) {
            LogCat.w(TAG, "liveStreamData is invalid in updateLiveStreamForStreaming")
            return false
        }

        val liveStreamMetaData = liveStreamConfigResponse.liveStreamData.liveStreamMetaData
        if (liveStreamMetaData.isValid()) {
            val liveBroadcast = liveStreamMetaData.streaming.liveBroadcast

            val liveStream = liveStreamMetaData.streaming.liveStream
            val streamer = Streamer(
                streamerId = streamerAccountId,
                streamerDisplayName = streamerDisplayName.orEmpty(),
                streamerIconUrl = streamerIconUrl.orEmpty(),
                streamTitle = streamTitle.orEmpty(),
            )
            val boundAlbumIds = liveStreamMetaData.streaming.boundAlbumIds
            val liveStreamAccountId = liveStreamMetaData.streaming.liveStreamAccountId
            // A new timestamp is taken only on start. Stopping keeps the earlier timestamp.
            val timestamp = if (isStreaming) {
                System.currentTimeMillis()
            } else {
                liveStreamMetaData.streaming.timestamp
            }
            val chatPlatform = liveStreamMetaData.streaming.chatPlatform

            // A null orientation and every value other than PORTRAIT map to "landscape".
            val orientationEnum = if (orientation == com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation.PORTRAIT) {
                "portrait"
            } else {
                "landscape"
            }
            val newLiveStreamMetaData = StreamingMetaData(
                liveBroadcast,
                liveStream,
                streamer,
                boundAlbumIds,
                liveStreamAccountId,
                timestamp,
                isChatEnabled,
                chatPlatform,
                orientationEnum
            )
            val newLiveStreamMetaDataWrapper =
                com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper(
                    newLiveStreamMetaData
                )

            // set the live broadcast data on the album metadata object
            newLiveStreamMetaDataWrapper.streaming.liveBroadcast.id = broadcastId

            // set the live stream media url value on album metadata object
            newLiveStreamMetaDataWrapper.streaming.liveStream.id = streamId

            // set the live stream title on album metadata object
            newLiveStreamMetaDataWrapper.streaming.liveStream.snippet.setTitle(streamTitle)

            // set the live stream status on album metadata object
            newLiveStreamMetaDataWrapper.streaming.liveStream.status.setStreamStatus(
                if (isStreaming) {
                    "started"
                } else {
                    "ready"
                })

            // The metadata is serialized with these adapters for DateTime and Date fields, not
            // with altazo.gson.
            val metaDataGson = com.google.gson.GsonBuilder()
                .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
                .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                .create()
            val albumMetaDataWrapperJson = metaDataGson.toJson(newLiveStreamMetaDataWrapper)
            LogCat.d(TAG, "New live stream metaData:\n$albumMetaDataWrapperJson")

            // update the metadata on the altazo live stream
            val updateAlbum = updateAlbum(
                accountId = liveStreamConfigResponse.liveStreamData.liveStreamOwnerId,
                albumId = liveStreamConfigResponse.liveStreamData.id,
                metaData = albumMetaDataWrapperJson,
            )
            return if (updateAlbum.isValid()) {
                // On success the local config takes the metadata string the server returned, so
                // later reads match what was stored.
                liveStreamConfigResponse.liveStreamData.updateLiveStreamMetaDataJson(updateAlbum.metaData)
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Reads the stream's cdn part and joins the ingestion address and stream name with a slash:
     * address A and name N give "A/N". It returns an empty string when the list has no items.
     */
    @Throws(IOException::class)
    private fun getIngestionAddress(youTube: YouTube, streamId: String): String {
        val liveStreamRequest = youTube.liveStreams().list(listOf("cdn"))
        liveStreamRequest.id = listOf(streamId)
        val liveStreamResponse: LiveStreamListResponse = liveStreamRequest.execute() as LiveStreamListResponse
        if (liveStreamResponse.items.isEmpty()) {
            return ""
        }
        val cdn: CdnSettings = liveStreamResponse.items[0].cdn
        return cdn.ingestionInfo.ingestionAddress + "/" + cdn.ingestionInfo.streamName
    }

    /**
     * customMessage is sent as the notification's message.
     */
    suspend fun notifyUsersOfStreamStart(accountId: Long, customMessage: String?, deepLinkUri: String?, liveStreamId: Long? = null): Boolean {
        // The notification goes out on the mobile notification conduit and is tied to the live
        // stream as an album permissionable. A null liveStreamId is passed through as is.
        val response: AltazoResponse = sendBatchNotifications(
            accountId = accountId,
            appKey = altazo.appKey,
            conduit = Conduits.MOBILE_NOTIFICATION,
            customMessage = customMessage,
            deepLinkURI = deepLinkUri,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = liveStreamId,
        )
        return response.isValid()
    }

    /**
     * These values are vars on the companion, so a change to any of them affects every instance.
     */
    companion object {
        val TAG = LiveStreamClient::class.simpleName

        // Offset added to the current time to create a future start time for a live broadcast.
        var FUTURE_DATE_OFFSET_MILLIS = 5000
        var SET_CDN_FORMAT = "1080p_hfr"
        /**
         * The same caption, file name and MIME type are used for both creating and updating the
         * metric asset, so an updated asset keeps its identity.
         */
        var LIVE_STREAM_METRIC_CAPTION = "live_stream_metrics"
        var LIVE_STREAM_METRIC_FILE_NAME = "live-stream.json"
        var LIVE_STREAM_METRIC_MIME_TYPE = "application/json"
    }
}
