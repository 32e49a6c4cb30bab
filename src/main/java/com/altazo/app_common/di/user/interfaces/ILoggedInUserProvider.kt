package com.altazo.app_common.di.user.interfaces

import com.altazo.app_common.datamodel.user.User

/**
 * Interface for the Processor that allows access to the user that's logged in to the app.
 */
interface ILoggedInUserProvider {
    /**
     * Not nullable, so a provider must always have a user to return.
     */
    val loggedInUser: User
}
