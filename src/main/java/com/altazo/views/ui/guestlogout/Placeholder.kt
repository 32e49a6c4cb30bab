/*
 * Implements the guest-logout contract without injection: each read of loggedInUserProvider
 * creates a new PreviewLoggedInUserProvider, and accountRepository is always null.
 */
package com.altazo.views.ui.guestlogout

import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

object Placeholder: IGuestLogoutViewModel {
    override val loggedInUserProvider: ILoggedInUserProvider
        get() = PreviewLoggedInUserProvider()
    override val accountRepository: AccountRepository?
        get() = null

    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Because this is a singleton object, the assigned scope and navigation settings are shared by
     * every user, and each throws if read before assignment.
     */
    override lateinit var scope: CoroutineScope
    override var afterLogOut: () -> Unit = {}

    override fun onLogOut() {
        super.onLogOut()
    }
}
