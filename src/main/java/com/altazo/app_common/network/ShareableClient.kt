/*
 * Builds a share link for a shareable item in two network steps. First it requests an invite for
 * the current account, as an album or a retailer location. Then, if that succeeds, it assembles a
 * URL from a string resource host and the item's type and slug, sends it to createGriply and
 * returns that response's message.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.common.api.IGriplyClient
import com.altazo.common.api.IInviteClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import javax.inject.Inject

open class ShareableClient @Inject constructor(
    val application: Application,
    override val altazo: Altazo
) : IAltazoClient, IWorksOnShareable, IInviteClient, IGriplyClient {

    override suspend fun performShareOn(shareable: IShareable, location: Location?): String {
        // Retailer locations get a location invite; everything else is shared as an album
        val shareEntryResponse = if (shareable.shareType != Type.RetailerLocation.shareRepresentation) {
            // A null location sends null latitude and longitude.
            getInviteUrlForAlbum(
                accountId = AccountHelp.accountId(),
                albumId = shareable.shareId,
                latitude = location?.latitude,
                longitude = location?.longitude
            )
        } else {
            getInviteUrlForRetailerLocation(
                accountId = AccountHelp.accountId(),
                retailerLocationId = shareable.shareId
            )
        }
        // Only the invite's validity is checked; the URL is built from the shareable's own fields,
        // not from the invite response.
        if (shareEntryResponse.isValid) {
            val url = buildShareUrl(
                host = application.getString(R.string.shareable_share_url),
                type = shareable.shareType,
                subtype = shareable.shareSlug
            )
            val response = createGriply(
                original = url,
                accountId = AccountHelp.accountId()
            )
            return if (response.isValid) {
                response.message
            } else ""
        }

        // A failed invite returns the same empty string as a failed createGriply call, so callers
        // cannot tell which step failed.
        return ""
    }


    /**
     * Joins the parts with slashes and no escaping: host h, type a and subtype b give h/a/b, and a
     * host ending in a slash gives a double slash.
     */
    fun buildShareUrl(host: String, type: String, subtype: String): String {
        return "$host/$type/$subtype"
    }

}
