/*
 * Provides an edit-profile view model for previews, filling the editable fields with fixed
 * starting values held in Compose state so a preview renders and reacts to edits. Its repositories
 * default to null, and its save, pick, acknowledge and handle-update actions have empty bodies.
 * Handle editing is the one action that runs logic: it cleans the typed text, sets the error flag,
 * and writes back the display form.
 */
package com.altazo.views.ui.profile.edit.viewmodels

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.repository.image.ImageDownloadRespository

import kotlinx.coroutines.CoroutineScope

class PreviewEditProfileViewModel(
    override val accountRepository: AccountRepository?= null,
    override val readyPlayerMeRepository: ReadyPlayerMeRepository?= null,
    override val imageDownloadRepository: ImageDownloadRespository?= null,
) : BaseEditProfileViewModel() {

    /**
     * Each property delegates to mutableStateOf, so an assignment recomposes any composable that
     * reads it.
     */
    override var user: User by mutableStateOf(User())
    override var editableImageUrl: String by mutableStateOf("https://cdn.example/media/2013/11/27/2310312-thumb148.png")
    override var editable3dAvatarUrl: String by mutableStateOf("")
    override var editable3dAvatarUserId: String by mutableStateOf("")
    override var editableFirstName: String by mutableStateOf("")
    override var editableLastName: String by mutableStateOf("Shabaam!")
    override var editableUserHandle: String by mutableStateOf("@TheRealShazaaam!")
    override var editableBio: String by mutableStateOf("It came upon a midnight clear, that glorious song of old...\nFrom angels bending near the earth to touch their harps of gold!\nPease on the earth, Good will to Men! From heav'ns all-gracious king! The world in solemn stillness lay, to hear the angels sing.")
    override var editablePrivacy: Boolean by mutableStateOf(false)
    override val showPickAvatarButton: Boolean
        get() = true
    override fun pick3dAvatar() {
    }

    override var requireProfileImageToSave: Boolean  by mutableStateOf(true)

    override var handleError: Boolean  by mutableStateOf(false)

    override fun saveEdits(context: Context) {
    }

    override fun requestToSelectProfileImage() {
    }

    /**
     * A snapshot state list, so Compose sees tags being added or removed.
     */
    override var selectedTags: MutableList<TagContainer> = mutableStateListOf()


    override var profileImageSelectionRequested: Boolean by mutableStateOf(false)

    /**
     * Coroutines launched in this scope are cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override fun profileImageSelectionAcknowleged() {
    }

    // Preview only: the handle is never sent anywhere.
    override suspend fun updateUserHandle(context: Context, user: User, updatedHandle: String, continueWith: suspend () -> Unit){

    }

    /**
     * Both steps read the same validation-cleaned text, so the error flag and the shown handle
     * come from one input, and the field is updated even when the flag is set.
     */
    override fun updateLocalHandleWithValidation(context: Context, handle: String) {
        val cleanedHandle: String = cleanHandleForValidation(handle)

        handleError = detectUnapprovedCharacters(cleanedHandle)
        editableUserHandle = cleanHandleForUi(cleanedHandle)


    }


    /**
     * Returns the same text whatever selectedTags holds, and ignores the context.
     */
    override fun getSelectedCountAsString(context: Context): String {
        return "6 selected"
    }

}
