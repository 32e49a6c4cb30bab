/*
 * Lets a view model log the current user out on its coroutine scope and then restart navigation at
 * the splash screen.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.help.ToastHelp

import kotlinx.coroutines.launch

interface ILogoutable : IViewModelScope, IUsesMasterNavigationSettings {
    val accountRepository: AccountRepository?
    val loggedInUserProvider: ILoggedInUserProvider?
    var afterLogOut: () -> Unit

    fun onLogOut() {
        scope.launch {
            // Both dependencies are nullable in the interface but are unwrapped here. A false
            // result from performLogout only shows a short toast.
            if(!accountRepository!!.performLogout(loggedInUserProvider!!.loggedInUser)) {
                ToastHelp.textShort(R.string.failed_to_logout)
            }
            // Runs whether or not logout succeeded.
            navigationSettings.restartToSplash()
        }
    }
}
