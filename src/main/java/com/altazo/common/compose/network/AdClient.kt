/*
 * Fetches ads for the current account. It fills a parameter map with the app key, the account id
 * and every filter argument, then calls the creative API's findAds synchronously on the IO
 * dispatcher. Each mission in a valid response adds all its creatives, wrapped as Ad objects, to
 * one flat list. A null or invalid response yields an empty list.
 */
package com.altazo.common.compose.network

import android.location.Location
import com.altazo.common.compose.datamodel.ad.Ad
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.CreativeType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdClient @Inject constructor(override val altazo: Altazo) : IAltazoClient {

    suspend fun fetchAds(
        type: CreativeType = CreativeType.LEADERBOARD,
        start: Int = 0,
        limit: Int = 20,
        missionIds: List<Long> = emptyList(),
        includeAudiences: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        targetedAdsOnly: Boolean? = null,
        randomize: Boolean? = null,
        location: Location? = null
    ): List<Ad> {
        // The call blocks until the response arrives, so it runs on Dispatchers.IO rather than on
        // the caller's dispatcher.
        val response = withContext(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            add(params, "appKey", altazo.appKey)
            add(params, "accountId", AccountHelp.accountId())
            add(params, "type", type)
            add(params, "start", start)
            add(params, "limit", limit)
            add(params, "missionIds", missionIds)
            add(params, "includeAudiences", includeAudiences)
            add(params, "audienceOperator", audienceOperator)
            add(params, "targetedAdsOnly", targetedAdsOnly)
            add(params, "randomize", randomize)
            add(params, "location", location)

            altazo.api().creativeApi().findAds(params).executeSynchronously()
        }

        val ads: MutableList<Ad> = mutableListOf()

        response?.let {
            if (it.isValid){
                // The list keeps mission order, then creative order: two missions holding 2 and 3
                // creatives give five Ads.
                response.item.forEach { missionResponse ->
                    missionResponse.creatives.forEach { creative ->
                        ads.add(Ad(creative))
                    }
                }
            }
        }

        return ads
    }

}
