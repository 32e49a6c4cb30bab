/*
 * Fetches ads from the SDK's creative API and flattens the returned missions into a list of Ad
 * objects. fetchAds builds a query map from its arguments plus the app key and current account id.
 * It then runs the call synchronously on the IO dispatcher and converts every creative of every
 * mission. A failed or invalid response gives an empty list rather than an error.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.common.compose.datamodel.ad.Ad
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.responses.CreativeResponse
import com.altazo.sdk.responses.MissionResponse
import com.altazo.sdk.responses.WrappedMissionListResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient {

    suspend fun fetchAds(
        type: CreativeType = CreativeType.LEADERBOARD,
        start: Int = 0,
        limit: Int = 20,
        missionIds: List<Long> = listOf(),
        includeAudiences: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        targetedAdsOnly: Boolean? = null,
        randomize: Boolean? = null,
        location: Location? = null
    ): List<Ad> = withContext(Dispatchers.IO) {

        // Optional flags left null are still handed to add, along with the fixed app key and
        // account id entries.
        val queryParams = mutableMapOf<String, Any>()
        queryParams.add("appKey", altazo.appKey)
        queryParams.add("accountId", AccountHelp.accountId())
        queryParams.add("type", type)
        queryParams.add("start", start)
        queryParams.add("limit", limit)
        queryParams.add("missionIds", missionIds)
        queryParams.add("includeAudiences", includeAudiences)
        queryParams.add("audienceOperator", audienceOperator)
        queryParams.add("targetedAdsOnly", targetedAdsOnly)
        queryParams.add("randomize", randomize)
        queryParams.add("location", location)


        val apiCall: AltazoApiCall<WrappedMissionListResponse?> =
            altazo.api().creativeApi().findAds(queryParams)
        var response: WrappedMissionListResponse? = null
        // Any Throwable here, network errors included, is swallowed and leaves response null, so
        // callers get an empty list instead of an exception.
        try {
            response = apiCall.executeSynchronously()
        } catch (e: Throwable) {
        }

        val result = arrayListOf<Ad>()

        // Every creative of every returned mission becomes an ad
        if (response != null && response.isValid) {
            // Adding through the iterator inserts at its cursor, so ads keep mission order and
            // then creative order: missions with two and one creatives give three ads, the first
            // mission's two coming first.
            val iterator = result.listIterator()

            response.item.forEach { mission: MissionResponse ->
                mission.creatives.forEach { creative: CreativeResponse ->
                    iterator.add(Ad(creative))
                }
            }
        }

        return@withContext result
    }
}
