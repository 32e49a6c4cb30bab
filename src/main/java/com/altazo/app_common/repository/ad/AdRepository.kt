/*
 * Wraps ad fetching for the app: fetchAds takes paging, mission, audience, randomizing and
 * location filters, each with a default, and hands them to the injected AdClient, changing only
 * the creative type.
 */
package com.altazo.app_common.repository.ad

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.ad.Ad
import com.altazo.common.compose.network.AdClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.CreativeType

import javax.inject.Inject

class AdRepository @Inject constructor(private val adClient: AdClient): IRepository {
    suspend fun fetchAds(
        type: CreativeType? = CreativeType.LEADERBOARD,
        start: Int = 0,
        limit: Int = 20,
        missionIds: List<Long> = listOf(),
        includeAudiences: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        targetedAdsOnly: Boolean? = null,
        randomize: Boolean? = null,
        location: Location? = AppCommonApplication.lastLocation,
    ): List<Ad> {
        // A null type becomes LEADERBOARD, so the client never gets a null type; the location
        // default is read from AppCommonApplication.lastLocation at each call.
        return adClient.fetchAds(type ?: CreativeType.LEADERBOARD,start,limit,missionIds,includeAudiences,audienceOperator,targetedAdsOnly,randomize,location)
    }
}
