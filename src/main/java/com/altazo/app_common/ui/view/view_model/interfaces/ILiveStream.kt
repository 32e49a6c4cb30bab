/*
 * Adds live-stream state on top of IJoinable: implementers hold the flags, assets, info and
 * metadata, and the default methods derive access, activity and button visibility from them.
 * updateLiveStreamMetaDataJson recomputes isLiveStreamActive, which also refreshes
 * showLiveStreamButton, so assigning liveStreamMetaData directly leaves both flags stale.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.network.LiveStreamClient
import com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper
import com.altazo.common.compose.datamodel.livestream.StreamingMetaData
import com.altazo.sdk.responses.AssetResponse

interface ILiveStream: IJoinable {
    var showLiveStreamButton: Boolean
    val liveStreamOwnerId: Long
    val dateCreated: Long

    val isLiveStreamMember: Boolean
    val liveStreamVideoId: String
    val id: Long

    fun isValid(): Boolean

    var isLiveStreamActive: Boolean
    var canStartLiveStream: Boolean
    var assets: List<AssetResponse>
    var liveStreamInfo: LiveStreamInfo

    var liveStreamMetaData: LiveStreamMetaDataWrapper

    /**
     * A userId of -1 always gives false. With the defaults only read access is checked, and
     * passing both flags as false also gives false.
     */
    fun hasAccessToLiveStream(userId: Long, checkCanRead: Boolean = true, checkCanWrite: Boolean = false): Boolean {
        if (userId != -1L) {
            if (checkCanRead && checkCanWrite) {
                return canUserReadJoinable && canUserWriteJoinable
            }
            if (checkCanRead) {
                return canUserReadJoinable
            }
            if (checkCanWrite) {
                return canUserWriteJoinable
            }
        }
        return false
    }

    fun updateLiveStreamButtonState() {
        showLiveStreamButton = isValid()
    }

    fun updateLiveStreamMetaDataJson(metaData: String) {
       liveStreamMetaData = LiveStreamMetaDataWrapper(jsonString = metaData)
       updateLiveStreamActive()
    }

    fun streamingMetaData(): StreamingMetaData {
        return liveStreamMetaData.streaming
    }

    fun updateLiveStreamActive() {
        isLiveStreamActive = readLiveStreamIsActive()
    }
    /**
     * Also writes isLiveStreamActive and showLiveStreamButton. The stream is active only when the
     * info and the streaming metadata are both valid and the status equals started, ignoring case;
     * a null status gives false.
     */
    fun readLiveStreamIsActive(): Boolean {

        if (liveStreamInfo.isValid && streamingMetaData().isValid()) {
            isLiveStreamActive = streamingMetaData().liveStream?.status?.streamStatus.equals("started", ignoreCase = true)
            updateLiveStreamButtonState()
            return isLiveStreamActive
        }
        isLiveStreamActive = false
        updateLiveStreamButtonState()
        return isLiveStreamActive
    }

    /**
     * Returns the first asset with the metric caption. If none matches, it returns a new default
     * AssetResponse, so an empty list never fails.
     */
    fun liveStreamMetricAsset(): AssetResponse {
        val assets = assets.filter {
            it.caption == LiveStreamClient.LIVE_STREAM_METRIC_CAPTION
        }.ifEmpty { listOf(AssetResponse()) }

        return assets[0]
    }

    /**
     * Puts the asset at the front without removing older entries, so it becomes the first match
     * for liveStreamMetricAsset when its caption matches.
     */
    fun setMetricAsset(assetResponse: AssetResponse) {
        assets = mutableListOf(assetResponse).apply { addAll(assets) }
    }
}
