/*
 * Hilt-built view model that gives ILogoutable's default logout an injected user provider and a
 * nullable repository; the caller sets navigationSettings and afterLogOut, and navigationSettings
 * throws if it is read before assignment.
 */
package com.altazo.views.ui.guestlogout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class GuestLogoutViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val accountRepository : AccountRepository?
): ViewModel(), IGuestLogoutViewModel {

    /**
     * Coroutines launched through scope are cancelled when this view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override lateinit var navigationSettings: MasterNavigationSettings
    override var afterLogOut: () -> Unit = {}

    override fun onLogOut() {
        super<IGuestLogoutViewModel>.onLogOut()
    }
}
