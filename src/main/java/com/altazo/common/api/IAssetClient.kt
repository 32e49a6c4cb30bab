/*
 * Builds request maps for the asset calls: create, update, fetch and search. Every method fills a
 * fresh map through add, which skips nulls, so only the arguments a caller set are sent. The SDK
 * call then goes to processCall, which turns a thrown error or an empty answer into an empty
 * response with isValid false. createAsset and updateAsset both pass their media arguments through
 * addAssetContent, so the wire names live in one place. The deviceId and appKey defaults are read
 * from altazo at each call, not captured once.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AssetFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.AssetSearchResponse
import kotlinx.coroutines.withContext

/**
 * Asset calls, each run on the client's dispatcher. The media of an asset goes as a file
 * (contentPath or originalLocation, a path or content uri, read by the SDK as the "media" part),
 * as text (content with fileName and mimeType) or as a url (encodedImage).
 */
interface IAssetClient : IClient {

    /**
     * Two arguments can name the main file, and contentPath wins: originalLocation is used only
     * when contentPath is null. With contentPath null and originalLocation set, mediaFilePath is
     * originalLocation; with both set, originalLocation is not sent. originalFileName and
     * uploadRequestedContentType travel as the file's name and type, and the requested latitude
     * and longitude go under latitude and longitude.
     */
    suspend fun createAsset(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        albumId: Long? = null,
        liveStreamId: Long? = null,
        caption: String? = null,
        metaData: String? = null,
        contentPath: String? = null,
        attachedContentPath: String? = null,
        originalLocation: String? = null,
        originalFileName: String? = null,
        uploadRequestedContentType: String? = null,
        uploadRequestedLatitude: Double? = null,
        uploadRequestedLongitude: Double? = null,
        content: String? = null,
        fileName: String? = null,
        mimeType: String? = null,
        encodedImage: String? = null
    ): AssetResponse = withContext(dispatcher) {
        // A new map per call, so nothing from an earlier request carries over; accountId is always
        // sent, albumId and liveStreamId only when given.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "albumId", albumId)
        add(map, "liveStreamId", liveStreamId)
        addAssetContent(map, caption, metaData, contentPath ?: originalLocation, attachedContentPath,
            originalFileName, uploadRequestedContentType, uploadRequestedLatitude, uploadRequestedLongitude,
            content, fileName, mimeType, encodedImage)
        processCall(altazo.api().assetApi().createAsset(map), ::AssetResponse)
    }

    /**
     * Takes fewer media arguments than createAsset: no attached file, file-name override, content
     * type or coordinates. addAssetContent gets null for those, so their keys are left out of the
     * request.
     */
    suspend fun updateAsset(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        assetId: Long,
        appKey: String = altazo.appKey,
        caption: String? = null,
        metaData: String? = null,
        contentPath: String? = null,
        content: String? = null,
        fileName: String? = null,
        mimeType: String? = null,
        encodedImage: String? = null
    ): AssetResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "assetId", assetId)
        add(map, "appKey", appKey)
        addAssetContent(map, caption, metaData, contentPath, null, null, null, null, null,
            content, fileName, mimeType, encodedImage)
        processCall(altazo.api().assetApi().updateAsset(map), ::AssetResponse)
    }

    /**
     * Sends no appKey, unlike the other asset calls, and answers with the fuller
     * AssetFullResponse; on failure that comes back empty with isValid false.
     */
    suspend fun getAsset(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        assetId: Long
    ): AssetFullResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "assetId", assetId)
        processCall(altazo.api().assetApi().getAsset(map), ::AssetFullResponse)
    }

    /**
     * Every filter is optional, and a null start or limit leaves paging out of the request
     * entirely. An empty assetIds list is not null, so it is still sent as an empty list.
     */
    suspend fun searchAssets(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        assetIds: List<Long>? = null,
        keyword: String? = null,
        displayText: String? = null,
        searchMediaLibrary: Boolean? = null,
        activeOnly: Boolean? = null,
        returnApp: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): AssetSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "assetIds", assetIds)
        add(map, "keyword", keyword)
        add(map, "displayText", displayText)
        add(map, "searchMediaLibrary", searchMediaLibrary)
        add(map, "activeOnly", activeOnly)
        add(map, "returnApp", returnApp)
        add(map, "start", start)
        add(map, "limit", limit)
        processCall(altazo.api().assetApi().searchAssets(map), ::AssetSearchResponse)
    }

    /**
     * Puts the media under the names assetApi reads: a file path as mediaFilePath (with its name
     * and type), text as mediaString, a url as mediaUrl; the attached file as
     * attachedMediaFilePath.
     */
    private fun addAssetContent(
        map: MutableMap<String, Any?>,
        caption: String?,
        metaData: String?,
        mediaFilePath: String?,
        attachedMediaFilePath: String?,
        mediaFileName: String?,
        mediaContentType: String?,
        latitude: Double?,
        longitude: Double?,
        content: String?,
        fileName: String?,
        mimeType: String?,
        mediaUrl: String?
    ) {
        // Each non-null argument is added and nothing here chooses among the file, text and url
        // forms, so a caller passing several sends them all.
        add(map, "caption", caption)
        add(map, "metaData", metaData)
        add(map, "mediaFilePath", mediaFilePath)
        add(map, "mediaFileNameOverride", mediaFileName)
        add(map, "mediaContentType", mediaContentType)
        add(map, "attachedMediaFilePath", attachedMediaFilePath)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "mediaString", content)
        add(map, "mediaStringFileName", fileName)
        add(map, "mediaStringContentType", mimeType)
        add(map, "mediaUrl", mediaUrl)
    }
}
