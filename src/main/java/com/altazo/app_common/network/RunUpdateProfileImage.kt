/*
 * Uploads a local image as an asset, then sets that asset on the account and returns a User built
 * from the returned profile. The account update needs the asset id from the first response, so the
 * two calls must run in this order. A throw or an invalid response at either step returns the
 * passed-in user unchanged.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.loader.MimeUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal suspend fun AccountClient.runUpdateProfileImage(localPath: String, user: User, location: Location?) : User {
    val file = File(localPath)
    val fileExtension = MimeUtils.getFileExtension(file.absolutePath)
    val mediaType = MimeUtils.guessMimeTypeFromExtension(fileExtension)
    val type: MediaType? = mediaType.toMediaTypeOrNull()
    // If the guessed MIME type is missing or cannot be parsed, the content type falls back to
    // image/png; for example, a file with an unknown extension is sent as image/png.
    val content = type?.toString() ?: "image/png"


    val params: MutableMap<String, Any?> = linkedMapOf()
    add(params, "accountId", user.id)
    add(params, "appKey", altazo.appKey)
    add(params, "mediaFilePath", file.absolutePath)
    add(params, "mediaContentType", content)
    add(params, "caption", file.name)
    add(params, "location", location)


    var call = altazo.api().assetApi().createAsset(params)
    val response = try {
        call.executeSynchronously()
    }
    catch (_:Throwable) {
        null
    }

    if ((response == null) || !response.isValid) {
        return user
    }

    //update user.
    val params2: MutableMap<String, Any?> = linkedMapOf()
    add(params2, "accountId", user.id)
    add(params2, "appKey", altazo.appKey)
    add(params2, "assetId", response.assetId)
    // Asks the server to return the profile filtered for caching, which is what lets the response
    // be stored and turned into a User below.
    add(params2, "responseFilters", AccountClient.profileFiltersForCaching())
    add(params2, "returnProfile", true)
    add(params2, "location", location)

    val call2 = altazo.api().accountApi().updateAccount(params2)

    val profileResponse =
        try {
            call2.executeSynchronously()
        }
        catch (_:Throwable) {
            null}

    val pr = profileResponse
    return if (pr != null && pr.isValid) {
        val accountId = AccountHelp.accountId()
        // The stored profile is only overwritten when the edited user is the signed-in account; a
        // null account id means no account is stored, so nothing is written.
        if (accountId != null && user.id == accountId)
            AccountHelp.updateProfile(pr, true)
        User.from(pr)
    } else {
        user
    }

}
