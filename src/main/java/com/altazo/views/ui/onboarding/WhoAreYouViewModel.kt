package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.Validator
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.xtn.hasGuestUsername
import com.altazo.views.repository.image.ImageDownloadRespository
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Onboarding form view model. Each field's input and error flag is Compose state, and editing
 * starts from the logged-in user.
 */
@HiltViewModel
class WhoAreYouViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val accountRepository: AccountRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    override val imageDownloadRepository: ImageDownloadRespository? = null,
    override val readyPlayerMeRepository: ReadyPlayerMeRepository? = null,
    private val gson: Gson,
    savedStateHandle: SavedStateHandle
) : BaseWhoAreYouViewModel(DefaultPhoneInputViewModel()) {

    companion object {
        val TAG: String = WhoAreYouViewModel::class.java.simpleName
    }

    lateinit var navigateNext: () -> Unit
    override lateinit var navigationSettings: MasterNavigationSettings

    var supportsBackNavigation by mutableStateOf(false)

    override var user: User =
        loggedInUserProvider.loggedInUser            // firstName & LastName
    /**
     * A first name starting with "Guest" (any case) starts blank. onClickNext rejects such names
     * anyway.
     */
    var firstNameInput by mutableStateOf(if (user.firstName.startsWith("Guest", true)) "" else user.firstName)
    var firstNameError by mutableStateOf(false)
    var lastNameInput by mutableStateOf(user.lastName)
    var lastNameError by mutableStateOf(false)

    // Handle
    var handleInput by mutableStateOf(user.handle)
    override var handleError by mutableStateOf(false)

    var phoneInput by mutableStateOf(user.contactPhoneNumber)        // Phone

    var phoneError by mutableStateOf(false)
    // EMAIL
    // if user has guest role or user email is altazo guest format
    // user email is enabled
    // if the user does not have a guest role and user email is not altazo guest format
    // user email is disabled
    val enableEmailInput: Boolean
        get() = user.hasGuestRole() || userEmailIsAltazoGuestFormat

    val userEmailIsAltazoGuestFormat: Boolean
        get() = validateUserContactEmailIsAltazoGuestFormat(user.contactEmail)

    private fun validateUserContactEmailIsAltazoGuestFormat(contactEmail: String): Boolean =
        contactEmail.hasGuestUsername()

    /**
     * A guest account whose contact email is in the guest-username format starts with a blank
     * email, so the user must type a real one.
     */
    var emailInput by mutableStateOf(if (isLoggedInUserAGuestAccount && userEmailIsAltazoGuestFormat) "" else user.contactEmail)
    var emailError by mutableStateOf(false)

    // Image
    var imageError by mutableStateOf(false)
    // Error Messaging
    var errorMsg by mutableStateOf("")

    override var editableImageUrl: String by mutableStateOf("")

    override val showPickAvatarButton: Boolean by mutableStateOf(true)

    override var editable3dAvatarUrl: String by mutableStateOf("")

    override var editable3dAvatarUserId: String by mutableStateOf("")

    override var requireProfileImageToSave: Boolean by mutableStateOf(false)

    init {
        // The stored number goes into the phone field unvalidated so the user can correct it, with
        // the cursor at the end.
        phoneNumberTFV = (
            TextFieldValue(
                text = user.contactPhoneNumber, // user input phone number may not be valid, but is shown in the form for the user to correct
                selection = TextRange(user.contactPhoneNumber.length) // set cursor position to end of text
            )
        )
        scope.launch {
            // Requires applicationRepository to be non-null. The `!!` throws inside this coroutine
            // otherwise.
            val appConfig = applicationRepository!!.getAppConfigResponse()
            val defaultUserProfileImageId = appConfig.userProfileDefaultImageAssetId
            // A photo matching the app's default profile asset counts as no image. A blank URL
            // leaves the picker empty.
            editableImageUrl = if (user.photoId == defaultUserProfileImageId) "" else user.photoUrl
        }
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    override fun getShowProfileImage(): Boolean {
        return super.getShowProfileImage()
    }

    /**
     * A changed handle is stored and checked for allowed characters and availability.
     */
    fun onHandleInputChanged(handle: String, context: Context) {
        handleInput = handle
        handleError = false
        updateLocalHandleWithValidation(context, handle)
    }

    fun onFirstNameChanged(firstName: String) {
        firstNameInput = firstName
    }

    fun onLastNameChanged(lastName: String) {
        lastNameInput = lastName
    }

    override fun pick3dAvatar() {
        navigationSettings.toReadyPlayerMeBrowser()
    }

    /**
     * Every check runs, so all failing fields get flagged together. errorMsg keeps only the last
     * message set, in order name, phone, email. The local handleError combines an empty handle
     * with any earlier availability error.
     */
    fun onClickNext(context: Context) {
        firstNameError = !firstNameInput.isNotEmpty()

        if (firstNameInput.startsWith("Guest", true)) {
            firstNameError = true
            errorMsg = context.getString(R.string.please_do_not_use_guest)
        }

        lastNameError = !lastNameInput.isNotEmpty()

        if (lastNameInput.startsWith("Guest", true)) {
            lastNameError = true
            errorMsg = context.getString(R.string.please_do_not_use_guest)
        }

        // handle
        val handleError = handleInput.isEmpty() || this.handleError
        // phone
        phoneError = false
        // if the user has entered a phone number
        // unformat the phone number, removing all dashes and parens
        val unformattedPhone = if (phoneNumber.isNotBlank()) fullUnformattedNumber() else ""
        // An optional phone may stay empty. Only a non-blank number is validated.
        if (isPhoneOptional) {
            // if the phone number field is optional, only perform validation when the length is greater
            // than zero. otherwise we are counting on the fact that if the user didn't enter a phone number
            // it wasn't required.
            if (unformattedPhone.isNotBlank() && !Validator.Phone.isPhoneNumberValid(
                    context,
                    unformattedPhone
                )
            ) {
                phoneError = true
                errorMsg = context.getString(R.string.must_enter_a_valid_phone_number)
            }
        } else {
            // A required phone fails when blank or invalid.
            if (unformattedPhone.isBlank() || !Validator.Phone.isPhoneNumberValid(
                    context,
                    unformattedPhone
                )
            ) {
                phoneError = true
                errorMsg = context.getString(R.string.must_enter_a_valid_phone_number)
            }
        }

        // email
        emailError = false
        // An optional email may stay empty. Only a non-empty address is validated.
        if (isEmailOptional) {
            // if the email field is optional, only perform validation when the length is greater
            // than zero. otherwise we are counting on the fact that if the user didn't enter a email
            // it wasn't required.
            if (emailInput.isNotEmpty() && !Validator.Email.isEmailAddressValid(emailInput)) {
                emailError = true
                errorMsg = context.getString(R.string.must_use_valid_email)
            }
        } else {
            // A required email fails when empty or invalid.
            if (emailInput.isEmpty() || !Validator.Email.isEmailAddressValid(emailInput)) {
                emailError = true
                errorMsg = context.getString(R.string.must_use_valid_email)
            }
        }
        // image
        imageError = false

        // return if any of the required fields are incorrect
        if (firstNameError || lastNameError || handleError || phoneError || emailError || imageError) {
            // Any error stops here, before any network call or navigation.
            return
        }

        /**
         * ASSERT : All required items are in place to update the user or simply navigate forward
         */

        // build an AppBlob.
        val avatarData = AppBlob()
        // The serialized AppBlob always marks the profile as not private.
        avatarData.privacySettings.isPrivate = false

        // only update the avatar if the url has changed.
        if (editable3dAvatarUrl != user.appBlobObject.avatar.assetFullUrl || this.editable3dAvatarUserId != user.appBlobObject.avatar.rpmUserId) {
            // Avatar fields take the edited values when the URL or user id changed. Otherwise they
            // keep the user's saved avatar.
            avatarData.avatar.assetFullUrl = editable3dAvatarUrl
            avatarData.avatar.rpmUserId = editable3dAvatarUserId
        } else {
            avatarData.avatar.assetFullUrl = user.appBlobObject.avatar.assetFullUrl
            avatarData.avatar.rpmUserId = user.appBlobObject.avatar.rpmUserId
            avatarData.avatar.assetId = user.appBlobObject.avatar.assetId
        }

        // transform the user handle
        val transformedHandle = UserHandleVisualTransformation.transform(handleInput)

        // Use the validated, unformatted phone number from the phone field. Until that field is
        // edited it is empty, and the saved number is kept.
        val unformattedContactPhone = unformattedPhone.ifBlank { Validator.Phone.unformatPhoneNumber(phoneInput) }
        /// build update user object
        val updatedUserRef = user.copy(firstName = firstNameInput, lastName = lastNameInput,
            handle = transformedHandle, photoUrl = editableImageUrl, appBlob = gson.toJson(avatarData),
            contactEmail = emailInput, contactPhoneNumber = unformattedContactPhone)
            .run {
                // photoUrl is set again after copy. audiences becomes a new list, so changes to
                // updatedUserRef's list don't reach user's.
                photoUrl = editableImageUrl
                audiences = user.audiences.toList()
                this
            }

        // before we continue, check to see if the user object has changed... if it hasn't then there is no reason to update anything
        val isUserEquivalent = user.isEquivalent(updatedUserRef)
        val userHandleHasChanged = user.handle != transformedHandle
        viewModelScope.launch {
            // show progress dialog
            Utility.showIndeterminateProgress(context)

            // A changed email is pushed to the account only while email input is enabled, meaning
            // a guest role or guest-format email.
            val shouldUpdateContactEmailOnAccount =
                updatedUserRef.contactEmail != user.contactEmail && enableEmailInput

            // With nothing changed, navigation happens without any request.
            if (isUserEquivalent) {
                // nothing to update... hide progress and continue on
                Utility.hideIndeterminateProgress(context)
                navigateNext()
                return@launch
            }
            // Upload only for a non-empty, changed image. The callback copies the returned URL and
            // id into updatedUserRef.
            if (updatedUserRef.photoUrl.isNotEmpty() && user.photoUrl != updatedUserRef.photoUrl) {
                updateUserProfileImage(context, updatedUserRef, updatedUserRef.photoUrl) {
                    updatedUserRef.photoUrl = it.photoUrl
                    updatedUserRef.photoId = it.photoId
                    LogCat.d(TAG, "Profile Image Upload Successful")
                }
            }

            // A changed handle goes through its own request, separate from updateUser.
            if (user.handle != updatedUserRef.handle) {
                updateUserHandle(context, updatedUserRef, updatedUserRef.handle) {
                    LogCat.d(TAG, "Profile Handle Update Successful")
                }
            }

            // upload the 3d avatar when its url or user id has changed
            if (user.appBlobObject.avatar.assetFullUrl != updatedUserRef.appBlobObject.avatar.assetFullUrl || user.appBlobObject.avatar.rpmUserId != updatedUserRef.appBlobObject.avatar.rpmUserId) {
                // The comparison reads both users' appBlobObject. updatedUserRef's reflects the
                // AppBlob serialized above.
                val assetUploadResponse = accountRepository!!.upload3dAvatar(
                    assetId = updatedUserRef.appBlobObject.avatar.assetId,
                    avatarUrl = updatedUserRef.appBlobObject.avatar.assetFullUrl,
                )

                if (assetUploadResponse.isValid) {
                    // A valid response is assumed to carry an assetId, and the `!!` throws
                    // otherwise. An invalid response leaves the old assetId in place.
                    updatedUserRef.appBlobObject.avatar.assetId =
                        assetUploadResponse.assetId!!
                }
            }
            // Progress is hidden and navigation happens only in updateUser's callback. If it never
            // calls back, the progress indicator stays.
            updateUser(
                context,
                updatedUserRef,
                shouldUpdateContactEmailOnAccount
            ) {
                // HIDE intermediate progress display
                Utility.hideIndeterminateProgress(context)
                navigateNext()
            }
        }
    }

    // checks that the handle is available and updates it
    // will navigate forward when the handle update is successful

    suspend fun updateHandle(context: Context, updatedHandle: String) {
        // Progress is shown before the launch, and every branch below hides it.
        Utility.showIndeterminateProgress(context)
        viewModelScope.launch {
            // A null accountRepository counts as the handle being unavailable.
            val isHandleAvailable = accountRepository?.performValidateHandleIsAvailable(
                user, updatedHandle
            ) ?: false
            if (!isHandleAvailable) {
                handleError = true
                Utility.hideIndeterminateProgress(context)
                val errorTitle = context.getString(R.string.error)
                val errorMessage = context.getString(R.string.errors_profile_handle_owned)
                Utility.showBasicAlertDialog(context, errorTitle, errorMessage)
                return@launch
            } else {
                // A null accountRepository gives an empty User(), and isValidUser decides whether
                // the failure dialog shows.
                val result = accountRepository?.performUpdateProfileHandle(
                    user, updatedHandle
                ) ?: User()
                Utility.hideIndeterminateProgress(context)
                if (!result.isValidUser()) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_update_profile)
                    )
                    return@launch
                } else {
                    navigateNext()
                }
            }
        }
    }

}
