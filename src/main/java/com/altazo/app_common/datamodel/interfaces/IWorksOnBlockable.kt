/*
 * Declares one suspend call that blocks the given IBlockable, reporting the outcome as a Boolean.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

@ExperimentalUnsignedTypes
interface IWorksOnBlockable {
    suspend fun performBlockOnUser(
        blockable: IBlockable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean
}
