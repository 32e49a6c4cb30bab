/*
 * Wraps album endpoints of altazo.albumApi in suspend functions. Each one switches to the client's
 * dispatcher with withContext, makes the albumApi call there, and passes the result to processCall
 * along with a lambda that builds an empty instance of the method's declared response type. Every
 * method has a body in the interface, so an implementing class inherits all of them. deviceId
 * defaults to altazo.deviceId in every method, and createAlbum and searchAlbums also default
 * appKey to altazo.appKey. Every other optional parameter defaults to null and is forwarded
 * unchanged, by position, in the order albumApi declares it.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.ApprovalStatus
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumFullSearchResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * Implementers get every method body below without writing any; overriding one replaces the
 * dispatcher switch and processCall handling for that endpoint alone.
 */
interface IAlbumClient: IClient {
    /**
     * read, write, delete and add are four adjacent Boolean? flags passed by position. Swapping
     * two of them, here or in the albumApi call, still compiles but sends each value under the
     * wrong name. The same risk applies to connections and connectionGroups, which are both
     * List<Long>?.
     */
    suspend fun addConnectionsToAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long,
        read: Boolean? = null,
        write: Boolean? = null,
        delete: Boolean? = null,
        add: Boolean? = null,
        connections: List<Long>? = null,
        connectionGroups: List<Long>?= null,
        includeFriendGroup: Boolean? = null): AltazoResponse {
        // The API call runs on the client's dispatcher
        return withContext(dispatcher) {
            // The albumApi expression is an argument to processCall, so it is evaluated inside the
            // withContext block, on dispatcher, before processCall runs. The trailing lambda only
            // builds an empty AltazoResponse; it is handed to processCall and is not invoked here.
            processCall(
                altazo.albumApi.addConnectionsToAlbum(deviceId, accountId, albumId, read, write, delete, add,
                    connections, connectionGroups, includeFriendGroup)
            ) { AltazoResponse() }
        }
    }

    /**
     * Takes only the device, account and album ids and forwards them unchanged; there are no
     * optional fields.
     */
    suspend fun approveAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long): AltazoResponse {
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.approveAlbum(deviceId, accountId, albumId)
            ) { AltazoResponse() }
        }
    }

    /**
     * Unlike the per-album methods this takes no albumId; besides the ids it forwards only
     * albumTypes and visibility, either of which may be null.
     */
    suspend fun batchUpdate(
        deviceId: String= altazo.deviceId,
        accountId: Long,
        albumTypes: List<String>? = null,
        visibility: Visibility? = null): AltazoResponse {
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.batchUpdate(deviceId, accountId, albumTypes, visibility)
            ) { AltazoResponse() }
        }
    }

    /**
     * deviceId and appKey default to altazo's current values, which are read on each call because
     * Kotlin evaluates default arguments at call time. Passing appKey = null explicitly sends null
     * rather than the default. Besides the ids, only title is required.
     */
    suspend fun createAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        title: String,
        assetsToAdd: List<Long>? = null,
        media: String? = null,
        mediaUrl: String? = null,
        assetId: Long? = null,
        attachedMedia: String? = null,
        attachedMediaUrl: String? = null,
        coverAssetNullable: Boolean? = null,
        includeCoverInAssetList: Boolean? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        tags: List<String>? = null,
        description: String? = null,
        albumType: String? = null,
        albumTypeId: Long? = null,
        subType: List<String>? = null,
        publicRead: Boolean? = null,
        publicWrite: Boolean? = null,
        publicDelete: Boolean? = null,
        publicAdd: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        locationDescription: String? = null,
        visibility: Visibility? = null,
        appKey: String? = altazo.appKey,
        cellPhone: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        fullAddress: String? = null,
        anonymous: Boolean? = null,
        metaData: String? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        includeAllAppUsersAsMembers: Boolean? = null,
        includeAudiencesAsMembers: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        approvalStatus: ApprovalStatus? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudiences: String? = null
    ): AlbumResponse {
        // The arguments are positional and must stay in albumApi.createAlbum's declared order.
        // Many neighbours share a type, for example startDate and endDate (Long?) or publicRead
        // through publicAdd (Boolean?), so a misordering compiles and silently swaps fields.
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.createAlbum(deviceId, accountId, title, assetsToAdd, media, mediaUrl, assetId,
                    attachedMedia, attachedMediaUrl, coverAssetNullable, includeCoverInAssetList, startDate, endDate,
                    tags, description, albumType, albumTypeId, subType, publicRead, publicWrite, publicDelete,
                    publicAdd, latitude, longitude, locationDescription, visibility, appKey, cellPhone,
                    streetAddress, streetAddress2, city, state, postalCode, fullAddress, anonymous, metaData,
                    categoryIds, categoryFilterIds, audienceIds, includeAllAppUsersAsMembers,
                    includeAudiencesAsMembers, audienceOperator, approvalStatus, linkedObjectType, linkedObjectId,
                    orderAudiences)
            ) { AlbumResponse() }
        }
    }

    /**
     * Forwards only the ids, and the result is a plain AltazoResponse, the same shape as
     * approveAlbum and leaveAlbum.
     */
    suspend fun deleteAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long): AltazoResponse {
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.deleteAlbum(deviceId, accountId, albumId)
            ) { AltazoResponse() }
        }
    }

    /**
     * The five preview sizes are all Int? and adjacent, so their order in the albumApi.getAlbum
     * call has to match its declaration exactly; any left null are passed as null.
     */
    suspend fun getAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long,
        likePreviewSize: Int? = null,
        assetPreviewSize: Int? = null,
        notePreviewSize: Int? = null,
        connectionPreviewSize: Int? = null,
        audiencePreviewSize: Int? = null): AlbumFullResponse {
        return withContext(dispatcher) {
            // Here the lambda builds an AlbumFullResponse rather than an AltazoResponse; in each
            // method the lambda builds the same type the method returns.
            processCall(
                altazo.albumApi.getAlbum(deviceId, accountId, albumId, likePreviewSize, assetPreviewSize,
                    notePreviewSize, connectionPreviewSize, audiencePreviewSize)
            ) { AlbumFullResponse() }
        }
    }

    /**
     * Same shape as deleteAlbum: three ids in, AltazoResponse out.
     */
    suspend fun leaveAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long): AltazoResponse {
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.leaveAlbum(deviceId, accountId, albumId)
            ) { AltazoResponse() }
        }
    }

    /**
     * Mirrors addConnectionsToAlbum without the four permission flags; removeFriendGroup takes the
     * position that includeFriendGroup has there.
     */
    suspend fun removeConnectionsFromAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long,
        connections: List<Long>? = null,
        connectionGroups: List<Long>? = null,
        removeFriendGroup: Boolean? = null): AltazoResponse {
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.removeConnectionsFromAlbum(deviceId, accountId, albumId, connections,
                    connectionGroups, removeFriendGroup)
            ) { AltazoResponse() }
        }
    }

    /**
     * appKey defaults to altazo.appKey as in createAlbum, while every filter, sort, start, limit
     * and preview parameter defaults to null.
     */
    suspend fun searchAlbums(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        ownerId: Long? = null,
        albumIds: List<Long>? = null,
        excludeAlbumIds: List<Long>? = null,
        mediaId: Long? = null,
        keyword: String? = null,
        filter: List<Ownership>? = null,
        albumType: List<String>? = null,
        albumTypeId: Long? = null,
        subType: String? = null,
        includeInactive: Boolean? = null,
        sortField: AlbumApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        limitPerAlbumType: Int? = null,
        dateCreated: Long? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        createdSince: Long? = null,
        createdBefore: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        range: Double? = null,
        appKey: String? = altazo.appKey,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        includeLiked: Boolean? = null,
        includeFavorited: Boolean? = null,
        includePermissions: Boolean? = null,
        includeCompletable: Boolean? = null,
        includeRating: Boolean? = null,
        likePreviewSize: Int? = null,
        assetPreviewSize: Int? = null,
        notePreviewSize: Int? = null,
        connectionPreviewSize: Int? = null,
        audiencePreviewSize: Int? = null,
        searchMode: SearchIndexMode? = null,
        stackSearch: Boolean? = null,
        stackWindowSize: Int? = null,
        minStackPerPage: Int? = null,
        stackPaginationIdentifier: String? = null,
        stackDetails: Boolean? = null,
        flagCountMinimum: Long? = null,
        removeFlaggedContent: Boolean? = null,
        verifiedFilter: Boolean? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudienceId: Long? = null,
        ignoreDefaultAppFilter: Boolean? = null): AlbumFullSearchResponse {
        return withContext(dispatcher) {
            // dateCreated through endedBefore are nine consecutive Long? values, and latitude,
            // longitude and range are three consecutive Double? values. Their positions must match
            // albumApi.searchAlbums, because a swap between any of them would still compile.
            processCall(
                altazo.albumApi.searchAlbums(deviceId, accountId, connectionAccountId, ownerId, albumIds,
                    excludeAlbumIds, mediaId, keyword, filter, albumType, albumTypeId, subType, includeInactive,
                    sortField, descending, start, limit, limitPerAlbumType, dateCreated, updatedSince,
                    updatedBefore, createdSince, createdBefore, startedSince, startedBefore, endedSince,
                    endedBefore, latitude, longitude, range, appKey, categoryIds, categoryFilterIds, audienceIds,
                    excludeAudienceIds, includeLiked, includeFavorited, includePermissions, includeCompletable,
                    includeRating, likePreviewSize, assetPreviewSize, notePreviewSize, connectionPreviewSize,
                    audiencePreviewSize, searchMode, stackSearch, stackWindowSize, minStackPerPage,
                    stackPaginationIdentifier, stackDetails, flagCountMinimum, removeFlaggedContent,
                    verifiedFilter, linkedObjectType, linkedObjectId, orderAudienceId, ignoreDefaultAppFilter)
            ) { AlbumFullSearchResponse() }
        }
    }

    /**
     * Unlike createAlbum, title is optional here and there is no appKey parameter, so
     * altazo.appKey is not sent on update. assetsToRemove, active, audienceIdsToAdd,
     * audienceIdsToRemove, clearPrevOrderAudiences and indexNow have no counterpart in
     * createAlbum.
     */
    suspend fun updateAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long,
        assetsToAdd: List<Long>? = null,
        assetsToRemove: List<Long>? = null,
        assetId: Long? = null,
        media: String? = null,
        mediaUrl: String? = null,
        active: Boolean? = null,
        title: String? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        tags: List<String>? = null,
        description: String? = null,
        albumType: String? = null,
        albumTypeId: Long? = null,
        subType: List<String>? = null,
        publicRead: Boolean? = null,
        publicWrite: Boolean? = null,
        publicDelete: Boolean? = null,
        publicAdd: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        locationDescription: String? = null,
        visibility: Visibility? = null,
        cellPhone: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        fullAddress: String? = null,
        anonymous: Boolean? = null,
        metaData: String? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        includeAllAppUsersAsMembers: Boolean? = null,
        includeAudiencesAsMembers: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudiences: String? = null,
        clearPrevOrderAudiences: Boolean? = null,
        indexNow: Boolean? = null): AlbumResponse {
        return withContext(dispatcher) {
            // Arguments follow albumApi.updateAlbum's order, which differs from createAlbum's:
            // assetId comes before media here but after mediaUrl in create. The two argument lists
            // therefore cannot be copied between methods.
            processCall(
                altazo.albumApi.updateAlbum(deviceId, accountId, albumId, assetsToAdd, assetsToRemove, assetId,
                    media, mediaUrl, active, title, startDate, endDate, tags, description, albumType, albumTypeId,
                    subType, publicRead, publicWrite, publicDelete, publicAdd, latitude, longitude,
                    locationDescription, visibility, cellPhone, streetAddress, streetAddress2, city, state,
                    postalCode, fullAddress, anonymous, metaData, categoryIds, categoryFilterIds, audienceIds,
                    audienceIdsToAdd, audienceIdsToRemove, includeAllAppUsersAsMembers, includeAudiencesAsMembers,
                    audienceOperator, linkedObjectType, linkedObjectId, orderAudiences, clearPrevOrderAudiences,
                    indexNow)
            ) { AlbumResponse() }
        }
    }

    /**
     * blocked and notifications are both Boolean? and default to null, so callers should pass them
     * by name to avoid setting one in place of the other.
     */
    suspend fun updateAlbumNotifications(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long,
        blocked: Boolean? = null,
        notifications: Boolean? = null): AltazoResponse {
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.updateAlbumNotifications(deviceId, accountId, albumId, blocked, notifications)
            ) { AltazoResponse() }
        }
    }

    /**
     * increment is an Int? defaulting to null and is forwarded as is; nothing here checks its sign
     * or range.
     */
    suspend fun updateCustomCount(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        albumId: Long,
        increment: Int? = null): AltazoResponse {
        return withContext(dispatcher) {
            processCall(
                altazo.albumApi.updateCustomCount(deviceId, accountId, albumId, increment)
            ) { AltazoResponse() }
        }
    }
}
