/*
 * Holds the phone sign-in form state in Compose mutable state: the country code, the number as
 * both a string and a TextFieldValue, the SMS code, and the error and code-requested flags. Every
 * edit to the number or to the country code goes through parsePotentialNewPhoneNumber. It strips
 * formatting, reformats the number with the current country code through Validator.Phone, and
 * writes both phoneNumber and phoneNumberTFV. Error flags are only re-evaluated once they are
 * already true, so an error shows only after a caller raises it, then clears as the input becomes
 * valid.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Validator
import com.altazo.common.utility.numbersOnly

class DefaultPhoneInputViewModel : IPhoneInputViewModel {
    private val countryCodeState = mutableStateOf("+1")
    override var countryCode: String
        get() = countryCodeState.value
        set(value) {
            countryCodeState.value = value
        }

    /**
     * Compared against the stored text, which can include formatting characters, not only digits.
     */
    override val minPhoneNumberLength = 6
    private val phoneNumberState = mutableStateOf("")
    override var phoneNumber: String
        get() = phoneNumberState.value
        set(value) {
            phoneNumberState.value = value
        }

    /**
     * phoneNumber is still empty here, so the field starts empty with the cursor at 0.
     */
    private val phoneNumberTFVState = mutableStateOf(TextFieldValue(phoneNumber, TextRange(phoneNumber.length)))
    override var phoneNumberTFV: TextFieldValue
        get() = phoneNumberTFVState.value
        set(value) {
            phoneNumberTFVState.value = value
        }

    private val phoneInputErrorState = mutableStateOf(false)
    override var phoneInputError: Boolean
        get() = phoneInputErrorState.value
        set(value) {
            phoneInputErrorState.value = value
        }

    override val codeLength = 5
    private val codeInputState = mutableStateOf("")
    override var codeInput: String
            get() = codeInputState.value
            set(value) {
                codeInputState.value = value
            }

    private val codeInputErrorState = mutableStateOf(false)
    override var codeInputError: Boolean
        get() = codeInputErrorState.value
        set(value) {
            codeInputErrorState.value = value
        }

    private val codeRequestedState = mutableStateOf(false)
    override var codeRequested: Boolean
        get() = codeRequestedState.value
        set(value) {
            codeRequestedState.value = value
        }

    override fun onCodeInputChanged(): (String) -> Unit {
        return { newCodeInput ->
            if(newCodeInput.length <= codeLength) {
                codeInput = newCodeInput
            }

            // Rechecks only while an error is showing, letting it clear once the code reaches
            // exactly five characters.
            if(codeInputError) {
                codeInputError = isCodeInvalid(codeInput)
            }
        }
    }

    override fun isCodeInvalid(smsCode: String): Boolean {
        return codeInput.length != codeLength
    }

    override fun onCountryCodeChanged(): (String) -> Unit {
        return { newCountryCode ->
            countryCode = newCountryCode
            // Reformats the digits already entered under the new country code.
            val unformattedPhoneNumber = Validator.Phone.unformatPhoneNumber(phoneNumber)
            parsePotentialNewPhoneNumber(unformattedPhoneNumber)
        }
    }

    override fun onPhoneNumberChanged(): (TextFieldValue) -> Unit {
        return { newPhoneNumber ->
            val unformattedCurrentPhoneNumber =  Validator.Phone.unformatPhoneNumber(phoneNumber)
            // numbersOnly strips non-digits before comparison, so only digit changes count.
            val unformattedNewPhoneNumber = Validator.Phone.unformatPhoneNumber(newPhoneNumber.text.numbersOnly())

            // If the user only removed a separator, the digits are unchanged and both stored
            // values stay as they were.
            if(unformattedCurrentPhoneNumber != unformattedNewPhoneNumber) {
                parsePotentialNewPhoneNumber(unformattedNewPhoneNumber)
            }

            // Any edit to the number voids an earlier code request.
            codeRequested = false
        }
    }

    private fun parsePotentialNewPhoneNumber(unformattedNewPhoneNumber: String) {
        val formattedNumber = Validator.Phone.formatPhoneNumber(AppCommonApplication.instance, countryCode + unformattedNewPhoneNumber)
        if(formattedNumber != null) {
            // The formatted result carries the country code as a prefix, which is removed here;
            // when formatting returns null, the raw digits are kept.
            phoneNumber = formattedNumber.replaceFirst(countryCode, "")
        } else {
            phoneNumber = unformattedNewPhoneNumber
        }

        if(phoneInputError) {
            phoneInputError = phoneNumber.length < minPhoneNumberLength
        }
        // Rebuilt with the cursor after the last character, since reformatting can change the text
        // length.
        phoneNumberTFV = TextFieldValue(phoneNumber, TextRange(phoneNumber.length))
    }

    override fun fullUnformattedNumber(): String {
        // Joins the country code with the number's digits, for example "+1" followed by the
        // entered digits.
        return countryCode + Validator.Phone.unformatPhoneNumber(phoneNumber)
    }

    override fun onResendCode(): (Context) -> Unit {
        TODO("Not yet implemented")
    }

    override fun requestSmsCode(context: Context) {
        TODO("Not yet implemented")
    }

    override fun requestResendCode(context: Context) {
        TODO("Not yet implemented")
    }

    override fun signInWithCode(
        accountId: Long?,
        onSignedIn: (fromLogin: Boolean) -> Unit
    ): (Context) -> Unit {
        TODO("Not yet implemented")
    }

    override fun isInvalidPhoneNumber(phoneNumber: String): Boolean {
        return this.phoneNumber.length < minPhoneNumberLength
    }
}
