package com.altazo.views.ui.onboarding

/**
 * First and last name input state.
 */
interface INameInputViewModel {
    var firstName: String
    var lastName: String
    var firstNameError: Boolean
    var lastNameError: Boolean
    val isFirstNameValid: Boolean
    val isLastNameValid: Boolean
    val isFullNameValid: Boolean

    /**
     * The first and last name joined by one space, without surrounding blanks.
     */
    val fullName: String
        get() = "$firstName $lastName".trim()

    fun firstNameChanged(): (String) -> Unit
    fun lastNameChanged(): (String) -> Unit
}
