/*
 * Extracts a deep-link URI from notification extras. An explicit deep-link extra takes priority.
 * Otherwise, for a bundle that has a google.message_id, the JSON in the payload extra is parsed
 * with the shared Gson into a NotificationMessageResponse, and its deepLinkURI is used. Null is
 * returned when neither source gives a value or parsing fails.
 */
package com.altazo.neveralone.utility.notification

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.help.BundleHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.NotificationMessageResponse

/**
 * Log tag passed to LogCat when payload parsing fails.
 */
val TAG = "utility.notification"

fun checkForDeepLink(extras: Bundle): String?{
    var deepLink:String? = null

    // This check comes first, so a direct deep-link extra is used even when a payload is also
    // present.
    if (BundleHelp.contains(
            extras,
            Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING
        )
    ) {
        deepLink = BundleHelp.getString(
            extras,
            Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING
        )
    } else if (BundleHelp.contains(
            extras,
            "google.message_id"
        )
    ) {
        val subtitle =
            BundleHelp.getString(extras, "subtitle")
        val delivered_priority =
            BundleHelp.getString(
                extras,
                "google.delivered_priority"
            )
        val sentTime =
            BundleHelp.getLong(extras, "google.sent_time")
        val ttl =
            BundleHelp.getLong(extras, "google.ttl")
        val original_priority =
            BundleHelp.getString(
                extras,
                "google.original_priority"
            )
        val payload = BundleHelp.getString(extras, "payload")
        val body = BundleHelp.getString(extras, "body")
        val from = BundleHelp.getLong(extras, "from")
        val title = BundleHelp.getString(extras, "title")
        val google_message_id =
            BundleHelp.getString(
                extras,
                "google.message_id"
            )
        val message = BundleHelp.getString(extras, "message")
        val collapse_key =
            BundleHelp.getString(extras, "collapse_key")
        val tickerText = BundleHelp.getString(extras, "tickerText")
        // An empty or missing payload skips parsing and leaves deepLink null.
        if (!TextUtils.isEmpty(payload)) {
            var nmr: NotificationMessageResponse? =
                null

            // A malformed payload is logged and swallowed, so the function returns null rather
            // than throwing.
            try {
                val gson: Gson =
                    Altazo.getInstance().getGson()
                nmr = gson.fromJson<NotificationMessageResponse>(
                    payload,
                    NotificationMessageResponse::class.java
                )
            } catch (ex: Exception) {
                LogCat.e(
                    TAG,
                    "Failed to convert payload to NotificationMessageResponse class.",
                    ex
                )
            }

            // nmr is still null here if parsing threw, which leaves deepLink unset.
            if (nmr != null) {
                deepLink = nmr.deepLinkURI
            }
        }
    }
    return deepLink
}
