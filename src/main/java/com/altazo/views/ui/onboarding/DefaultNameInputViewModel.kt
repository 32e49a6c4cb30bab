/*
 * Compose-backed first and last name state, with setter lambdas for text fields and validity
 * checks that are worked out again on each read.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DefaultNameInputViewModel : INameInputViewModel {
    override var firstName: String by mutableStateOf("")
    override var lastName: String by mutableStateOf("")
    override var firstNameError: Boolean by mutableStateOf(false)
    override var lastNameError: Boolean by mutableStateOf(false)
    /**
     * A name made only of whitespace counts as invalid.
     */
    override val isFirstNameValid: Boolean
        get() = firstName.isNotBlank()
    override val isLastNameValid: Boolean
        get() = lastName.isNotBlank()

    /**
     * Needs fullName to be non-blank and longer than five characters. "Jo Li" (5) fails and "Jo
     * Lim" (6) passes, while six spaces pass the length test but fail isNotBlank.
     */
    override val isFullNameValid: Boolean
        get() = fullName.isNotBlank() && fullName.length > 5

    override fun firstNameChanged(): (String) -> Unit = {
        firstName = it
    }

    override fun lastNameChanged(): (String) -> Unit = {
        lastName = it
    }

}
