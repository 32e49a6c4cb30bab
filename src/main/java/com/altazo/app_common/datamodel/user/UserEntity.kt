/*
 * Holds a flat copy of a user, keeping location as nullable coordinates plus a display name.
 * fromUser fills it from a User, the location getter rebuilds an AppLocation, and a mutable id
 * outside the constructor decides validity.
 */
package com.altazo.app_common.datamodel.user

import com.altazo.common.compose.datamodel.location.AppLocation

data class UserEntity(
    val userId: Long,
    val firstName: String = "",
    val lastName: String = "",
    val handle: String= "",
    val handleId: Long = -1,
    val isVerified: Boolean = false,
    val bio: String= "",
    val photoId: Long = -1,
    val photoUrl: String= "",
    val audiences: List<Long> = emptyList(),
    val appBlob: String = "",
    val contactEmail: String = "",
    val contactPhoneNumber: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationDisplay: String? = null,
    val isAdmin: Boolean = false,
    val accountType: String? = null
) {
    /**
     * Outside the constructor, so data-class equals, hashCode and copy ignore it; isValidUser
     * needs it above 0, so the default 0 counts as invalid.
     */
    var id: Long = 0

    /**
     * Null unless both coordinates are set; a null display name becomes "".
     */
    val location: AppLocation? get() {
        if (latitude != null && longitude != null) {
            return AppLocation(name = locationDisplay ?: "", latitude = latitude, longitude = longitude)
        } else {
            return null
        }
    }

    /**
     * Adds a space only between two non-empty parts: ("Ana", "Lee") gives "Ana Lee", ("Ana", "")
     * gives "Ana".
     */
    fun fullname(): String {
        var name = ""
        if (firstName.isNotEmpty()) {
            name += firstName
        }
        if (lastName.isNotEmpty()) {
            if (name.isNotEmpty()) {
                name += " "
            }
            name += lastName
        }

        return name
    }

    companion object {
        /**
         * photoId is not copied and stays -1; id stays 0, so the result is invalid until id is
         * set.
         */
        fun fromUser(user: User): UserEntity {
            return UserEntity(
                userId = user.id,
                firstName = user.firstName,
                lastName = user.lastName,
                handle = user.handle,
                handleId = user.handleId,
                isVerified = user.isVerified,
                bio = user.bio,
                photoUrl = user.photoUrl,
                audiences = user.audiences,
                appBlob = user.appBlob,
                contactEmail = user.contactEmail,
                contactPhoneNumber = user.contactPhoneNumber,
                latitude = user.location?.latitude,
                longitude = user.location?.longitude,
                locationDisplay = user.location?.locationName,
                isAdmin = user.isAdmin,
                accountType = user.accountType.name
            )
        }
    }

    val isValidUser: Boolean
        get() {
            return id > 0
        }
}
