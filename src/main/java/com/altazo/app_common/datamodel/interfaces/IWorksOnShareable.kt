package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication

/**
 * The IWorksOnShareable interface works on adopted objects that have the capacity to
 * share something on behalf of the logged-in user.
 */
interface IWorksOnShareable {

    /**
     * The location default reads AppCommonApplication.lastLocation on each call, so it may be
     * null.
     */
    suspend fun performShareOn(
        shareable: IShareable, location: Location? = AppCommonApplication.lastLocation): String
}
