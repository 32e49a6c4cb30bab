/*
 * The email field's contract: its text, error flag, change callback and address validation, which
 * can be made stricter.
 */
package com.altazo.views.ui.onboarding

/**
 * Email address input state.
 */
interface IEmailInputViewModel {
    var emailAddress: String
    var emailError: Boolean

    fun emailChanged(): (String) -> Unit
    fun isEmailAddressValid(email: String, stricterFilter: Boolean = false): Boolean
}
