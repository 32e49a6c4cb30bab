package com.altazo.app_common.di.user.implementations

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

/**
 * Implementation of ILoggedInUserProvider that
 * returns a hard-coded logged-in user, for previewing
 */
class PreviewLoggedInUserProvider: ILoggedInUserProvider {

    /**
     * Fixed sample values with no account lookup, built fresh on each call, so previews always
     * show the same fully populated user.
     */
    override fun getLoggedInUser() =  User(
            systemId = 1786405L,
            firstName = "Shazaam!",
            lastName = "Shabaam!",
            alias = "@Shazaam!",
            active = true,
            avatar = "https://cdn.media.example/media/2013/11/27/2310312-thumb148.png",
            email = "preview.user@mail.example",
            mobile =  "555-0100"
        )

}
