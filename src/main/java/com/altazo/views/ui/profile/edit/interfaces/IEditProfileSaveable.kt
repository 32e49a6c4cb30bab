/*
 * Defaults for saving an edited profile. saveEdits does nothing unless overridden.
 * updateUserHandle shows a progress indicator around the repository call, then shows an alert or
 * stores the returned user and runs the follow-up.
 */
package com.altazo.views.ui.profile.edit.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility

interface IEditProfileSaveable {

    var user: User
    var requireProfileImageToSave: Boolean
    val accountRepository: AccountRepository?

    fun saveEdits(context: Context) {
        // Does nothing by default; implementations override it to save their edits
    }

    suspend fun updateUserHandle(
        context: Context,
        user: User,
        updatedHandle: String,
        continueWith: suspend () -> Unit = {}
    ) {
        Utility.showIndeterminateProgress(context)
        // A null repository or a null result becomes User(), which then goes through the same
        // validity check.
        val updatedUser =
            (accountRepository as IWorksOnAccount?)?.performUpdateProfileHandle(
                user,
                updatedHandle
            ) ?: User()
        Utility.hideIndeterminateProgress(context)
        // On failure, this.user stays unchanged and continueWith is not run.
        if (!updatedUser.isValidUser()) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_update_profile_handle)
            )
        } else {
            // The user is stored before continueWith runs, so the follow-up sees it.
            this.user = updatedUser
            continueWith()
        }
    }
}
