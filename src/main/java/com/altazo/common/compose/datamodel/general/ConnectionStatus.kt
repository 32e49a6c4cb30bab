/*
 * Holds one snapshot of the follow and friendship flags between a requesting user and the user it
 * describes.
 */
package com.altazo.common.compose.datamodel.general

data class ConnectionStatus(
    val externalId: Long = -1,
    val requestingUserId: Long = -1,
    val aboutUserId: Long = -1,
    val isAboutUserFollowing: Boolean = false,
    val isRequestorAFollowerOfAboutUser: Boolean = false,
    val isAboutUserAFriend: Boolean = false,
    val isAboutUserRequestingFriendship: Boolean = false,
    val isRequestorRequestingFriendship: Boolean = false
)
