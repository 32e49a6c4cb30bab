/*
 * Compose-backed email field state with a setter lambda and a validity check that defers to
 * Validator.Email.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.Validator

class DefaultEmailInputViewModel : IEmailInputViewModel {
    override var emailAddress: String by mutableStateOf("")
    override var emailError: Boolean by mutableStateOf(false)

    override fun emailChanged(): (String) -> Unit = {
        emailAddress = it
    }

    /**
     * Checks only the email argument, not emailAddress. stricterFilter true selects the Strict
     * filter and false selects Lax.
     */
    override fun isEmailAddressValid(email: String, stricterFilter: Boolean): Boolean {
        return Validator.Email.isEmailAddressValid(
            email,
            if (stricterFilter) Validator.Email.EmailAddressFilter.Strict else Validator.Email.EmailAddressFilter.Lax
        )
    }
}
