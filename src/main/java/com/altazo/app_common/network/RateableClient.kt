/*
 * Sends ratings for IRateable objects and reads them back, both for the current account and
 * globally. Each method takes the account id from AccountHelp and the type and id from the
 * rateable. It then calls createRating, searchRatings or searchRatingIndexes and reduces the reply
 * to a Boolean, an Int? or an IGlobalRating. Location is optional; when it is null, latitude and
 * longitude are passed as null.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IGlobalRating
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.common.api.IRatingClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.RatingIndexSearchResponse
import javax.inject.Inject

open class RateableClient @Inject constructor(override val altazo: Altazo): IWorksOnRateable, IAltazoClient, IRatingClient {


    override suspend fun performRating(rateable: IRateable, location: Location?): Boolean {

        val accountId = AccountHelp.accountId()
        val classNameApiMap: ClassNameApiMap? = rateable.ratableType
        val objectID = rateable.rateableId
        val rating = rateable.ratingValue

        val ratingResponse = createRating(
            accountId = accountId,
            ratableClass = classNameApiMap,
            ratableId = objectID,
            ratingValue = rating,
            latitude = location?.latitude,
            longitude = location?.longitude
        )

        // The result depends only on ratingResponse.isValid(); no other part of the response
        // reaches the caller.
        return ratingResponse.isValid()
    }

    override suspend fun performGetUserRating(rateable: IRateable): Int? {
        val accountId = AccountHelp.accountId()

        // Only the first 20 results are requested, so a matching rating beyond them is never
        // found.
        val ratings = searchRatings(
            accountId = accountId,
            ownerId = accountId,
            ratableClass = rateable.ratableType,
            ratableId = rateable.rateableId,
            start = 0,
            limit = 20
        )

        // The owner is checked again here, on the returned items; if no item matches, the result
        // is null.
        return ratings.items.firstOrNull { it.owner.accountId == accountId }?.ratingValue
    }

    override suspend fun performGetGlobalRating(rateable: IRateable, location: Location?): IGlobalRating {
        val classNameApiMap: ClassNameApiMap? = rateable.ratableType
        val objectIdentifiers = listOf(rateable.rateableId)

        val ratingIndexResponse: RatingIndexSearchResponse = searchRatingIndexes(
            ratableType = classNameApiMap,
            ratableIds = objectIdentifiers,
            start = 0,
            limit = 20,
            latitude = location?.latitude,
            longitude = location?.longitude,
            ratingAverageMin = true,
            ratingCountMin = true
        )

        // The reply is filtered by id instead of taking its first item; when nothing matches,
        // globalRating stays null.
        val globalRating = ratingIndexResponse.items.find { it.ratableId == rateable.rateableId }

        // -1 marks a missing rating index
        return object : IGlobalRating {
            override val ratingValue: Float = globalRating?.ratingAverage ?: -1f
            override val ratingCount: Long = globalRating?.ratingCount ?: -1
        }
    }

}
