/*
 * Each suspending call moves to `dispatcher` with withContext and runs the function of the same
 * name with a Block suffix. It passes every argument through in its declared order and returns
 * that function's result. The caller stays suspended until the result is ready, and anything the
 * Block function throws propagates out of withContext to the caller. When the caller leaves out
 * appKey or deviceId, the value comes from altazo at that call.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ConsumerInviteResponse
import com.altazo.sdk.responses.InviteResponse
import kotlinx.coroutines.withContext

/**
 * These methods have bodies, so any implementer gets them without overriding. An override inherits
 * the default argument values declared here and cannot declare its own.
 */
interface IInviteClient : IClient {

    /**
     * Defaults such as altazo.appKey are read on each call, not once, so a later change to that
     * value applies to the next request.
     */
    public suspend fun acceptInvite(
        token: String,
        accountId: Long,
        albumId: Long? = null,
        missionId: Long? = null,
        albumContestId: Long? = null,
        offerId: Long? = null,
        offerLocationId: Long? = null,
        retailerLocationId: Long? = null,
        appKey: String = altazo.appKey,
        autoFriend: Boolean? = null,
        autoFavoriteOffer: Boolean? = null,
        autoFavoriteOfferLocation: Boolean? = null,
        autoFavoriteRetailerLocation: Boolean? = null
    ): ConsumerInviteResponse = withContext(dispatcher) {
        // The thirteen arguments go through positionally, so adding or reordering a parameter must
        // be mirrored in acceptInviteBlock's order. Otherwise values of the same type, such as the
        // Long ids or the Boolean flags, would swap without a compile error.
        acceptInviteBlock(
            token,
            accountId,
            albumId,
            missionId,
            albumContestId,
            offerId,
            offerLocationId,
            retailerLocationId,
            appKey,
            autoFriend,
            autoFavoriteOffer,
            autoFavoriteOfferLocation,
            autoFavoriteRetailerLocation,
        )
    }

    /**
     * Every parameter is optional. getInvite() with no arguments forwards eight nulls plus
     * altazo.appKey.
     */
    public suspend fun getInvite(
        accountId: Long? = null,
        token: String? = null,
        albumId: Long? = null,
        missionId: Long? = null,
        albumContestId: Long? = null,
        offerId: Long? = null,
        offerLocationId: Long? = null,
        retailerLocationId: Long? = null,
        appKey: String = altazo.appKey
    ): ConsumerInviteResponse = withContext(dispatcher) {
        getInviteBlock(
            accountId,
            token,
            albumId,
            missionId,
            albumContestId,
            offerId,
            offerLocationId,
            retailerLocationId,
            appKey,
        )
    }

    /**
     * deviceId and appKey have defaults but come before the required accountId and albumId. A
     * caller who wants the defaults must therefore name the later arguments, as in
     * getInviteUrlForAlbum(accountId = 5, albumId = 9). A positional call (5, 9) does not compile.
     */
    public suspend fun getInviteUrlForAlbum(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        albumId: Long,
        latitude: Double? = null,
        longitude: Double? = null
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForAlbumBlock(
            deviceId,
            accountId,
            appKey,
            albumId,
            latitude,
            longitude,
        )
    }

    /**
     * This has the same shape as getInviteUrlForAlbum, with albumContestId in place of albumId.
     * Omitted latitude and longitude are forwarded as null.
     */
    public suspend fun getInviteUrlForAlbumContest(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        albumContestId: Long,
        latitude: Double? = null,
        longitude: Double? = null
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForAlbumContestBlock(
            deviceId,
            accountId,
            appKey,
            albumContestId,
            latitude,
            longitude,
        )
    }

    /**
     * receiverAccountIds is forwarded unchanged, whether it is null, empty or filled. Here
     * deviceId is neither a parameter nor passed on.
     */
    public suspend fun getInviteUrlForEvent(
        accountId: Long,
        receiverAccountIds: List<Long>? = null,
        appKey: String = altazo.appKey,
        listingId: Long,
        retailerLocationId: Long? = null
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForEventBlock(
            accountId,
            receiverAccountIds,
            appKey,
            listingId,
            retailerLocationId,
        )
    }

    /**
     * This has the same argument layout as getInviteUrlForAlbum, keyed by gameLevelId.
     */
    public suspend fun getInviteUrlForGameLevel(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        gameLevelId: Long,
        latitude: Double? = null,
        longitude: Double? = null
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForGameLevelBlock(
            deviceId,
            accountId,
            appKey,
            gameLevelId,
            latitude,
            longitude,
        )
    }

    /**
     * This has the same argument layout as getInviteUrlForAlbum, keyed by missionId.
     */
    public suspend fun getInviteUrlForMission(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        missionId: Long,
        latitude: Double? = null,
        longitude: Double? = null
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForMissionBlock(
            deviceId,
            accountId,
            appKey,
            missionId,
            latitude,
            longitude,
        )
    }

    /**
     * Only appKey has a default, and it sits between the two required ids. Keeping the default
     * therefore needs named arguments, e.g. getInviteUrlForOffer(accountId = 5, offerId = 9).
     */
    public suspend fun getInviteUrlForOffer(
        accountId: Long,
        appKey: String = altazo.appKey,
        offerId: Long
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForOfferBlock(
            accountId,
            appKey,
            offerId,
        )
    }

    /**
     * This is laid out like getInviteUrlForOffer, so the same named-argument rule applies to
     * offerLocationId.
     */
    public suspend fun getInviteUrlForOfferLocation(
        accountId: Long,
        appKey: String = altazo.appKey,
        offerLocationId: Long
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForOfferLocationBlock(
            accountId,
            appKey,
            offerLocationId,
        )
    }

    /**
     * albumId is the only optional id here and is forwarded as null when left out.
     */
    public suspend fun getInviteUrlForRetailerLocation(
        accountId: Long,
        appKey: String = altazo.appKey,
        retailerLocationId: Long,
        albumId: Long? = null
    ): InviteResponse = withContext(dispatcher) {
        getInviteUrlForRetailerLocationBlock(
            accountId,
            appKey,
            retailerLocationId,
            albumId,
        )
    }
}
