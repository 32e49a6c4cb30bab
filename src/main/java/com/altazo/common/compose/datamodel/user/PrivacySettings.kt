package com.altazo.common.compose.datamodel.user

/**
 * The user's privacy choices, kept in the app blob.
 */
class PrivacySettings {
    /**
     * Whether the profile is private.
     */
    var isPrivate: Boolean = false
}
