/*
 * Hilt-injected view model behind the upgrade screen: it exposes viewModelScope as scope and holds
 * the click callback the view invokes with a Context.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class UpgradeAccountNeededViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val accountRepository: AccountRepository?= null
) : ViewModel(),
    IUpgradeAccountNeededViewModel,
    IViewModelScope {

    /**
     * A getter, so each read returns viewModelScope, which is cancelled when this view model is
     * cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Must be set by the owner before the button is tapped, because reading it unassigned throws.
     */
    override lateinit var onUpgradeClicked: (context: Context) -> Unit

}
