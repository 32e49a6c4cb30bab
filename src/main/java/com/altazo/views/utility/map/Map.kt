package com.altazo.views.utility.map

import android.content.Intent
import android.net.Uri
import java.net.URLEncoder
import java.util.Locale

/**
 * CreateMapIntent generates a Google Maps Intent
 */
fun CreateMapIntent(address: String): Intent {
    // URL-encode the address for use as the geo query
    val addressEncoded = URLEncoder.encode(address, "utf-8")
    // geo:0,0?q= asks the map app to search for the address. Locale.ENGLISH keeps formatting
    // locale-independent.
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(String.format(Locale.ENGLISH, "geo:0,0?q=%s", addressEncoded))
    )
    // Only Google Maps may handle this intent.
    intent.setPackage("com.google.android.apps.maps")
    return intent
}
