/*
 * Abstract base for account-settings view models that takes default alert, loading, back-button
 * (shown) and refresh behavior by delegation, and forwards phone-input members to the supplied
 * view model. Coroutines run in viewModelScope. Subclasses provide loading, saving, the
 * disable-account actions and the email flags. refresh and doLoad run the subclass load inside
 * that scope, and viewIndex picks which sub-view is shown.
 */
package com.altazo.views.ui.account

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.onboarding.IPhoneInputViewModel
import com.altazo.views.ui.profile.interfaces.IUserAssignable
import com.altazo.views.ui.profile.interfaces.IUserUpdateable
import com.altazo.views.ui.view_model.interfaces.ILogoutable
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseAccountSettingsViewModel(
    phoneInputViewModel: IPhoneInputViewModel
) : ViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelScope,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowBackButton by DefaultShowBackButtonViewModel(true),
    IPhoneInputViewModel by phoneInputViewModel,
    IViewModelGuestAccountable,
    IUserUpdateable,
    IUsesMasterNavigationSettings,
    IUserAssignable,
    ILogoutable,
    IViewModelRefreshable by DefaultRefreshable(){

    /**
     * Values for viewIndex, with BASE_VIEW_INDEX as the starting view.
     */
    companion object {
        const val BASE_VIEW_INDEX = 0
        const val NOTIFICATION_SETTINGS_VIEW_INDEX = 1
        const val SUPPORT_VIEW_INDEX = 2
        const val DELETE_ACT_VIEW_INDEX = 3
    }

    override val scope: CoroutineScope
        get() = viewModelScope
    /**
     * Starts as a default User() until code elsewhere assigns it.
     */
    protected var _user: User = User()


     /**
      * Does nothing until a caller assigns a handler.
      */
     var onBack: () -> Unit = {}

    /**
     * Compose state, so composables that read it recompose when the index changes, for example to
     * SUPPORT_VIEW_INDEX (2).
     */
    var viewIndex  by mutableStateOf<Int>(BASE_VIEW_INDEX)

    abstract val enableEmailInput: Boolean

    abstract val editableContactEmail: String

    abstract val userEmailIsAltazoGuestFormat: Boolean

    abstract fun saveEdits(context: Context)

    abstract fun onClickDisableAccount()

    abstract fun onClickDisableAccountAction()

    abstract suspend fun load()

    /**
     * A call made while a refresh is running returns at once, so load never overlaps itself.
     * isRefreshing is set before launching and cleared in onDone after load returns.
     */
    override fun refresh() {
        if (isRefreshing) {
            return
        }
        isRefreshing = true
        doLoad(onDone = {
            isRefreshing = false
        })
    }

    /**
     * Returns immediately, and onDone runs only after the suspending load completes in the
     * ViewModel's scope.
     */
    fun doLoad(onDone: (() -> Unit)) {
        scope.launch {
            load()
            onDone()
        }
    }
}
