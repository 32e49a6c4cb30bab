/*
 * Holds one leaderboard's display and ranking settings in mutable fields copied from an SDK
 * LeaderboardResponse. The one-argument constructor takes the Gson instance from the Altazo
 * singleton and hands it to the two-argument constructor, which sets the id through the primary
 * constructor and then copies every other field, including the icon and banner asset URLs and ids.
 */
package com.altazo.app_common.datamodel.leaderboard

import com.google.gson.Gson
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.LeaderboardResponse

/**
 * Only id is a primary-constructor property, so the generated equals, hashCode and toString look
 * at id alone.
 */
data class Leaderboard(var id: Long = -1) {

    var title: String = ""
    var sortType: String = ""
    var rankType: String = ""
    var rankMode: String = ""
    var iconAssetUrl: String = ""
    var iconAssetId: Long = -1
    var description: String = ""
    var limitation: Int = -1
    var bannerAssetUrl: String = ""
    var bannerAssetId: Long = -1
    var active: Boolean = false

    constructor(leaderboard: LeaderboardResponse) : this(
        Altazo.getInstance().gson, leaderboard
    )

    constructor(gson: Gson, leaderboard: LeaderboardResponse) : this(leaderboard.leaderboardId) {
        this.title = leaderboard.title
        this.sortType = leaderboard.sortType
        this.rankType = leaderboard.rankType
        this.active = leaderboard.isActive
        this.rankMode = leaderboard.rankMode
        this.iconAssetUrl = leaderboard.iconAsset.fullURL
        this.iconAssetId = leaderboard.iconAsset.assetId
        this.description = leaderboard.description
        this.limitation = leaderboard.limitation
        this.bannerAssetUrl = leaderboard.bannerAsset.fullURL
        this.bannerAssetId = leaderboard.bannerAsset.assetId
    }
}
