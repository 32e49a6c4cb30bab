/*
 * Extension helpers that detect guest accounts on several response and data types in two ways: by
 * the account-type string, and by whether the username fits the guest username pattern. Each
 * type-specific overload reads one field and delegates to a String version, so the matching rules
 * live in those two String functions.
 */
package com.altazo.sdk.xtn

import com.altazo.sdk.data.Account
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.responses.AccountLoginResponse
import com.altazo.sdk.responses.AccountMiniResponse
import com.altazo.sdk.responses.ConnectionResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ProfileShortResponse
import com.altazo.sdk.responses.UserActivityResponse

fun ProfileResponse.isGuest(): Boolean = profileInfo.accountTypeString.isGuest()
fun AccountMiniResponse.isGuest(): Boolean = accountTypeString.isGuest()
fun AccountLoginResponse.isGuest(): Boolean = accountTypeString.isGuest()
fun ConnectionResponse.isGuest(): Boolean = connectionAccountTypeString.isGuest()
/**
 * The comparison ignores case, so "guest" and "Guest" both match the GUEST enum name.
 */
fun String.isGuest(): Boolean = AccountType.GUEST.name.equals(this, true)


fun ProfileResponse.hasGuestUsername(): Boolean = profileInfo.username.hasGuestUsername()
fun AccountMiniResponse.hasGuestUsername(): Boolean = username.hasGuestUsername()
fun AccountLoginResponse.hasGuestUsername(): Boolean = username.hasGuestUsername()
fun Account.hasGuestUsername(): Boolean = username.hasGuestUsername()
fun ConnectionResponse.hasGuestUsername(): Boolean = username.hasGuestUsername()
fun ProfileShortResponse.hasGuestUsername(): Boolean = username.hasGuestUsername()
fun UserActivityResponse.hasGuestUsername(): Boolean = username.hasGuestUsername()



// Guest usernames are a UUID, optionally prefixed with "guest-"/"guest_" and suffixed with the service domain
fun String.hasGuestUsername(): Boolean {
    // The Regex is built anew on every call.
    val pattern = Regex(
        "(guest[-_])?[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}(@vendor.example)?",
        RegexOption.IGNORE_CASE
    )
    // matches() requires the whole string to fit, so a username with any text before the optional
    // prefix or after the UUID and optional suffix returns false.
    return pattern.matches(this)
}
