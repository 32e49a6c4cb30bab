/*
 * Contract for the password fields: their text and error flags, validation and match checks, and
 * change callbacks. forgotPassword returns a Context action, which onClickForgotPassword runs with
 * the entered email.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

/**
 * Password, password confirmation and password update input state.
 */
interface IPasswordInputViewModel {
    var password: String
    var confirmPassword: String
    var passwordError: Boolean
    var updatePassword: String
    var updatePasswordError: Boolean

    fun isPasswordValid(): Boolean
    fun passwordsMatch(): Boolean
    fun passwordChanged(): (String) -> Unit
    fun confirmPasswordChanged(): (String) -> Unit
    fun updatePasswordChanged(): (String) -> Unit
    fun forgotPassword(email: String): (Context) -> Unit
    fun isUpdatePasswordValid(): Boolean
}
