/*
 * Keeps the password form's text fields and error flags in Compose mutable state, so a composable
 * that reads a property recomposes when it is assigned. The change handlers return lambdas that
 * write into these properties, and the validity checks read the same properties back. Password and
 * confirmation are checked together, while the update-password field is validated on its own. This
 * class never sets either error flag; callers set them.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

import androidx.compose.runtime.mutableStateOf

class DefaultPasswordInputViewModel: IPasswordInputViewModel {
    private val passwordState = mutableStateOf("")
    override var password: String
        get() = passwordState.value
        set(value) { passwordState.value = value }

    private val confirmPasswordState = mutableStateOf("")
    override var confirmPassword: String
        get() = confirmPasswordState.value
        set(value) { confirmPasswordState.value = value }

    private val passwordErrorState = mutableStateOf(false)
    override var passwordError: Boolean
        get() = passwordErrorState.value
        set(value) { passwordErrorState.value = value }

    private val updatePasswordState = mutableStateOf("")
    override var updatePassword: String
        get() = updatePasswordState.value
        set(value) { updatePasswordState.value = value }

    private val updatePasswordErrorState = mutableStateOf(false)
    override var updatePasswordError: Boolean
        get() = updatePasswordErrorState.value
        set(value) { updatePasswordErrorState.value = value }

    override fun isPasswordValid(): Boolean {
        // Valid means at least five characters: a four-character entry fails and a five-character
        // entry passes.
        return password.length > 4
    }

    /**
     * Exact, case-sensitive comparison, so two empty fields also match.
     */
    override fun passwordsMatch(): Boolean {
        return password == confirmPassword
    }

    /**
     * Each call builds a new lambda, which can be passed straight to a text field's value-change
     * callback.
     */
    override fun passwordChanged(): (String) -> Unit {
        return { newPassword -> password = newPassword }
    }

    override fun confirmPasswordChanged(): (String) -> Unit {
        return { newConfirmPassword -> confirmPassword = newConfirmPassword }
    }

    override fun updatePasswordChanged(): (String) -> Unit {
        return { newPassword -> updatePassword = newPassword }
    }

    override fun forgotPassword(email: String): (Context) -> Unit {
        TODO("Not yet implemented")
    }

    override fun isUpdatePasswordValid(): Boolean {
        // Uses the same five-character minimum as isPasswordValid.
        return updatePassword.length > 4
    }


}
