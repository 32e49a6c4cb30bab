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

    /**
     * The same user as [loggedInUser], for callers that ask for it as a function (its JVM name
     * differs so that it does not clash with the property's getter).
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("fetchLoggedInUser")
    fun getLoggedInUser(): User = loggedInUser

    /**
     * The id of [loggedInUser].
     */
    fun getLoggedInUserId(): Long = loggedInUser.id
}
