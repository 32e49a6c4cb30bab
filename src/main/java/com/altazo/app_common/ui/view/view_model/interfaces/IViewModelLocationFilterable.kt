/*
 * Gives view models a location filter, with range bounds and a location. It also finds the user's
 * location, trying the last device location first, then the profile coordinates, then a fixed
 * default.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.help.AccountHelp

interface IViewModelLocationFilterable {
    var filterableRange:Double
    var filterableRangeMax:Double
        companion object {
        val defaultMinRange = 10.0
        val defaultMaxRange = 5000.0
        val defaultLatitude = 47.614636
        val defaultLongitude = -122.350137
        val defaultLocationDisplay = "Seattle, WA"
        /**
         * This is a getter, so each read builds a new AppLocation from the default constants.
         */
        val defaultAppLocation
            get() = AppLocation(
                defaultLocationDisplay,
                defaultLatitude,
                defaultLongitude,
                null,
                ""
            )
    }

    var filterableLocation: AppLocation


    fun getUserAppLocation(): AppLocation {
        return AppCommonApplication.lastLocation?.let {
            AppLocation(AppCommonApplication.lastLocation)

        } ?: run {
            val profile = AccountHelp.profile()
            val latitude = profile?.profileInfo?.latitude
            val longitude = profile?.profileInfo?.longitude
            // Both profile coordinates must be present; if either is missing, the fixed default is
            // used. The display name comes from the profile, or is empty when the profile has
            // none.
            if (latitude == null || longitude == null) defaultAppLocation
            else AppLocation(Location("").apply {
                this.latitude = latitude
                this.longitude = longitude
            }).apply {
                locationName = profile.profileInfo?.locationDisplay ?: ""
            }
        }
    }
}
