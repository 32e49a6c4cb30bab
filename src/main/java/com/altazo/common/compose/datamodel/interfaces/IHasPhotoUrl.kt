/*
 * Adds a photo URL string; IFollowable and IFriendable extend it.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IHasPhotoUrl {
    val photoUrl: String
}
