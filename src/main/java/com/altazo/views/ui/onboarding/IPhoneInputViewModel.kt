package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Phone number and SMS code input state shared by the onboarding and account screens.
 */
interface IPhoneInputViewModel {
    var countryCode: String
    val minPhoneNumberLength: Int
    var phoneNumber: String
    var phoneNumberTFV: TextFieldValue
    var phoneInputError: Boolean
    val codeLength: Int
    var codeInput: String
    var codeInputError: Boolean
    var codeRequested: Boolean

    fun onCodeInputChanged(): (String) -> Unit
    fun isCodeInvalid(smsCode: String): Boolean
    fun onCountryCodeChanged(): (String) -> Unit
    fun onPhoneNumberChanged(): (TextFieldValue) -> Unit

    /**
     * The country code followed by the digits of the phone number.
     */
    fun fullUnformattedNumber(): String
    fun onResendCode(): (Context) -> Unit
    fun requestSmsCode(context: Context)
    fun requestResendCode(context: Context)
    fun signInWithCode(accountId: Long?, onSignedIn: (fromLogin: Boolean) -> Unit): (Context) -> Unit
    fun isInvalidPhoneNumber(phoneNumber: String): Boolean
}
