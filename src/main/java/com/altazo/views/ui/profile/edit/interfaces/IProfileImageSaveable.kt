/*
 * Sends a new profile image URI through the account repository, with a progress indicator shown
 * during the call. The result is not stored here: a valid user goes to the caller's updateUser
 * callback, and a failure shows an alert.
 */
package com.altazo.views.ui.profile.edit.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope

interface IProfileImageSaveable : IViewModelScope {

    val accountRepository: AccountRepository?
    var editableImageUrl: String

    // Defaults to true; implementations may override it
    fun getShowProfileImage(): Boolean {
        return true
    }

    suspend fun updateUserProfileImage(
        context: Context,
        user: User,
        uri: String,
        updateUser: (user: User) -> Unit
    ) {
        Utility.showIndeterminateProgress(context)
        // A null repository or a null result becomes User() and goes through the same validity
        // check.
        val updatedUser =
            (accountRepository as IWorksOnAccount?)?.performUpdateProfileImage(
                user,
                uri
            ) ?: User()
        Utility.hideIndeterminateProgress(context)
        if (!updatedUser.isValidUser()) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_update_profile_image)
            )
        } else {
            // Neither editableImageUrl nor any user field is set here; the callback decides what
            // to keep.
            updateUser.invoke(updatedUser)
        }
    }
}
