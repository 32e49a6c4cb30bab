/*
 * Fetches the device's advertising ID through Google Play services as a cancelable callable.
 * call() blocks on the lookup and passes its Play services and IO exceptions on to the caller.
 */
package com.altazo.common.app

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.altazo.sdk.helpers.LogCat
import com.altazo.utils.CancelableCallable
import java.io.IOException

class GetGAIDTask (val context: Context) : CancelableCallable<String>() {

    @Throws(GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class, IOException::class)
    override fun call() : String? {

        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

        LogCat.v(TAG,"Got ${advertisingIdInfo.id} for advertisingId")

        return advertisingIdInfo.id
    }

    companion object {
        val TAG = "GetGAIDTask"

        /**
         * True only when the whole string is one or more '0' characters, e.g. "0000" gives true
         * while "" and "00a0" give false.
         */
        fun containsOnlyZeros(value: String): Boolean {
            return Regex("^0+\$").containsMatchIn(value)
        }
    }

}
