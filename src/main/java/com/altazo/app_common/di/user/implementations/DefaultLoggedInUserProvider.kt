package com.altazo.app_common.di.user.implementations

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.help.AccountHelp

/**
 * Implementation of ILoggedInUserProvider that retrieves
 * the logged-in user from Altazo Account system.
 */
class DefaultLoggedInUserProvider: ILoggedInUserProvider {

    /**
     * Reads the account profile on every call; this class keeps no copy between calls.
     */
    override val loggedInUser: User
        get() = User.from(AccountHelp.profile())


}
