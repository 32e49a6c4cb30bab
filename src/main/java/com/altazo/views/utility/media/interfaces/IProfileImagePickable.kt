/*
 * Flags a pending profile image selection request and its later acknowledgement.
 */
package com.altazo.views.utility.media.interfaces

interface IProfileImagePickable {
    var profileImageSelectionRequested: Boolean
    fun requestToSelectProfileImage()

    fun profileImageSelectionAcknowleged()
}
