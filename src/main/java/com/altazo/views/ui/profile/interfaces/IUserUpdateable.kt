/*
 * Sends a profile update through the optional account repository, showing indeterminate progress
 * while the call runs. On failure it shows an error alert, and on success it runs the caller's
 * continuation.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility

interface IUserUpdateable {
    suspend fun updateUser(
        context: Context,
        userToUpdate: User,
        updateUserName: Boolean,
        ifValid: suspend (context: Context) -> Unit
    ) {
        Utility.showIndeterminateProgress(context)
        // Without a repository, a failed result with error code "-1" is built, so the generic
        // failure message is shown.
        val result: TypedApiResult<User> =
            accountRepository?.performUpdate(
                userToUpdate,
                updateUserName
            )
                ?: TypedApiResult<User>(User(), false, "Account Repository not provided", "-1")
        // Progress is hidden before either the alert or ifValid runs, so neither appears under the
        // spinner.
        Utility.hideIndeterminateProgress(context)
        // When success is false, the || short-circuits, so response is dereferenced only on a
        // successful result. A successful response that is not a valid user is still treated as a
        // failure.
        if (!result.success || !result.response!!.isValidUser()) {
            // "1006" is the only error code whose server message is shown to the user
            var errorMsg: String = result.errorMsg ?: context.getString(R.string.failed_to_update_profile)
            // Any other code, including "-1" or a null errorCode, replaces the message with the
            // generic string.
            if (result.errorCode != "1006") errorMsg =
                context.getString(R.string.failed_to_update_profile)
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.error),
                errorMsg
            )
        } else ifValid(context)
    }

    /**
     * Nullable so implementers may leave it unset; updateUser then fails with the generic message.
     */
    val accountRepository: AccountRepository?
}
