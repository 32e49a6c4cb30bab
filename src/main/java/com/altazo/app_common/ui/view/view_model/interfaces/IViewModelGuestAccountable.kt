/*
 * Decides whether the logged-in user is treated as a guest, based on account type and audience
 * membership.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.sdk.enums.AccountType

interface IViewModelGuestAccountable {
    val loggedInUserProvider: ILoggedInUserProvider?
    val accountRepository: AccountRepository?

    val isLoggedInUserAGuestAccount: Boolean
        get() {
            val loggedInUser =
                loggedInUserProvider?.loggedInUser ?: User()
            val createAccountAudienceIds = accountRepository?.fetchCreateAccountAudienceIds() ?: listOf()
            // A MEMBER holding every create-account audience id counts as a guest. An empty id
            // list, which includes the case of a null repository, makes this all check true, so
            // every MEMBER then counts.
            val userIsIncompleteAccount = createAccountAudienceIds.all {
                loggedInUser.hasAudience(it)
            }
            return (userIsIncompleteAccount && loggedInUser.accountType == AccountType.MEMBER) ||
                    loggedInUser.accountType == AccountType.GUEST
        }
}
