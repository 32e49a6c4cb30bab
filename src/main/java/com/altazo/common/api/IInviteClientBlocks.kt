/*
 * Builds each invite request on the calling thread: these extension functions are not suspend and
 * contain no dispatcher switch, so the caller decides where they run. Each one fills a fresh map
 * whose keys spell the parameter names, asks altazo's inviteApi for the call, and returns what
 * processCall produces from it, given the response type's constructor. acceptInviteBlock and
 * getInviteBlock return ConsumerInviteResponse; every getInviteUrlFor block returns
 * InviteResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ConsumerInviteResponse
import com.altazo.sdk.responses.InviteResponse

/*
 * The blocks behind IInviteClient's default bodies, called on the client itself: each builds
 * the parameter map, makes the inviteApi call and hands it to processCall.
 */

fun IInviteClient.acceptInviteBlock(
    token: String,
    accountId: Long,
    albumId: Long?,
    missionId: Long?,
    albumContestId: Long?,
    offerId: Long?,
    offerLocationId: Long?,
    retailerLocationId: Long?,
    appKey: String,
    autoFriend: Boolean?,
    autoFavoriteOffer: Boolean?,
    autoFavoriteOfferLocation: Boolean?,
    autoFavoriteRetailerLocation: Boolean?
): ConsumerInviteResponse {
    // token and accountId are required here. The target ids and the four auto flags are nullable
    // but have no defaults, so every argument must be passed, null where it does not apply.
    val map = mutableMapOf<String, Any?>()
    add(map, "token", token)
    add(map, "accountId", accountId)
    add(map, "albumId", albumId)
    add(map, "missionId", missionId)
    add(map, "albumContestId", albumContestId)
    add(map, "offerId", offerId)
    add(map, "offerLocationId", offerLocationId)
    add(map, "retailerLocationId", retailerLocationId)
    add(map, "appKey", appKey)
    // The auto flags are Boolean?, so null, true and false are three distinct values handed to
    // add.
    add(map, "autoFriend", autoFriend)
    add(map, "autoFavoriteOffer", autoFavoriteOffer)
    add(map, "autoFavoriteOfferLocation", autoFavoriteOfferLocation)
    add(map, "autoFavoriteRetailerLocation", autoFavoriteRetailerLocation)
    val call = altazo.api().inviteApi().acceptInvite(map)
    return processCall(call, ::ConsumerInviteResponse)
}

fun IInviteClient.getInviteBlock(
    accountId: Long?,
    token: String?,
    albumId: Long?,
    missionId: Long?,
    albumContestId: Long?,
    offerId: Long?,
    offerLocationId: Long?,
    retailerLocationId: Long?,
    appKey: String
): ConsumerInviteResponse {
    // accountId and token are both nullable here, unlike in acceptInviteBlock where both are
    // required; the code checks neither, so any combination is sent on.
    val map = mutableMapOf<String, Any?>()
    add(map, "accountId", accountId)
    add(map, "token", token)
    add(map, "albumId", albumId)
    add(map, "missionId", missionId)
    add(map, "albumContestId", albumContestId)
    add(map, "offerId", offerId)
    add(map, "offerLocationId", offerLocationId)
    add(map, "retailerLocationId", retailerLocationId)
    add(map, "appKey", appKey)
    val call = altazo.api().inviteApi().getInvite(map)
    return processCall(call, ::ConsumerInviteResponse)
}

fun IInviteClient.getInviteUrlForAlbumBlock(
    deviceId: String,
    accountId: Long,
    appKey: String,
    albumId: Long,
    latitude: Double?,
    longitude: Double?
): InviteResponse {
    // The album, album contest, game level and mission blocks share this shape: deviceId,
    // accountId, appKey, one required target id, then optional latitude and longitude.
    val map = mutableMapOf<String, Any?>()
    add(map, "deviceId", deviceId)
    add(map, "accountId", accountId)
    add(map, "appKey", appKey)
    add(map, "albumId", albumId)
    // latitude and longitude are added separately; nothing here checks that both or neither are
    // given.
    add(map, "latitude", latitude)
    add(map, "longitude", longitude)
    val call = altazo.api().inviteApi().getInviteUrlForAlbum(map)
    return processCall(call, ::InviteResponse)
}

