/*
 * Validates a user handle as it is typed and records the outcome in handleError, which the
 * implementing view model holds along with user, accountRepository and scope.
 * updateLocalHandleWithValidation strips one leading "@". It then rejects a bare "@", or any
 * character other than letters, digits and underscore, without a network call. Only a handle that
 * differs from user.handle is sent to the repository for an availability check. That answer
 * arrives through an observed result, so handleError is set later, when the result is emitted.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import java.util.regex.Matcher
import java.util.regex.Pattern

interface IValidateHandle: IViewModelScope {
    val accountRepository: AccountRepository?

    var user: User
    var handleError: Boolean

    fun updateLocalHandleWithValidation(context: Context, handle: String) {
        // If the name starts with an @ we are just going to remove it
        val cleanHandle: String =
            if (!TextUtils.isEmpty(handle) && handle.startsWith("@")) {
                // Only the first "@" is removed, so "@@bob" becomes "@bob", which then fails the
                // character check.
                val regex = "@".toRegex()
                handle.replaceFirst(regex, "")
            } else {
                handle
            }

        // A handle that is only "@" or has unapproved characters is flagged as an error
        if ((TextUtils.isEmpty(cleanHandle) && !TextUtils.isEmpty(handle)) ||
            detectUnapprovedCharacters(cleanHandle)
        ) {
            handleError = true
            return
        }

        // Only send a validation call if the handle is different
        if (user.handle != handle) {
            validateIfHandleIsCurrentlyAvailable(context, user, cleanHandleForUpload(handle))
        } else {
            handleError = false
        }
    }

    fun detectUnapprovedCharacters(text: String): Boolean {
        // Empty text counts as approved, so an empty handle is flagged only when it came from a
        // lone "@".
        if (TextUtils.isEmpty(text)) return false

        val p = Pattern.compile(approvedCharactersPattern)
        val m: Matcher = p.matcher(text) // get a matcher object

        return !m.matches()
    }

    fun validateIfHandleIsCurrentlyAvailable(
        context: Context,
        user: User,
        cleanHandleForUpload: String
    ) {
        // This needs a non-null accountRepository and a context that is a LifecycleOwner; a true
        // result means the handle is available and clears handleError.
        user.performValidateHandleIsAvailable(
            scope,
            accountRepository!! as IWorksOnAccount,
            cleanHandleForUpload
        ).observe(context as LifecycleOwner) { result ->
            this.handleError = !result
        }
    }

    fun cleanHandleForUi(handle: String): String {
        // "bob" becomes "@bob", while "@bob" is kept as it is.
        return if (!handle.startsWith("@")) "@$handle" else handle
    }

    fun cleanHandleForUpload(handle: String): String {
        return UserHandleVisualTransformation.transform(handle)
    }

    fun cleanHandleForValidation(handle: String): String {
        return if (!TextUtils.isEmpty(handle) && handle.startsWith("@")) {
            val regex = "@".toRegex()
            handle.replaceFirst(regex, "")
        } else {
            handle
        }
    }

    companion object {
        val approvedCharactersPattern = "^[0-9a-zA-Z_]+$"
    }
}
