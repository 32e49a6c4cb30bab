package com.altazo.app_common.di.user.implementations

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider

/**
 * Implementation of ILoggedInUserProvider that
 * returns a hard-coded logged-in user, for previewing,
 * but with empty names and alias
 */
class PreviewLoggedInUserProviderEmpty: ILoggedInUserProvider {

    /**
     * Same id and avatar as the populated preview; email and mobile are not passed, so they take
     * User's defaults.
     */
    override val loggedInUser get() =  User(
            id = 1786405L,
            firstName = "",
            lastName = "",
            handle = "",
            photoUrl = "https://cdn.media.example/media/2013/11/27/2310312-thumb148.png"
        )

}
