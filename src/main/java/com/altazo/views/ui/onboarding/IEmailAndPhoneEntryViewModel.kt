package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

/**
 * The combined email and phone sign-up / log-in screen: its flow state, navigation callbacks and
 * the input view models it is built from.
 */
interface IEmailAndPhoneEntryViewModel :
    IViewModelScope,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog,
    IAssociatedAccountsViewModel,
    IPhoneInputViewModel,
    IEmailInputViewModel,
    IPasswordInputViewModel,
    INameInputViewModel {

    /**
     * The page the screen shows.
     */
    enum class FlowState {
        None,
        SignUp,
        Login,
        SmsVerification,
        UserSelection,
        UpdatePassword,
        UpgradeAccountLogin,
        UpgradeAccountMerged,
        UpgradeAccountSignup
    }

    /**
     * Why an SMS code is being verified; back from verification returns to the page that asked.
     */
    enum class VerificationReason {
        SignUp,
        Login,
        ForgotPassword,
        UpgradeAccount
    }

    val application: Application?
    var workManager: WorkManager?
    var isAfterTPCLoginOrSignUp: Boolean
    var showLogIn: Boolean
    var defaultProfileAvatarId: Long?
    var flowState: FlowState
    var verificationReason: VerificationReason

    var onGuest: (Boolean) -> Unit
    var onBack: (Boolean) -> Unit
    var onSignedIn: (Boolean) -> Unit
    var onSignedInEmail: (Boolean) -> Unit
    var onSignedInPhone: (Boolean) -> Unit
    var onPhone: (Boolean) -> Unit
    var onEmail: (Boolean) -> Unit
    var onXiFY: (Boolean) -> Unit
    var onGoogle: (Boolean) -> Unit

    val nextButtonState: Int
    val isNextButtonEnabled: Boolean

    fun onClickSwitch(): () -> Unit
    fun onClickNext(context: Context, onSignedIn: (Boolean) -> Unit)
    fun loginWithFacebook(context: Context)
    fun nextButtonText(state: Int): String
    fun checkForErrors()
    fun anyErrors(): Boolean

    /**
     * Sends the password reset link to the email address entered.
     */
    fun onClickForgotPassword(context: Context) {
        forgotPassword(emailAddress)(context)
    }

    /**
     * Submits the entered credentials as the next step of the flow.
     */
    fun onSubmitCredentials(context: Context) {
        onClickNext(context, onSignedIn)
    }

    /**
     * Done on the phone field before a code was requested asks for the SMS code.
     */
    fun onPhoneDone(context: Context) {
        requestSmsCode(context)
    }
}
