/*
 * Backs a profile editing screen with Compose state. Assigning user copies the account's fields
 * into the editable properties and resolves its audiences into selectedTags. saveEdits builds an
 * updated User from those properties, returns early when nothing differs, and validates it with
 * alert dialogs. It then runs the needed steps in order: profile image, handle, 3D avatar, then
 * the full account update, and a step that does not succeed stops every later one. A successful
 * update is assigned back through the same user setter, so the editable fields are refreshed from
 * the returned copy.
 */
package com.altazo.views.ui.profile.edit.viewmodels

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.repository.image.ImageDownloadRespository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    override val accountRepository: AccountRepository,
    override val readyPlayerMeRepository: ReadyPlayerMeRepository,
    override val imageDownloadRepository: ImageDownloadRespository?,
    private val application: Application,
    private val gson: Gson
) : BaseEditProfileViewModel() {

    /**
     * Launches use viewModelScope, so a save in progress is cancelled when the view model is
     * cleared.
     */
    override val scope get() = viewModelScope

    override var editableImageUrl by mutableStateOf("")

    override var editable3dAvatarUrl by mutableStateOf("")

    override var editable3dAvatarUserId by mutableStateOf("")

    override var editableFirstName by mutableStateOf("")

    override var editableLastName by mutableStateOf("")

    /**
     * Starts as "@" so the field shows the prefix before any user is loaded; saveEdits and
     * validate pass it through cleanHandleForValidation before use.
     */
    override var editableUserHandle by mutableStateOf("@")

    override var editableBio by mutableStateOf("")

    override var editablePrivacy by mutableStateOf(false)

    override var requireProfileImageToSave by mutableStateOf(false)

    /**
     * A snapshot list, so Compose readers see the clear and addAll done in the user setter; its
     * size also feeds getSelectedCountAsString.
     */
    override var selectedTags: MutableList<TagContainer> = mutableStateListOf()

    /**
     * Used only by the user setter to turn the user's audiences into checked tag containers; it is
     * built here from default parts rather than injected.
     */
    private val tagsProvider: IIdentityTagsProvider = DefaultIdentityTagsProvider(
        DefaultTagSearchProvider(),
        DefaultTagsCategoryValidator(),
        DefaultTagValidator(),
        DefaultLanguageSelectedProvider()
    )

    override var profileImageSelectionRequested by mutableStateOf(false)

    /**
     * Declared read-only, so it stays true for the life of this view model.
     */
    override val showPickAvatarButton by mutableStateOf(true)

    /**
     * Not set in this class; while true, validate rejects every save with the handle-owned
     * message.
     */
    override var handleError by mutableStateOf(false)

    override fun pick3dAvatar() {
        navigationSettings.navigateToReadyPlayerMeBrowser.toReadyPlayerMeBrowser.invoke()
    }

    override var user: User
        get() = _user
        set(value) {
            // Equal assignments are ignored, so assigning the same user again neither overwrites
            // edits in progress nor restarts the tag search.
            if (_user != value) {
                _user = value

                editableImageUrl = _user.photoUrl
                editable3dAvatarUrl = _user.appBlobObject.avatar.assetFullUrl
                editable3dAvatarUserId = _user.appBlobObject.avatar.rpmUserId
                editableFirstName = _user.firstName
                editableLastName = _user.lastName
                editableUserHandle = _user.handle
                editableBio = _user.bio
                editablePrivacy = _user.appBlobObject.privacySettings.isPrivate

                tagsProvider.setViewForShowing(IIdentityTagsProvider.ViewForShowing.PROFILE)
                tagsProvider.beginSearch(_user.audiences.toList()) {
                    // When the hierarchy is honoured, only children of the top-level results are
                    // checked; for example, categories Music [Jazz checked, Rock] and Sport
                    // [Tennis] yield [Jazz].
                    val checkedTags = if (tagsProvider.ignoreHierarchy) {
                        tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    } else {
                        tagsProvider.searchResultsV2.flatMap {
                            it.getChildren()
                        }.filter { it.isChecked }.toMutableList()
                    }
                    // Clearing first makes the list mirror the newly loaded user instead of
                    // keeping tags from an earlier one.
                    selectedTags.clear()
                    selectedTags.addAll(checkedTags)
                }
            }
        }

    override fun saveEdits(context: Context) {
        scope.launch {
            // The blob starts from a fresh AppBlob. Only privacy and the avatar fields are set
            // here.
            val blob = AppBlob()
            blob.privacySettings.isPrivate = editablePrivacy
            // Avatar fields take the edited values when the URL or the user id differs from the
            // current user's. Otherwise they keep the user's saved avatar.
            if (editable3dAvatarUrl != _user.appBlobObject.avatar.assetFullUrl
                || editable3dAvatarUserId != _user.appBlobObject.avatar.rpmUserId) {
                blob.avatar.assetFullUrl = editable3dAvatarUrl
                blob.avatar.rpmUserId = editable3dAvatarUserId
            } else {
                blob.avatar.assetFullUrl = _user.appBlobObject.avatar.assetFullUrl
                blob.avatar.rpmUserId = _user.appBlobObject.avatar.rpmUserId
                blob.avatar.assetId = _user.appBlobObject.avatar.assetId
            }

            var userHandleWithoutDecorations = cleanHandleForValidation(editableUserHandle)
            var updatedUser = _user.copy(
                firstName = editableFirstName,
                lastName = editableLastName,
                handle = userHandleWithoutDecorations,
                bio = editableBio,
                appBlob = gson.toJson(blob)
            ).also {
                it.photoUrl = editableImageUrl
                // Audiences come from the saved user, so changes to selectedTags are not part of
                // this update.
                it.audiences = _user.audiences.toList()
            }

            // Saving with no effective change sends no request and shows no dialog.
            if(_user.isEquivalent(updatedUser)) {
                return@launch
            }

            if(validate(context, updatedUser)) {
                if(_user.photoUrl != updatedUser.photoUrl) {
                    // Only the success callback sets this flag. If it is still false when
                    // updateUserProfileImage returns, the handle, avatar and account steps are all
                    // skipped. For example, a changed photo and bio whose upload fails saves
                    // neither change.
                    var imageUploaded = false
                    updateUserProfileImage(context, updatedUser, updatedUser.photoUrl,
                        {
                            // The server's URL and id replace the edited values, so the final
                            // account update stores what was uploaded.
                            updatedUser.photoUrl = it.photoUrl
                            updatedUser.photoId = it.photoId
                            imageUploaded = true
                            LogCat.d(TAG, "Profile Image Upload Successful")
                        }
                    )
                    if(!imageUploaded) {
                        return@launch
                    }
                }
                // Compares the cleaned handle with the saved one, so the handle request is made
                // only when the handle really changed.
                if(_user.handle != updatedUser.handle) {
                    var handleUpdated = false
                    updateUserHandle(context, updatedUser, updatedUser.handle,
                        { handleUpdated = true }
                    )
                    if(!handleUpdated) {
                        return@launch
                    }
                }
                // Upload the changed 3D avatar and keep the asset id the server returns
                if(_user.appBlobObject.avatar.assetFullUrl != updatedUser.appBlobObject.avatar.assetFullUrl
                    || _user.appBlobObject.avatar.rpmUserId != updatedUser.appBlobObject.avatar.rpmUserId) {
                    val response = accountRepository.upload3dAvatar(assetId = updatedUser.appBlobObject.avatar.assetId, avatarUrl = updatedUser.appBlobObject.avatar.assetFullUrl)
                    // When the response is not valid, the save still continues to updateUser
                    // without a new asset id.
                    if(response.isValid) {
                        updatedUser.appBlobObject.avatar.assetId = response.assetId
                    }
                }
                // Reached only after each earlier step this save needed has succeeded.
                updateUser(context, updatedUser)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each attempt shows at most one
     * dialog: first name, last name, image (only when requireProfileImageToSave is set), handle
     * characters, empty handle, handleError, then interests.
     */
    private fun validate(context: Context, userToValidate: User) : Boolean {
        if(android.text.TextUtils.isEmpty(userToValidate.firstName)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_first_name_empty)
            )
            return false
        }
        if(android.text.TextUtils.isEmpty(userToValidate.lastName)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_last_name_empty)
            )
            return false
        }
        if(requireProfileImageToSave && android.text.TextUtils.isEmpty(userToValidate.photoUrl)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_image_empty)
            )
            return false
        }
        // The character check runs before the empty check, so a handle made only of unapproved
        // characters reports invalid characters, not an empty handle.
        var cleanedHandle = cleanHandleForValidation(userToValidate.handle)
        if(detectUnapprovedCharacters(cleanedHandle)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_handle_invalid_characters)
            )
            return false
        }
        if(android.text.TextUtils.isEmpty(cleanedHandle)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_handle_empty)
            )
            return false
        }
        if(handleError) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_handle_owned)
            )
            return false
        }
        return areRequiredInterestsSelected()
    }

    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }

    private suspend fun updateUser(context: Context, updatedUser: User) {
        // The progress indicator covers only the account request; the earlier image, handle and
        // avatar calls run outside it.
        Utility.showIndeterminateProgress(context)
        val userResponse = accountRepository.performUpdate(updatedUser)
        Utility.hideIndeterminateProgress(context)
        if(userResponse.success) {
            // Assigning through user re-runs its setter, which refreshes the fields and tags only
            // when the returned user differs from the current one.
            this@EditProfileViewModel.user = userResponse.response!!
        } else {
            // On failure the edits stay in the fields, so the user can retry without typing them
            // again.
            Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_update_profile))
        }
    }

    override fun getSelectedCountAsString(context: Context): String {
        // The count is passed as a string into the format resource and is zero until a loaded
        // user's tag search fills the list.
        return context.getString(R.string.edit_profile_selected_interests_count_format, selectedTags.size.toString())
    }

    override fun requestToSelectProfileImage() {
        // The flag stays true until profileImageSelectionAcknowleged resets it, so repeated
        // requests before then change no state.
        if(!profileImageSelectionRequested) {
            profileImageSelectionRequested = true
        }
    }

    override fun profileImageSelectionAcknowleged() {
        profileImageSelectionRequested = false
    }

    companion object {
        /**
         * Log tag for the profile image upload success message in saveEdits.
         */
        val TAG = "EditProfileViewModel"
    }
}
