/*
 * Abstract onboarding view model that bundles the validation, image and avatar picking,
 * guest-account, user-update, navigation-settings and profile-save contracts into one ViewModel.
 * Phone input is handled by Kotlin interface delegation: any IPhoneInputViewModel member a
 * subclass does not override goes to the constructor's phoneInputViewModel.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.profile.edit.interfaces.IEditProfileSaveable
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.profile.interfaces.IUserUpdateable
import com.altazo.views.ui.profile.interfaces.IValidateHandle
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable

abstract class BaseWhoAreYouViewModel(
    phoneInputViewModel: IPhoneInputViewModel
) : ViewModel(),
    IValidateHandle,
    IProfileImageSaveable,
    IViewModelScope,
    IViewModelGuestAccountable,
    IUserUpdateable,
    IPhoneInputViewModel by phoneInputViewModel,
    IProfile3dAvatarPickable,
    IUsesMasterNavigationSettings,
    IEditProfileSaveable {
    /**
     * Both flags start true and are backed by mutableStateOf, so changing them recomposes any UI
     * that reads them.
     */
    var isEmailOptional: Boolean by mutableStateOf(true)
    var isPhoneOptional: Boolean by mutableStateOf(true)
}
