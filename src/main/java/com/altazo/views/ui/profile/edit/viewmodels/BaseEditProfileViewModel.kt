/*
 * Serves as the common base for edit-profile view models, joining the editing, saving, interest,
 * image, avatar and handle-validation contracts onto one androidx ViewModel so screens can use any
 * subclass through one type. Callers must pass navigation settings to populateNavigationEvents
 * before anything reads them, and subclasses start from an empty protected User.
 */
package com.altazo.views.ui.profile.edit.viewmodels

import androidx.lifecycle.ViewModel

import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileEditableValues
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileSaveable
import com.altazo.views.ui.profile.edit.interfaces.IInterestsSelectable
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.profile.interfaces.IValidateHandle
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable
import com.altazo.views.utility.media.interfaces.IProfileImagePickable
import com.altazo.views.utility.navigation.MasterNavigationSettings

abstract class BaseEditProfileViewModel : ViewModel(), IEditProfileEditableValues, IEditProfileSaveable,
    IInterestsSelectable,
    IProfileImagePickable, IProfileImageSaveable,
    IProfile3dAvatarPickable,
    IValidateHandle{

    /**
     * Reading this before populateNavigationEvents has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    protected var _user: User = User()

    fun populateNavigationEvents(editProfileNavigationSettings: MasterNavigationSettings){
        navigationSettings = editProfileNavigationSettings
    }
}