fun IInviteClient.getInviteUrlForAlbumContestBlock(
    deviceId: String,
    accountId: Long,
    appKey: String,
    albumContestId: Long,
    latitude: Double?,
    longitude: Double?
): InviteResponse {
    // This is the same map as the album block except that the target key is albumContestId.
    val map = mutableMapOf<String, Any?>()
    add(map, "deviceId", deviceId)
    add(map, "accountId", accountId)
    add(map, "appKey", appKey)
    add(map, "albumContestId", albumContestId)
    add(map, "latitude", latitude)
    add(map, "longitude", longitude)
    val call = altazo.api().inviteApi().getInviteUrlForAlbumContest(map)
    return processCall(call, ::InviteResponse)
}

fun IInviteClient.getInviteUrlForEventBlock(
    accountId: Long,
    receiverAccountIds: List<Long>?,
    appKey: String,
    listingId: Long,
    retailerLocationId: Long?
): InviteResponse {
    // No deviceId or coordinates go into this request, unlike the album-style blocks.
    val map = mutableMapOf<String, Any?>()
    add(map, "accountId", accountId)
    // receiverAccountIds is handed to add as a List and is not joined into a string here.
    add(map, "receiverAccountIds", receiverAccountIds)
    add(map, "appKey", appKey)
    add(map, "listingId", listingId)
    add(map, "retailerLocationId", retailerLocationId)
    val call = altazo.api().inviteApi().getInviteUrlForEvent(map)
    return processCall(call, ::InviteResponse)
}

fun IInviteClient.getInviteUrlForGameLevelBlock(
    deviceId: String,
    accountId: Long,
    appKey: String,
    gameLevelId: Long,
    latitude: Double?,
    longitude: Double?
): InviteResponse {
    // This has the same shape as the mission and album blocks, keyed by gameLevelId.
    val map = mutableMapOf<String, Any?>()
    add(map, "deviceId", deviceId)
    add(map, "accountId", accountId)
    add(map, "appKey", appKey)
    add(map, "gameLevelId", gameLevelId)
    add(map, "latitude", latitude)
    add(map, "longitude", longitude)
    val call = altazo.api().inviteApi().getInviteUrlForGameLevel(map)
    return processCall(call, ::InviteResponse)
}

fun IInviteClient.getInviteUrlForMissionBlock(
    deviceId: String,
    accountId: Long,
    appKey: String,
    missionId: Long,
    latitude: Double?,
    longitude: Double?
): InviteResponse {
    // The map is keyed by missionId, which is also one of acceptInviteBlock's optional targets.
    val map = mutableMapOf<String, Any?>()
    add(map, "deviceId", deviceId)
    add(map, "accountId", accountId)
    add(map, "appKey", appKey)
    add(map, "missionId", missionId)
    add(map, "latitude", latitude)
    add(map, "longitude", longitude)
    val call = altazo.api().inviteApi().getInviteUrlForMission(map)
    return processCall(call, ::InviteResponse)
}

fun IInviteClient.getInviteUrlForOfferBlock(accountId: Long, appKey: String, offerId: Long): InviteResponse {
    // The offer and offer location blocks take just accountId, appKey and one required id, three
    // entries in all.
    val map = mutableMapOf<String, Any?>()
    add(map, "accountId", accountId)
    add(map, "appKey", appKey)
    add(map, "offerId", offerId)
    val call = altazo.api().inviteApi().getInviteUrlForOffer(map)
    return processCall(call, ::InviteResponse)
}

fun IInviteClient.getInviteUrlForOfferLocationBlock(accountId: Long, appKey: String, offerLocationId: Long): InviteResponse {
    val map = mutableMapOf<String, Any?>()
    add(map, "accountId", accountId)
    add(map, "appKey", appKey)
    add(map, "offerLocationId", offerLocationId)
    val call = altazo.api().inviteApi().getInviteUrlForOfferLocation(map)
    return processCall(call, ::InviteResponse)
}

fun IInviteClient.getInviteUrlForRetailerLocationBlock(
    accountId: Long,
    appKey: String,
    retailerLocationId: Long,
    albumId: Long?
): InviteResponse {
    // albumId is the one optional entry here, added after the required retailerLocationId.
    val map = mutableMapOf<String, Any?>()
    add(map, "accountId", accountId)
    add(map, "appKey", appKey)
    add(map, "retailerLocationId", retailerLocationId)
    add(map, "albumId", albumId)
    val call = altazo.api().inviteApi().getInviteUrlForRetailerLocation(map)
    return processCall(call, ::InviteResponse)
}
