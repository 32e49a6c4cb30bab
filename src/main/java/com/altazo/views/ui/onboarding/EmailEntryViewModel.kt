/*
 * Backs an email login and sign-up screen. Each click handler returns a lambda that takes a
 * Context, so the UI supplies the Context at click time. The lambda shows a progress indicator and
 * runs the account repository call in viewModelScope. It writes errorMsg and the delegated error
 * flags. On success, onResultSuccess may first show a linking dialog before callSignedIn enqueues
 * the push registration worker and reports the current mode to the caller. showLogIn is the shared
 * switch that decides whether onClickNext logs in or creates an account.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The two delegated defaults supply emailAddress, password, confirmPassword, emailError,
 * passwordError and isEmailAddressValid, which this class uses without declaring them.
 */
@HiltViewModel
class EmailEntryViewModel @Inject constructor(
    val application: Application,
    applicationRepository: ApplicationRepository?,
    private val accountRepository: AccountRepository?,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
IEmailInputViewModel by DefaultEmailInputViewModel(),
IPasswordInputViewModel by DefaultPasswordInputViewModel(){
    /**
     * Held for the ViewModel's lifetime; only callSignedIn enqueues work on it.
     */
    val workManager: WorkManager = WorkManager.getInstance(application)
    /**
     * Read from the saved state key "isLogIn" and falls back to true (login mode) when the key is
     * absent. False means sign-up mode. This same value is what onSignedIn receives.
     */
    var showLogIn by mutableStateOf(savedStateHandle.get<Boolean>("isLogIn") ?: true )
    var errorMsg by mutableStateOf("")
    /**
     * Stays null until the app config call in init finishes. A sign-up submitted before then
     * passes null to createAccount.
     */
    var defaultProfileAvatarId: Long? by mutableStateOf(null)

    init {
        viewModelScope.launch {
            // Runs asynchronously, so construction does not wait for the config.
            applicationRepository!!.getAppConfigResponse().run {
                defaultProfileAvatarId = userProfileDefaultImageAssetId
            }
        }

    }
    /**
     * Progress is shown before validation, so every exit path, including the early return, must
     * hide it again.
     */
    override fun forgotPassword(email: String): (Context) -> Unit = { context ->
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            var validatePass = true
            if (email.isEmpty()){
                Utility.showBasicAlertDialog(context,
                    context.getString(R.string.oops),
                    context.getString(R.string.email_address_blank))
                validatePass = false
            }
            if (!isEmailAddressValid(email)){
                Utility.showBasicAlertDialog(context,
                    context.getString(R.string.oops),
                    context.getString(R.string.must_use_valid_email))
                validatePass = false
            }

            if(!validatePass){
                Utility.hideIndeterminateProgress(context)
                return@launch
            }
            // A null repository counts as false. On false no dialog appears; only the progress
            // indicator is hidden.
            val forgot = accountRepository?.forgotPassword(email)?:false
            if(forgot){
                Utility.showBasicAlertDialog(context,
                    "",
                    context.getString(R.string.check_email_for_reset_link))
            }
            Utility.hideIndeterminateProgress(context)
        }
    }
    /**
     * showLogIn is read when the returned lambda runs, not when onClickNext is called, so toggling
     * the mode in between changes which branch executes.
     */
    fun onClickNext(onSignedIn: (isLogIn: Boolean) -> Unit): (Context) -> Unit {
        return { context ->
            if(showLogIn){
                viewModelScope.launch {
                    Utility.showIndeterminateProgress(context)
                    val res =
                        accountRepository!!.loginEmail(emailAddress, password)
                    // Set on every attempt, so a successful login clears an error left by an
                    // earlier failure.
                    emailError = !res.success
                    if(emailError){
                        errorMsg = res.errorMsg?:AppHelp.string(R.string.unexpected_error_occurred)
                    }
                    if(res.success){
                        onResultSuccess(context, onSignedIn)
                    }
                    Utility.hideIndeterminateProgress(context)
                }
            }
            else{
                // Compared locally before any network call. On a mismatch no progress is shown and
                // createAccount is never reached.
                passwordError = password != confirmPassword
                if(passwordError){
                    errorMsg = AppHelp.string(R.string.passwords_do_not_match)
                }
                else{
                    viewModelScope.launch {
                        Utility.showIndeterminateProgress(context)
                        val res =
                            accountRepository!!.createAccount(emailAddress, password, defaultProfileAvatarId)
                        emailError = !res.success
                        if(emailError){
                            errorMsg = res.errorMsg?:AppHelp.string(R.string.unexpected_error_occurred)
                        }
                        if(res.success){
                            onResultSuccess(context, onSignedIn)
                        }
                        Utility.hideIndeterminateProgress(context)
                    }
                }

            }
        }
    }

    /**
     * When tpcLoginOrSignUpInProgress is set, callSignedIn is deferred until the dialog's OK
     * callback fires. Otherwise it runs immediately.
     */
    fun onResultSuccess(context: Context, onSignedIn: (isLogIn: Boolean) -> Unit){
        if(accountRepository!!.tpcLoginOrSignUpInProgress) {
            Utility.showBasicAlertDialog(
                context,
                application.getString(R.string.complete),
                application.getString(R.string.your_accounts_are_now_linked),
                application.getString(R.string.ok),
                {
                    callSignedIn(onSignedIn)
                }
            )
        }
        else{
            callSignedIn(onSignedIn)
        }
    }

    // Registers the device for push notifications for the signed-in account before notifying the caller
    fun callSignedIn(onSignedIn: (isLogIn: Boolean) -> Unit){
        val dataBuilder = Data.Builder()
        // Read only after a successful login or sign-up, then passed to RegisterFcmWorker as the
        // long input "accountId".
        val accountId = AccountHelp.accountId()
        dataBuilder.putLong("accountId", accountId)
        workManager.enqueue(
            OneTimeWorkRequestBuilder<RegisterFcmWorker>()
                .setInputData(dataBuilder.build())
                .build()
        )
        // onSignedIn gets true after a login and false after an account creation.
        return onSignedIn(showLogIn)
    }
    /**
     * Only flips the mode. errorMsg and the error flags keep their previous values.
     */
    fun onClickSwitch(): () -> Unit = {
        showLogIn = !showLogIn
    }
}
