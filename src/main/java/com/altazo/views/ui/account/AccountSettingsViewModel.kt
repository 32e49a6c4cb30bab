/*
 * Backs an account settings screen. It holds the editable contact email and phone number, switches
 * between the base, notification, support and delete-account sub-views through viewIndex, and
 * sends profile edits, account deletion and logout through the account repository. Assigning user
 * resyncs the editable fields from the new value. saveEdits builds a changed copy, validates it
 * with alert dialogs, and passes it to updateUser, which stores the returned user. Deletion goes
 * from a confirm dialog to deleteAccount and then to onLogOut, which uses navigationSettings; that
 * lateinit property must be set before back is pressed at the base view or logout runs.
 */
package com.altazo.views.ui.account

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.Validator
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_default_views.R
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility
import com.altazo.common.help.ToastHelp
import com.altazo.sdk.xtn.hasGuestUsername
import com.altazo.views.ui.onboarding.DefaultPhoneInputViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    val application: Application?,
    private val userRepository: UserRepository?,
    override val accountRepository: AccountRepository?,
    override val loggedInUserProvider: ILoggedInUserProvider?,
): BaseAccountSettingsViewModel(DefaultPhoneInputViewModel()) {

    override lateinit var navigationSettings: MasterNavigationSettings
    private val editableContactEmailState: MutableState<String> = mutableStateOf("")
    /**
     * Email is editable only for guest-role users or when the stored email has a guest username; a
     * real user with a real email gets false.
     */
    override val enableEmailInput: Boolean
        get() = user.hasGuestRole() || userEmailIsAltazoGuestFormat
    override val userEmailIsAltazoGuestFormat: Boolean
        get() = validateUserContactEmailIsAltazoGuestFormat(user.contactEmail)
    override var editableContactEmail: String
        get() = editableContactEmailState.value
        set(value) {
            editableContactEmailState.value = value
        }
    /**
     * Every sub-view goes back to the base view, and only the base view leaves the screen; any
     * other viewIndex value does nothing.
     */
    override fun onBackClicked() {
        when (viewIndex) {
            BASE_VIEW_INDEX -> navigationSettings.onBack()
            NOTIFICATION_SETTINGS_VIEW_INDEX -> viewIndex = BASE_VIEW_INDEX
            SUPPORT_VIEW_INDEX -> viewIndex = BASE_VIEW_INDEX
            DELETE_ACT_VIEW_INDEX -> viewIndex = BASE_VIEW_INDEX
        }
    }

    /**
     * Runs during construction, after editableContactEmailState exists but before afterLogOut gets
     * its default, so whatever refresh reaches must not rely on later initializers.
     */
    init {
        refresh()
    }
    override var afterLogOut: () -> Unit = { }
    override var user: User
        get() = _user
        set(value) {
            // Only a different user resyncs the fields, so assigning an equal user keeps
            // in-progress edits.
            if(_user != value) {
                _user = value
                // A guest-format email is shown blank rather than prefilled.
                editableContactEmail = if(userEmailIsAltazoGuestFormat) String() else user.contactEmail
                // The caret is placed after the last digit, and the value then goes through the
                // same handler used for typed phone changes.
                phoneNumberTFV = TextFieldValue(user.contactPhoneNumber,
                    selection = TextRange(index = user.contactPhoneNumber.length))
                onPhoneNumberChanged().invoke(phoneNumberTFV)
            }
        }

    override fun saveEdits(context: Context) {
        val user = _user
        // Blank phone input is stored as an empty string; otherwise the full unformatted number is
        // used.
        val userToUpdate = user.copy(
            contactEmail =  editableContactEmail,
            contactPhoneNumber = if(!phoneNumber.isBlank()) fullUnformattedNumber() else String()
        )

        // An equivalent copy skips validation and the network call entirely.
        if(!_user.isEquivalent(userToUpdate)) {
            if(validate(context, userToUpdate)) {
                updateUser(context, userToUpdate)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows an error dialog and returns
     * false.
     */
    private fun validate(context: Context, userToValidate: User): Boolean {
        if(TextUtils.isEmpty(userToValidate.contactEmail)) {
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.please_enter_your_contact_email)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        } else if(!Validator.Email.isEmailAddressValid(userToValidate.contactEmail)) {
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.must_use_valid_email)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        } else if(TextUtils.isEmpty(userToValidate.contactPhoneNumber) && !TextUtils.isEmpty(user.contactPhoneNumber)) {
            // User is trying to clear their phone number.  Prevent this action.
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.please_enter_your_contact_phone_number)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        } else if(!userToValidate.contactPhoneNumber.isBlank() && !Validator.Phone.isPhoneNumberValid(context, userToValidate.contactPhoneNumber)) {
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.must_enter_a_valid_phone_number)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        }
        return true
    }

    fun updateUser(
        context: Context,
        userToUpdate: User
    ) {
        Utility.showIndeterminateProgress(context)

        viewModelScope.launch {

            // True only when the email changed while email input is enabled; for example, a guest
            // replacing a guest-format email gives true, while a real user gives false.
            val isUserChangingFromAltazoGuestToReal = userToUpdate.contactEmail != this@AccountSettingsViewModel.user.contactEmail
                    && enableEmailInput

            // A missing repository becomes a failed result with code "-1", so it ends in the
            // generic error dialog.
            val apiResult = accountRepository?.performUpdate (userToUpdate, isUserChangingFromAltazoGuestToReal)
                ?: TypedApiResult(
                    User(),
                    false,
                    "Account Repository not provided",
                    "-1"
                )

            Utility.hideIndeterminateProgress(context)
            // Assigning user here runs the setter, which refreshes the editable email and phone
            // from the server's copy.
            if(apiResult.success && apiResult.response!!.isValidUser()) {
                user = apiResult.response as User
            } else {
                // Only error code "1006" shows the server's message, falling back to the generic
                // text when that message is null.
                val msg =
                    if(apiResult.errorCode == "1006") apiResult.errorMsg ?:context.getString(R.string.failed_to_update_profile)
                    else context.getString(R.string.failed_to_update_profile)
                Utility.showBasicAlertDialog(context,
                    context.getString(R.string.unexpected_error_occurred),
                    msg)
            }
        }

    }

    override fun onClickDisableAccount() {
        viewIndex = DELETE_ACT_VIEW_INDEX
    }

    override fun onClickDisableAccountAction() {
        // Missing strings fall back to empty text; the delete itself runs only from the confirm
        // action.
        showAlertDialog(
            titleText = application?.getString(R.string.delete_account_dialog_title) ?: "",
            msgText = application?.getString(R.string.delete_account_dialog_msg) ?: "",
            confirmText = application?.getString(R.string.delete_account_dialog_confirm) ?: "",
            confirmAction = {
                this@AccountSettingsViewModel.scope.launch {
                    executeDeleteAccount()
                }
            },
            dismissText = application?.getString(R.string.delete_account_dialog_dismiss) ?: ""
        )
    }

    private suspend fun executeDeleteAccount() {

        // Show progress indicator with message: "Deleting account…"
        val loadingMsg = application?.getString(R.string.deleting_account_loading_text) ?: "Deleting account…"
        setLoading(true, loadingMsg)

        // A missing provider or user gives id 0, which counts as a failed delete without calling
        // the repository.
        val loggedInUserId = loggedInUserProvider?.loggedInUser?.id ?: 0L
        val isAccountDeleted = if(loggedInUserId != 0L)
                accountRepository?.deleteAccount(loggedInUserId) ?: false
            else false

        if(isAccountDeleted) {
            // Hide progress indicator
            // Trigger logout
            // Replace activity stack with splash view
            onLogOut()
        } else {
            // No toast messaging.
            setLoading(false)
        }
    }

    /**
     * A failed logout only shows a toast; clearing the loading state and restarting to the splash
     * screen happen either way.
     */
    override fun onLogOut() {
        viewModelScope.launch {
            val isLoggedOutWithoutErrors = accountRepository!!.performLogout(loggedInUserProvider!!.loggedInUser)
            if(!isLoggedOutWithoutErrors) {
                ToastHelp.textShort(R.string.failed_to_logout)
            }

            setLoading(false)
            navigationSettings.restartToSplash()
        }
    }

    override suspend fun load() {
    }

    private fun validateUserContactEmailIsAltazoGuestFormat(contactEmail: String): Boolean {
        return contactEmail.hasGuestUsername()
    }
}
