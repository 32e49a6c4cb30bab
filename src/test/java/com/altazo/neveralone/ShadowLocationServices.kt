package com.altazo.neveralone

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test stand-in for the device's location (a test machine has no Google Play services): a shadow of LocationServices
 * whose fused client answers each request for updates with [FIX] on the request's looper, as a device does.
 */
@Implements(value = LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {
    companion object {
        const val LATITUDE = 40.7128
        const val LONGITUDE = -74.006

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                val callback = args?.getOrNull(1) as? LocationCallback
                if (method.name == "requestLocationUpdates" && callback != null) {
                    val fix = Location("fused").apply { latitude = LATITUDE; longitude = LONGITUDE }
                    Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(fix))) }
                }
                null
            } as FusedLocationProviderClient
    }
}
