package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.views.ui.view_model.interfaces.IViewModelCreateGuestAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel of the terms of service screen: the page to show, the agreement check box, and the
 * guest account that a guest entry creates on accept.
 */
@HiltViewModel
class ToSViewModel @Inject constructor(
    override val accountRepository: AccountRepository?,
    override val applicationRepository: ApplicationRepository?,
    private val stringResourceProvider: IStringResourceProvider?,
    private val application: Application?
) : ViewModel(), IViewModelCreateGuestAccount {

    override val scope: CoroutineScope
        get() = viewModelScope

    override var defaultProfileAvatarId: Long? = null
    override var createGuestAsFullMember: Boolean = false

    var entryMethod: EntryMethod = EntryMethod.PHONE

    /**
     * The terms page shown in the web view.
     */
    val tosUrl: String = stringResourceProvider?.getString(R.string.tos_url) ?: ""

    var agreedToFinePrint by mutableStateOf(false)

    /**
     * Set once the web view reports progress, so a Finished state counts only after a real load.
     */
    var beganLoading = false

    /**
     * True once the terms page has loaded; accepting is possible only then.
     */
    var isInitialized by mutableStateOf(false)

    fun sendAgreementAnalytic(analytic: Analytic) {
        AppCommonApplication.addAnalytic(analytic)
    }

    /**
     * Creates the guest account and calls [next] with the same context once it exists. A failed
     * creation leaves the user on this screen.
     */
    fun createGuestAccount(context: Context, next: (Context) -> Unit) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            loadDefaultProfileAvatarId()
            createGuestAccount {
                next(context)
            }
            Utility.hideIndeterminateProgress(context)
        }
    }
}
