/*
 * Covers two sign-up view models against the class-wide stub server. The email test first submits
 * with only a malformed email, so every field error is raised at once. It then fills all fields
 * for an address an account already holds, and expects an error dialog and no sign-in. The phone
 * test steps PhoneEntryViewModel through its pages with the function returned by onNext. A short
 * number stays on page 0, and a valid one moves to page 1. A wrong code sets codeInputError, and
 * the code the server made for the number signs in.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.altazo.common.help.AccountHelp
import com.altazo.stubserver.StubServer
import com.altazo.views.AppUnderTest
import com.altazo.views.ViewsTestApplication
import com.altazo.views.awaitMain
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Email sign-up (email_and_phone_entry) and phone sign-up with the texted code (phone_entry), against stubs/altazo-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewsTestApplication::class)
class OnboardingViewModelsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app = AppUnderTest(server)

    @After fun close() = app.close()

    @Test
    fun emailSignUpFlagsBadFieldsThenShowsTheTakenEmailMessage() {
        // This account holds the address used in the second submit, so that submit is refused.
        app.account("taken@example.com")
        val vm = app.hold { EmailAndPhoneEntryViewModel(app.app, app.applicationRepository, app.accountRepository,
            SavedStateHandle(mapOf("isLogIn" to false))) }
        var signedIn: Boolean? = null
        vm.emailAddress = "not-an-email"
        vm.onClickNext(app.app) { signedIn = it }
        // Only the email was set, so the password, phone, code and first-name errors are expected
        // along with the email error, all from one click.
        assertTrue(vm.emailError && vm.passwordError && vm.phoneInputError && vm.codeInputError && vm.firstNameError)

        vm.firstName = "Taken"
        vm.lastName = "Again"
        vm.emailAddress = "taken@example.com"
        vm.password = "secret1"
        vm.confirmPassword = "secret1"
        vm.onPhoneNumberChanged()(TextFieldValue("5550001111"))
        vm.onCodeInputChanged()("12345")
        vm.onClickNext(app.app) { signedIn = it }
        awaitMain { vm.alertDialogMsg.isNotEmpty() }
        assertEquals("Error", vm.alertDialogTitle)
        assertEquals("An account with that email already exists", vm.alertDialogMsg)
        // The callback never ran, so signedIn keeps its null starting value.
        assertNull(signedIn)
        assertFalse(AccountHelp.isSignedIn())
    }

    @Test
    fun phoneSignUpTakesTheTextedCodeAndSignsIn() {
        val vm = app.hold { PhoneEntryViewModel(app.app, app.user, app.applicationRepository, app.accountRepository, SavedStateHandle()) }
        var signedIn: Boolean? = null
        val next = vm.onNext { signedIn = it }
        vm.onPhoneNumberChanged()(TextFieldValue("555"))
        next(app.activity, 1)
        assertEquals("Must enter a valid phone number", vm.errorMsg)
        // A three-digit number is refused without leaving page 0.
        assertEquals(0, vm.pageNumber)

        vm.onPhoneNumberChanged()(TextFieldValue("5550002222"))
        next(app.activity, 1)
        awaitMain { vm.pageNumber == 1 }
        val number = vm.fullUnformattedNumber()
        // The server keeps, per number, the last code it made. The lookup uses the unformatted
        // form of the number.
        val code = server.lastCode(number)
        // The server's codes are five digits from 00000 to 99999. Choosing 11111 only when the
        // real code is 00000 always gives a wrong code, for example 00000 for a real 48213.
        vm.onCodeInputChanged()(if (code == "00000") "11111" else "00000")
        next(app.activity, 2)
        // The wrong code leaves the callback unrun.
        awaitMain { vm.codeInputError }
        assertNull(signedIn)

        vm.onCodeInputChanged()(code)
        next(app.activity, 2)
        awaitMain { signedIn != null }
        assertEquals(false, signedIn)
        assertTrue(AccountHelp.isSignedIn())
        // On a phone credential's first use, the server makes an account whose username and cell
        // phone are this number, and the signed-in profile must show it.
        assertEquals(number, AccountHelp.profile().profileInfo.contact.contactInfo.cellPhone)
    }
}
