package com.altazo.app_common.di.user.interfaces

/**
 * Interface for Objects that have access to a user logged in to the app.
 */
interface IUsesLoggedInUserProvider {
    /**
     * Exposes the provider rather than a User; callers read loggedInUser through it.
     */
    val loggedInUserProvider: ILoggedInUserProvider
}
