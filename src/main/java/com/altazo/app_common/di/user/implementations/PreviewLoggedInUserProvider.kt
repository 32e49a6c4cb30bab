/*
 * Supplies a fixed, fully populated User so previews can render without the account system. The
 * getter builds a new User with the same values on every read of loggedInUser.
 */
package com.altazo.app_common.di.user.implementations

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

/**
 * Implementation of ILoggedInUserProvider that
 * returns a hard-coded logged-in user, for previewing
 */
class PreviewLoggedInUserProvider: ILoggedInUserProvider {

    override val loggedInUser get() =  User(
            id = 1786405L,
            firstName = "Shazaam!",
            lastName = "Shabaam!",
            handle = "@Shazaam!",
            photoUrl = "https://cdn.media.example/media/2013/11/27/2310312-thumb148.png",
            contactEmail = "preview.user@mail.example",
            contactPhoneNumber =  "555-0100"
        )

}
