/*
 * Runs one screen that moves between email and password log-in, sign-up, SMS-code verification,
 * choosing among accounts tied to a phone number, and an account-upgrade variant of log-in and
 * sign-up. Field values, error flags and helpers such as setLoading come from the delegated input
 * view models, and this class reads and writes them. flowState decides what onClickNext does,
 * while showLogIn decides validation, button enabling and some request parameters; onClickSwitch
 * flips both together. Most repository calls run in scope between setLoading(true) and
 * setLoading(false), then end in onResult, which shows an error, marks an upgrade as merged, or
 * queues FCM registration and reports the sign-in.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.services.RegisterFcmWorker
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The primary constructor takes any implementation of each delegated interface. Members used here
 * but not declared here, such as emailAddress, codeRequested or isPasswordValid, resolve through
 * those delegates or the implemented interfaces.
 */
@HiltViewModel
class EmailAndPhoneEntryViewModel(
    override val application: Application?,
    applicationRepository: ApplicationRepository?,
    private val accountRepository: AccountRepository?,
    savedStateHandle: SavedStateHandle,
    showLoadingDialogVM: IViewModelShowLoadingDialog = DefaultShowLoadingViewModel(),
    private val showAlertDialogVM: IViewModelShowAlertDialog = DefaultShowAlertDialogViewModel(),
    associatedAccountsVM: IAssociatedAccountsViewModel = DefaultAssociatedAccountsViewModel(),
    phoneInputVM: IPhoneInputViewModel = DefaultPhoneInputViewModel(),
    emailInputVM: IEmailInputViewModel = DefaultEmailInputViewModel(),
    passwordInputViewModel: IPasswordInputViewModel = DefaultPasswordInputViewModel(),
    fullNameInputViewModel: INameInputViewModel = DefaultNameInputViewModel()
) : ViewModel(),
    IEmailAndPhoneEntryViewModel,
    IViewModelShowLoadingDialog by showLoadingDialogVM,
    IViewModelShowAlertDialog by showAlertDialogVM,
    IAssociatedAccountsViewModel by associatedAccountsVM,
    IPhoneInputViewModel by phoneInputVM,
    IEmailInputViewModel by emailInputVM,
    IPasswordInputViewModel by passwordInputViewModel,
    INameInputViewModel by fullNameInputViewModel {

    /**
     * The constructor Hilt uses: the input view models are the defaults.
     */
    @Inject
    constructor(
        application: Application,
        applicationRepository: ApplicationRepository,
        accountRepository: AccountRepository,
        savedStateHandle: SavedStateHandle
    ) : this(application, applicationRepository, accountRepository, savedStateHandle, DefaultShowLoadingViewModel())

    /**
     * Stays null until the init coroutine sets it, and onResult calls it with ?., so a success
     * before that point queues no FCM work.
     */
    override var workManager: WorkManager? = null
    override var isAfterTPCLoginOrSignUp by mutableStateOf(false)

    /**
     * Reads the "isLogIn" key from the saved state, and a missing key opens in log-in mode.
     */
    override var showLogIn by mutableStateOf(
        savedStateHandle.get<Boolean>("isLogIn") ?: true
    )
    /**
     * Stays null until the app config loads, so an account created or phone sign-up finished
     * before then passes a null avatar id.
     */
    override var defaultProfileAvatarId by mutableStateOf<Long?>(null)
    /**
     * Starts at None, and init replaces it at once with Login or SignUp to match showLogIn.
     */
    override var flowState by mutableStateOf(IEmailAndPhoneEntryViewModel.FlowState.None)
    override var verificationReason by mutableStateOf(IEmailAndPhoneEntryViewModel.VerificationReason.SignUp)

    init {
        flowState = if (showLogIn) {
            IEmailAndPhoneEntryViewModel.FlowState.Login
        } else {
            IEmailAndPhoneEntryViewModel.FlowState.SignUp
        }
        // scope is a getter over viewModelScope with no backing field, so using it here, above its
        // declaration, is fine.
        scope.launch {
            workManager = application?.let { WorkManager.getInstance(it) }
            isAfterTPCLoginOrSignUp = accountRepository?.tpcLoginOrSignUpInProgress == true
            // The config request can suspend, so defaultProfileAvatarId is set some time after
            // construction.
            val config = applicationRepository!!.getAppConfigResponse()
            defaultProfileAvatarId = config.userProfileDefaultImageAssetId
        }
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Each callback starts as a no-op, so calling one before it is assigned does nothing.
     */
    override var onGuest: (Boolean) -> Unit = {}
    override var onBack: (Boolean) -> Unit = {}
    override var onSignedIn: (Boolean) -> Unit = {}
    override var onSignedInEmail: (Boolean) -> Unit = {}
    override var onSignedInPhone: (Boolean) -> Unit = {}
    override var onPhone: (Boolean) -> Unit = {}
    override var onEmail: (Boolean) -> Unit = {}
    override var onXiFY: (Boolean) -> Unit = {}
    override var onGoogle: (Boolean) -> Unit = {}
    /**
     * 0 means the first log-in step, 1 means log-in with a code already requested, and 2 means any
     * other state; nextButtonText turns these into Log In, Verify and Sign Up.
     */
    override val nextButtonState: Int
        get() = when (flowState) {
            IEmailAndPhoneEntryViewModel.FlowState.Login,
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin -> {
                if (codeRequested) 1 else 0
            }
            else -> 2
        }

    /**
     * Log-in mode checks only the fields of its current step. Sign-up needs every field valid, a
     * code requested and a valid code, so a filled form with no code still leaves the button
     * disabled.
     */
    override val isNextButtonEnabled: Boolean get() {
        if (showLogIn) {
            // login view
            return if (!codeRequested) {
                // 1st step
                isEmailAddressValid(emailAddress) && isPasswordValid()
            } else {
                // 2nd step
                !isCodeInvalid(codeInput)
            }
        } else {
            // signup view
            return isFullNameValid && isEmailAddressValid(emailAddress) && isPasswordValid() && passwordsMatch() &&
                    !isInvalidPhoneNumber(phoneNumber) && codeRequested && !isCodeInvalid(codeInput)
        }
    }

    /**
     * Returns a lambda for the click handler. showLogIn flips in every state, including those the
     * when leaves unchanged, such as SmsVerification.
     */
    override fun onClickSwitch(): () -> Unit {
        return {
            when (flowState) {
                IEmailAndPhoneEntryViewModel.FlowState.SignUp -> {
                    flowState = IEmailAndPhoneEntryViewModel.FlowState.Login
                }
                IEmailAndPhoneEntryViewModel.FlowState.Login -> {
                    flowState = IEmailAndPhoneEntryViewModel.FlowState.SignUp
                }
                IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin -> {
                    flowState = IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup
                }
                IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup -> {
                    flowState = IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin
                }
                else -> {}
            }
            showLogIn = !showLogIn
        }
    }

    /**
     * Log-in signs in with the email and password, sign-up creates the account once every field is
     * valid and a code was entered, and verification or account selection signs in with the SMS
     * code. A merged upgrade only reports the sign-in.
     */
    override fun onClickNext(context: Context, onSignedIn: (Boolean) -> Unit) {
        when (flowState) {
            IEmailAndPhoneEntryViewModel.FlowState.Login,
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin -> {
                emailError = !isEmailAddressValid(emailAddress)
                passwordError = !isPasswordValid()
                // Returns before any request, with the error flags already set for the fields to
                // show.
                if (emailError || passwordError) return
                scope.launch {
                    setLoading(true)
                    val result = accountRepository!!.loginEmail(emailAddress, password)
                    setLoading(false)
                    onResult(result.success, result.errorMsg, onSignedIn)
                }
            }
            IEmailAndPhoneEntryViewModel.FlowState.SignUp,
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup -> {
                // checkForErrors also checks the phone and the code, so sign-up needs a valid
                // number and code even though createAccount sends neither.
                checkForErrors()
                if (anyErrors()) return
                scope.launch {
                    setLoading(true)
                    val result = accountRepository!!.createAccount(emailAddress, password, defaultProfileAvatarId, fullName)
                    setLoading(false)
                    onResult(result.success, result.errorMsg, onSignedIn)
                }
            }
            // signInWithCode builds a lambda, which is invoked here straight away with the
            // context.
            IEmailAndPhoneEntryViewModel.FlowState.SmsVerification -> signInWithCode(null, onSignedIn)(context)
            // Reached after signInWithCode listed several accounts; passing the chosen id skips
            // the list check on this second call.
            IEmailAndPhoneEntryViewModel.FlowState.UserSelection ->
                signInWithCode(selectedAssociatedAccount.accountId, onSignedIn)(context)
            // The merge already succeeded, so this only reports a sign-in with false.
            IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged -> onSignedIn(false)
            else -> {}
        }
    }

    /**
     * An upgrade ends on the merged page; otherwise FCM registration is queued and the sign-in
     * reported. A failure shows its message.
     */
    private fun onResult(success: Boolean, errorMsg: String?, onSignedIn: (Boolean) -> Unit) {
        if (!success) {
            // The title falls back to an empty string when there is no application, and a null
            // message falls back to the generic error text.
            showAlertDialog(
                application?.getString(R.string.error) ?: "",
                errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)
            )
        } else if (flowState == IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin ||
            flowState == IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup
        ) {
            flowState = IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountMerged
        } else {
            // AccountHelp.accountId() is read at enqueue time, after the repository call has
            // returned.
            workManager?.enqueue(
                OneTimeWorkRequestBuilder<RegisterFcmWorker>()
                    .setInputData(Data.Builder().putLong("accountId", AccountHelp.accountId()).build())
                    .build()
            )
            // Passes showLogIn so the callback can tell a log-in from a sign-up.
            onSignedIn(showLogIn)
        }
    }

    /**
     * Asks for an SMS code for the entered number; log-in mode asks for an existing account.
     */
    override fun requestSmsCode(context: Context) {
        phoneInputError = isInvalidPhoneNumber(phoneNumber)
        if (phoneInputError) return
        val number = fullUnformattedNumber()
        scope.launch {
            setLoading(true)
            // The same number is passed for both phone arguments, together with showLogIn. The
            // returned flag becomes codeRequested, which moves log-in to its Verify step.
            codeRequested = accountRepository!!.createPhoneTPC(number, number, showLogIn)
            phoneInputError = !codeRequested
            setLoading(false)
            // A null message gives the generic error, and the empty callback is never called on
            // failure.
            if (!codeRequested) onResult(false, null) {}
        }
    }

    /**
     * Runs the resend lambda right away with the given context.
     */
    override fun requestResendCode(context: Context) {
        onResendCode()(context)
    }

    override fun onResendCode(): (Context) -> Unit = {
        scope.launch {
            setLoading(true)
            val result = accountRepository!!.resendPhoneMFACode(fullUnformattedNumber())
            // A failed resend marks the code field as in error as well as showing the dialog.
            codeInputError = !result.success
            setLoading(false)
            if (!result.success) onResult(false, result.errorMsg) {}
        }
    }

    /**
     * Signs in with the SMS code. When the number belongs to several accounts and none was chosen
     * yet, the accounts are listed for the user to pick one.
     */
    override fun signInWithCode(accountId: Long?, onSignedIn: (fromLogin: Boolean) -> Unit): (Context) -> Unit = {
        codeInputError = isCodeInvalid(codeInput)
        if (!codeInputError) {
            scope.launch {
                setLoading(true)
                val result = accountRepository!!.loginPhoneTPC(
                    accountId,
                    fullUnformattedNumber(),
                    codeInput,
                    if (showLogIn) null else defaultProfileAvatarId
                )
                setLoading(false)
                // Null entries are dropped before counting, so a list of one account and one null
                // counts as one account.
                val accounts = result.associatedAccounts?.filterNotNull()
                // With no id given and, say, three accounts, the list is stored and the user picks
                // one. With one account or an id given, the result is handled as a normal sign-in.
                if (accountId == null && accounts != null && accounts.size > 1) {
                    associatedAccounts = accounts
                    flowState = IEmailAndPhoneEntryViewModel.FlowState.UserSelection
                } else {
                    codeInputError = !result.success
                    onResult(result.success, result.errorMsg, onSignedIn)
                }
            }
        }
    }

    /**
     * Checks the email passed in, not the emailAddress field, and sets emailError from it.
     */
    override fun forgotPassword(email: String): (Context) -> Unit = {
        emailError = !isEmailAddressValid(email)
        if (!emailError) {
            scope.launch {
                setLoading(true)
                // A missing repository counts as a failed send.
                val sent = accountRepository?.forgotPassword(email) ?: false
                setLoading(false)
                if (sent) {
                    // A success shows only the check-your-email message, with no title.
                    showAlertDialog(msgText = application?.getString(R.string.check_email_for_reset_link) ?: "")
                } else {
                    onResult(false, null) {}
                }
            }
        }
    }

    /**
     * Shows progress through Utility instead of setLoading, and observes the result with the
     * context as its lifecycle owner.
     */
    override fun loginWithFacebook(context: Context) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            accountRepository!!.loginWithFacebook(context, viewModelScope).observe(context as LifecycleOwner) { result ->
                if (result.success) {
                    // Calls the onSignedIn property, not a parameter, and queues no FCM work,
                    // unlike onResult.
                    onSignedIn(false)
                } else {
                    showAlertDialog(
                        application!!.getString(R.string.error),
                        result.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred),
                    )
                }
            }
        }
    }

    /**
     * With no application, the Filler text is returned in place of the string resource.
     */
    override fun nextButtonText(state: Int) = when (state) {
        2 -> application?.getString(R.string.sign_up)
        1 -> application?.getString(R.string.verify)
        else -> application?.getString(R.string.log_in)
    } ?: "Filler: ${when (state) {
        2 -> "Sign Up"
        1 -> "Verify"
        else -> "Log In"
    }}"

    override fun checkForErrors() {
        emailError = !isEmailAddressValid(emailAddress)
        // showLogIn, not flowState, decides whether the confirm-password match counts.
        passwordError = if (showLogIn) {
            // login has no confirm-password field
            !isPasswordValid()
        } else {
            !isPasswordValid() || !passwordsMatch()
        }
        // Sets the code, phone and name flags in every mode, so a log-in run leaves them set for
        // anyErrors.
        codeInputError = isCodeInvalid(codeInput)
        phoneInputError = isInvalidPhoneNumber(phoneNumber)
        firstNameError = !isFirstNameValid
        lastNameError = !isLastNameValid
    }

    /**
     * ORs all six flags, so a flag left over from an earlier check also blocks sign-up.
     */
    override fun anyErrors(): Boolean = emailError || passwordError || phoneInputError || firstNameError || lastNameError || codeInputError

    @Composable
    override fun DefaultAlertDialogImpl(context: Context) {
        // Calls the alert delegate explicitly, since the screen draws the dialog through this view
        // model.
        showAlertDialogVM.DefaultAlertDialogImpl(context)
    }
}
