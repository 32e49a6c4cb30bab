package com.altazo.views.utility.web

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the address in the device's browser rather than the in-app one. An address without a
 * scheme is taken as https; a blank address does nothing.
 */
fun openWebsiteExternally(context: Context, url: String) {
    if (url.isBlank()) return
    val address = if (Uri.parse(url).scheme.isNullOrEmpty()) "https://$url" else url
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
}
