/*
 * Builds an AccountShortResponse from a ProfileResponse by copying profile fields across one by
 * one.
 */
package com.altazo.common.utility

import com.altazo.sdk.responses.AccountShortResponse
import com.altazo.sdk.responses.ProfileResponse

fun ProfileResponse.toAccountShortResponse(): AccountShortResponse = AccountShortResponse().apply {
    accountId = profileInfo.accountId
    // Not taken from the profile; this is always set to an empty string.
    businessName = ""
    gender = profileInfo.gender
    contactEmail = profileInfo.contact.contactInfo.emailAddress
    profileImage = profileInfo.profileAvatar.fullURL
    // The account type is passed through a setter as its enum constant name, not as the enum value
    // itself.
    setAccountType(profileInfo.accountType.name)
    display = profileInfo.display
    locationDisplay = profileInfo.locationDisplay
    personalAudienceId = profileInfo.personalAudienceId
    personalAudienceName = profileInfo.personalAudienceName
    username = profileInfo.username
    verifiedUser = profileInfo.verifiedUser

}
