/*
 * Runs a phone-number sign-in or sign-up: a number is validated and sent to the account repository
 * to request a code, then the typed code is validated and submitted to log in. Two flows share
 * that logic: onNext moves through numbered pages, while requestSmsCode and signInWithCode set
 * flags such as codeRequested and inProgress instead. Both flows write errorMsg and the input
 * error flags, and wrap each repository call between showing and hiding a progress indicator. On
 * success both hand off to callSignedIn, and isLogIn, flipped by onClickSwitch, picks login or
 * sign-up for every call.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.services.RegisterFcmWorker
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import com.altazo.sdk.responses.AccountShortResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Members used here but not declared here, such as codeInput, phoneNumber, codeInputError and
 * associatedAccounts, are reached through the two interface delegates.
 */
@HiltViewModel
class PhoneEntryViewModel @Inject constructor(
    val application: Application,
    val loggedInUserProvider: ILoggedInUserProvider? = null,
    applicationRepository: ApplicationRepository? = null,
    private val accountRepository: AccountRepository? = null,
    savedStateHandle: SavedStateHandle
): ViewModel(),
    IAssociatedAccountsViewModel by DefaultAssociatedAccountsViewModel(),
    IPhoneInputViewModel by DefaultPhoneInputViewModel(){

    /**
     * Bound to the application context; in this class only callSignedIn uses it, to queue the push
     * registration work.
     */
    val workManager = WorkManager.getInstance(application)

    /**
     * Holds the message for the latest failure; no method in this class resets it to empty, so an
     * old message stays until another failure replaces it.
     */
    var errorMsg by mutableStateOf("")
    /**
     * True while a code request or a sign-in with a code is running.
     */
    var inProgress by mutableStateOf(false)
    /**
     * Page of the onNext flow; it advances to a requested page only after that page's check
     * passes, and a login that returns more than one associated account forces it to 2.
     */
    var pageNumber by mutableStateOf(0)
    /**
     * Plain field, not Compose state: true means login, false means sign-up; it is passed to
     * createPhoneTPC, decides whether a default avatar is sent, and is reported to onSignedIn.
     */
    var isLogIn = false
    /**
     * Null until the init coroutine has loaded the app config, so a sign-up submitted before then
     * sends a null avatar id.
     */
    var defaultProfileAvatarId by mutableStateOf<Long?>(null)
    init {
        viewModelScope.launch {
            defaultProfileAvatarId = applicationRepository!!.getAppConfigResponse().userProfileDefaultImageAssetId
        }
    }

    /**
     * Returns a handler that takes the target page: 0 clears the code input, 1 validates the
     * number and requests a code, and 2 or more validates the code and logs in. For example,
     * pressing next on the phone page calls it with 1, and pageNumber becomes 1 only if
     * createPhoneTPC returns true.
     */
    fun onNext(onSignedIn: (fromLogin: Boolean) -> Unit): (mContext: Context, pageNumber: Int) -> Unit {
        return { mContext, pageNumber ->
            when {
                pageNumber == 0 -> {
                    codeInputError = false
                    codeInput = ""
                    // The qualified receiver is needed because the lambda parameter pageNumber
                    // shadows the property.
                    this@PhoneEntryViewModel.pageNumber = pageNumber
                }
                pageNumber == 1 -> {
                    phoneInputError = isInvalidPhoneNumber(phoneNumber)
                    if (phoneInputError) {
                        errorMsg = AppHelp.string(R.string.must_enter_a_valid_phone_number)
                    } else {
                        // If the context is not a LifecycleOwner, nothing is requested and no
                        // error is set.
                        if (mContext is LifecycleOwner) {
                            // The number is read before launching, so the request uses the value
                            // present when the handler ran.
                            val fullUnformattedNumber = fullUnformattedNumber()
                            viewModelScope.launch {
                                Utility.showIndeterminateProgress(mContext)

                                val b =
                                    accountRepository!!.createPhoneTPC(fullUnformattedNumber, fullUnformattedNumber, isLogIn)
                                phoneInputError = !b
                                if (b)
                                    this@PhoneEntryViewModel.pageNumber = pageNumber
                                else
                                    errorMsg = AppHelp.string(R.string.unexpected_error_occurred)

                                Utility.hideIndeterminateProgress(mContext)
                            }
                        }
                    }
                }

                // Page 2 logs in with AccountHelp.accountId(); any higher page uses the associated
                // account the user picked, so calling with 3 after choosing an account submits
                // that account's id.
                pageNumber >= 2 -> {
                    val accountId =
                        if (pageNumber == 2)
                            AccountHelp.accountId()
                        else
                            selectedAssociatedAccount.accountId

                    codeInputError = isCodeInvalid(codeInput)
                    if (codeInputError) {
                        errorMsg = AppHelp.string(R.string.must_enter_a_valid_code)
                    } else {
                        // A default avatar id is only sent when signing up; logins always pass
                        // null.
                        val defaultAvatarId = if (!isLogIn) defaultProfileAvatarId else null
                        if (!codeInputError) {
                            viewModelScope.launch {
                                Utility.showIndeterminateProgress(mContext)

                                val loginResult = accountRepository!!.loginPhoneTPC(
                                    accountId,
                                    fullUnformattedNumber(),
                                    codeInput, defaultAvatarId
                                )
                                codeInputError = !loginResult.success

                                if(loginResult.associatedAccounts == null) {
                                    if (codeInputError) errorMsg =
                                        loginResult.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)
                                }else
                                {
                                    // Only more than one account opens the choice on page 2; zero
                                    // or one continues straight on, and a successful result still
                                    // reaches callSignedIn below even when the list was shown.
                                    if(loginResult.associatedAccounts!!.size > 1) {
                                        associatedAccounts = loginResult.associatedAccounts as ArrayList<AccountShortResponse>
                                        this@PhoneEntryViewModel.pageNumber = 2
                                    }
                                }
                                if (loginResult.success) {
                                    // While the repository reports a pending third-party login or
                                    // sign-up, the user must confirm the linked-accounts dialog
                                    // before callSignedIn runs; otherwise it runs at once.
                                    if(accountRepository!!.tpcLoginOrSignUpInProgress)
                                        Utility.showBasicAlertDialog(
                                            mContext,
                                            application.getString(R.string.complete),
                                            application.getString(R.string.your_accounts_are_now_linked),
                                            application.getString(R.string.ok),
                                            {
                                                callSignedIn(onSignedIn)
                                            }
                                        )
                                    else callSignedIn(onSignedIn)
                                }
                                else errorMsg =
                                    loginResult.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)


                                // Runs right after the dialog is shown, not after the user
                                // dismisses it.
                                Utility.hideIndeterminateProgress(mContext)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues RegisterFcmWorker, tells the caller whether this was a login, and then resets the
     * repository's third-party login state. The "accountId" input is only added when a logged-in
     * user is available; otherwise the worker gets empty input data.
     */
    fun callSignedIn(onSignedIn: (fromLogin: Boolean) -> Unit) {
        val builder = Data.Builder()
        loggedInUserProvider?.loggedInUser?.let { u -> builder.putLong("accountId", u.id) }

        workManager.enqueue(
            OneTimeWorkRequest.Builder(RegisterFcmWorker::class.java)
                .setInputData(builder.build()).build()
        )

        onSignedIn(isLogIn)
        accountRepository!!.resetTPCLoginSignupState()
    }

    /**
     * Records the SMS code request analytic on every call, before the resend starts, and sets
     * codeInputError to match whether the resend succeeded.
     */
    override fun onResendCode(): (mContext: Context) -> Unit {
        return { mContext ->
            AppCommonApplication.addAnalytic(Analytic.ANALYTIC_REQUEST_SMS_CODE)
            viewModelScope.launch {
                Utility.showIndeterminateProgress(mContext)

                var l = accountRepository!!.resendPhoneMFACode(fullUnformattedNumber())

                if (!l.success) errorMsg = l.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)

                codeInputError = !l.success
                Utility.hideIndeterminateProgress(mContext)
            }
        }
    }

    /**
     * Same check and request as page 1 of onNext, but success sets codeRequested instead of
     * changing pages, and inProgress is raised around the call.
     */
    override fun requestSmsCode(context: Context) {
        phoneInputError = isInvalidPhoneNumber(phoneNumber)
        if (phoneInputError) {
            errorMsg = AppHelp.string(R.string.must_enter_a_valid_phone_number)
        } else {
            if (context is LifecycleOwner) {
                val fullUnformattedNumber = fullUnformattedNumber()
                viewModelScope.launch {
                    Utility.showIndeterminateProgress(context)
                    inProgress = true

                    val b =
                            accountRepository!!.createPhoneTPC(fullUnformattedNumber, fullUnformattedNumber, isLogIn)
                    phoneInputError = !b
                    if (b)
                        codeRequested = true
                    else
                        errorMsg = AppHelp.string(R.string.unexpected_error_occurred)

                    inProgress = false
                    Utility.hideIndeterminateProgress(context)
                }
            }
        }
    }

    /**
     * The account id comes from the caller rather than from a page number; when more than one
     * associated account comes back, the list is shown and any earlier choice is marked as
     * unselected.
     */
    override fun signInWithCode(accountId: Long?, onSignedIn: (fromLogin: Boolean) -> Unit): (mContext: Context) -> Unit {
        return { context ->
            codeInputError = isCodeInvalid(codeInput)
            if (codeInputError) {
                errorMsg = AppHelp.string(R.string.must_enter_a_valid_code)
            } else {
                val defaultAvatarId = if (!isLogIn) defaultProfileAvatarId else null
                if (!codeInputError) {
                    viewModelScope.launch {
                        Utility.showIndeterminateProgress(context)
                        inProgress = true

                        val loginResult = accountRepository!!.loginPhoneTPC(
                                accountId,
                                fullUnformattedNumber(),
                                codeInput, defaultAvatarId
                        )
                        // Mirrors the login result, so a rejected code leaves the code field
                        // flagged as invalid.
                        codeInputError = !loginResult.success

                        if(loginResult.associatedAccounts == null) {
                            if (codeInputError) errorMsg =
                                    loginResult.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)
                        }else
                        {
                            if(loginResult.associatedAccounts!!.size > 1) {
                                associatedAccounts = loginResult.associatedAccounts as ArrayList<AccountShortResponse>
                                showAssociatedAccountsList = true
                                accountSelected = false
                            }
                        }
                        if (loginResult.success) {
                            if(accountRepository!!.tpcLoginOrSignUpInProgress)
                                Utility.showBasicAlertDialog(
                                    context,
                                    application.getString(R.string.complete),
                                    application.getString(R.string.your_accounts_are_now_linked),
                                    application.getString(R.string.ok),
                                    {
                                        callSignedIn(onSignedIn)
                                    }
                                )
                            else callSignedIn(onSignedIn)
                        }
                        else errorMsg =
                                loginResult.errorMsg ?: AppHelp.string(R.string.unexpected_error_occurred)

                        // Cleared right after the dialog is shown, so inProgress is already false
                        // while the user still has the linked-accounts dialog open.
                        inProgress = false
                        Utility.hideIndeterminateProgress(context)
                    }
                }
            }
        }
    }

    /**
     * Because isLogIn is not Compose state, flipping it does not by itself cause recomposition;
     * the new mode applies to the next request or login.
     */
    fun onClickSwitch(): () -> Unit {
        return  {
            isLogIn = !isLogIn
        }
    }
}
