/*
 * Holds the two click callbacks for the upgrade-account screen and exposes viewModelScope through
 * IViewModelScope. Both callbacks are lateinit, so they must be assigned before any click reads
 * them, or the read throws UninitializedPropertyAccessException.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class UpgradeYourAccountViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider
) : ViewModel(), IUpgradeYourAccountViewModel, IViewModelScope {

    /**
     * [Context] -> [Unit]
     */
    override lateinit var onCancelClicked: (Context) -> Unit

    /**
     * [Context] -> [Unit]
     */
    override lateinit var onUpgradeClicked: (Context) -> Unit

    /**
     * A getter rather than a stored value, so every read returns viewModelScope, which is
     * cancelled when this view model is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope

}
