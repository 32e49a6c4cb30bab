package com.altazo.views.utility.telephony

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The tel: URI for a number; an extension follows a comma, the pause that dialers send before the
 * remaining digits.
 */
private fun telUri(phoneNumber: String, extension: String): Uri {
    val dialString = if (extension.isBlank()) phoneNumber else "$phoneNumber,$extension"
    return Uri.fromParts("tel", dialString, null)
}

/**
 * Opens the dialer with the number filled in; the user still places the call.
 */
fun createDialIntent(phoneNumber: String, extension: String = ""): Intent =
    Intent(Intent.ACTION_DIAL, telUri(phoneNumber, extension))

/**
 * Places the call directly; the CALL_PHONE permission must be granted first.
 */
fun createCallIntent(phoneNumber: String, extension: String = ""): Intent =
    Intent(Intent.ACTION_CALL, telUri(phoneNumber, extension))

fun makeCall(context: Context, intent: Intent) {
    context.startActivity(intent)
}
