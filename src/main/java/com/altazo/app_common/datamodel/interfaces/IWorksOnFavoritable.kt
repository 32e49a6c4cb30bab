/*
 * Declares a matching pair of suspend calls that favorite and unfavorite an IFavoritable, each
 * returning a Boolean.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

@ExperimentalUnsignedTypes
interface IWorksOnFavoritable {
    /**
     * Location defaults to AppCommonApplication.lastLocation, read at each call.
     */
    suspend fun performFavoriteOn(
        favoritable: IFavoritable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    suspend fun performUnFavoriteOn(
        favoritable: IFavoritable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean
}
