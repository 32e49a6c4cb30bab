/*
 * Declares suspend calls to submit a rating on an IRateable and to read back the global and
 * per-user ratings.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

@ExperimentalUnsignedTypes
interface IWorksOnRateable {
    /**
     * Both lookups return null when no rating is produced.
     */
    suspend fun performGetGlobalRating(
        rateable: IRateable,
        location: Location? = AppCommonApplication.lastLocation
    ): IGlobalRating?

    suspend fun performGetUserRating(
        rateable: IRateable
    ): Int?

    suspend fun performRating(
        rateable: IRateable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean
}
