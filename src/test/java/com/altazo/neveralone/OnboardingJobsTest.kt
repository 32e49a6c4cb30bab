package com.altazo.neveralone

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.text.AnnotatedString
import com.altazo.common.help.AccountHelp
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The onboarding jobs from the app's start (NeverAloneApplication, then MainActivity from the launcher intent)
 * against stubs/altazo-server on the port the app's settings name: what a user clicks and types, what the screens
 * show and what the server then holds. The jobs that sign up run their effects on the main thread, as on a device
 * (the rule's default resumes them on whichever thread ended their wait, where navigation refuses to run); those that
 * log in and open main keep the default.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest : OnboardingJobs(Dispatchers.Main) {
    /** Accept works only once the terms page has loaded and the box is ticked; Cancel returns to landing. */
    @Test
    fun termsAreAcceptedOnlyWhenLoadedAndTicked() {
        launch()
        click(R.string.sign_up)
        waitFor(R.string.tos_fine_print)
        compose.onNode(isToggleable()).performClick()
        node(text(R.string.accept_terms)).assertIsNotEnabled()
        loadTermsPage()
        node(text(R.string.accept_terms)).assertIsEnabled()
        click(R.string.onboarding_cancel)
        waitFor(R.string.continue_as_guest)
    }

    /** Landing opens welcome in log-in mode; its switch turns it to sign-up, and back returns to landing. */
    @Test
    fun welcomeSwitchesBetweenLogInAndSignUp() {
        launch()
        click(R.string.log_in)
        type(R.string.email, "x")
        assertTrue(compose.onAllNodesWithText(text(R.string.password_confirm)).fetchSemanticsNodes().isEmpty())
        click(text(R.string.dont_have_an_account) + " " + text(R.string.sign_up))
        waitFor(R.string.password_confirm)
        pressBack()
        waitFor(R.string.continue_as_guest)
    }

    /** Sign up with email and password from landing, through the terms, to who-are-you. */
    @Test
    fun signUpWithEmailAndPassword() {
        launch()
        click(R.string.sign_up)
        acceptTerms()
        type(R.string.email, "ann@example.com")
        type(R.string.password, "secret1")
        type(R.string.password_confirm, "secret1")
        click(R.string.sign_up)
        waitFor(R.string.first_name)
        assertTrue(api("/account/get", "username=ann@example.com", "password=secret1").get("valid").asBoolean)
    }

    /** A wrong password, a taken email and unequal passwords show their messages; a reset is sent. */
    @Test
    fun emailEntryShowsWhatWentWrong() {
        completeAccount("cy@example.com", "cy")
        logInByEmail("cy@example.com", "wrong")
        dismiss(text(R.string.unexpected_error_occurred))
        click(R.string.forgot_password)
        dismiss(text(R.string.check_email_for_reset_link))
        click(text(R.string.dont_have_an_account) + " " + text(R.string.sign_up))
        type(R.string.password_confirm, "other")
        click(R.string.sign_up)
        dismiss(text(R.string.passwords_do_not_match))
        node(text(R.string.password_confirm)).performTextClearance()
        type(R.string.password_confirm, "wrong")
        click(R.string.sign_up)
        dismiss(text(R.string.an_account_with_that_email_already_exists))
    }

    /** Sign up with a phone number and the code the server sent. */
    @Test
    fun signUpWithPhoneAndSmsCode() {
        launch()
        click(R.string.sign_up)
        acceptTerms()
        type(R.string.enter_phone_number, "2025550143")
        click(R.string.verify)
        waitUntil { server.lastCode("+12025550143") != null }
        type(R.string.one_time_code, server.lastCode("+12025550143")!!)
        click(R.string.sign_up)
        waitFor(R.string.first_name)
        assertEquals(1, api("/account/profile/search", "accountId=1", "phone=+12025550143").get("count").asInt)
    }

    /**
     * Continue as a guest: a guest account on the server, whose profile onboarding then asks for, with an empty
     * contact email for the guest to fill in (not the address the app made up).
     */
    @Test
    fun aGuestContinuesToOnboarding() {
        launch()
        click(R.string.continue_as_guest)
        acceptTerms()
        waitFor(R.string.first_name)
        compose.onNode(hasSetTextAction() and hasText(text(R.string.contact_email_optional))).assertIsEnabled()
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
        val guest = api("/account/profile/search", "accountId=1", "keyword=Guest")
        assertTrue(guest.toString(), guest.get("count").asInt >= 1)
    }
}

/** The onboarding jobs that log in and open main (see [OnboardingJobsTest]). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingSignedInJobsTest : OnboardingJobs(EmptyCoroutineContext) {
    /** Log in with email and password to main; launch then restores the signed-in user there. */
    @Test
    fun aSignedInUserIsRestoredAtLaunch() {
        completeAccount("bea@example.com", "bea")
        logInByEmail("bea@example.com", "secret1")
        waitFor(R.string.more)
        relaunch()
        waitFor(R.string.more)
        assertTrue(compose.onAllNodesWithText(text(R.string.sign_up)).fetchSemanticsNodes().isEmpty())
    }

    /** Log in with a phone number: a wrong code shows the server's message and signs no one in; the code sent does. */
    @Test
    fun logInWithPhoneAndSmsCode() {
        val id = completeAccount("fay@example.com", "fay", "cellPhone=+12025550199")
        launch()
        click(R.string.log_in)
        type(R.string.enter_phone_number, "2025550199")
        click(R.string.verify)
        waitUntil { server.lastCode("+12025550199") != null }
        val code = server.lastCode("+12025550199")!!
        type(R.string.one_time_code, if (code == "00000") "11111" else "00000")
        click(R.string.log_in)
        dismiss("Wrong or expired code")
        assertTrue(AccountHelp.isSignedOut())
        node(text(R.string.one_time_code)).performTextClearance()
        type(R.string.one_time_code, code)
        click(R.string.log_in)
        waitFor(R.string.more)
        assertEquals(id, AccountHelp.accountId())
    }

    /**
     * Launch sends a signed-in user without a handle to who-are-you; a name starting with Guest is refused,
     * then name, handle and two interests picked from the server's list complete the profile.
     */
    @Test
    fun onboardingCompletesTheProfile() {
        api("/account/create", "username=dee@example.com", "password=secret1", "emailAddress=dee@example.com",
            "appKey=neveralone-local")
        logIn("dee@example.com")
        launch()
        type(R.string.first_name, "Guest")
        type(R.string.last_name, "Dunn")
        type(R.string.at_handle, "deedunn")
        click(R.string.button_next)
        dismiss(text(R.string.please_do_not_use_guest))
        node("Guest").performTextClearance()
        type(R.string.first_name, "Dee")
        assertTrue(!has(text(R.string.please_do_not_use_guest)))
        click(R.string.button_next)
        click("Music")
        click("Hiking")
        click(R.string.select_interests_done_button_text)
        waitFor(R.string.more)
        val profile = api("/account/get", "username=dee@example.com", "password=secret1")
        assertTrue(profile.toString(), profile.get("audienceIds").asString.split(",").containsAll(listOf("9001", "9003")))
        assertEquals("@deedunn", profile.getAsJsonObject("appInfo").getAsJsonObject("personalAudience").get("name").asString)
        assertEquals("Dunn", profile.getAsJsonObject("profileInfo").getAsJsonObject("contact").get("lastName").asString)
    }

    /** A signed-in guest logs out from More through the guest log-out screen, back to landing. */
    @Test
    fun aGuestLogsOutFromMore() {
        openGuestLogout()
        click(R.string.log_out)
        waitFor(R.string.continue_as_guest)
        assertTrue(AccountHelp.isSignedOut())
    }

    /**
     * A signed-in guest upgrades from the guest log-out screen: Yes (an account to log in to), its email and
     * password, and the merged page, signed in to that account; its Close opens main as that account.
     */
    @Test
    fun aGuestUpgradesToAnAccount() {
        val id = completeAccount("gus@example.com", "gus")
        openGuestLogout()
        click(R.string.upgrade_account)
        click(R.string.yes)
        type(R.string.email, "gus@example.com")
        type(R.string.password, "secret1")
        click(R.string.log_in)
        waitFor(R.string.close)
        assertEquals(id, AccountHelp.accountId())
        click(R.string.close)
        waitFor(R.string.more)
        assertEquals(id, AccountHelp.accountId())
    }

    /** Signs a guest in (a guest's username and role), launches to main and opens More, then Logout. */
    private fun openGuestLogout() {
        val guest = UUID.randomUUID()
        completeAccount("$guest@vendor.example", "guest$guest".take(20), "role=GUEST")
        logIn("$guest@vendor.example")
        launch()
        click(R.string.more)
        click("Logout")
    }
}

/** What both onboarding classes share: the rule's [effectContext], relaunch, the terms page and its web view. */
abstract class OnboardingJobs(effectContext: CoroutineContext) : JobsTest(effectContext) {
    /** Runs what the main thread has queued meanwhile (a server-side condition reads no screen, which would run it). */
    override fun idle() = ShadowLooper.idleMainLooper()

    /** Closes the app and opens it again from the launcher, as a new process: what it kept is in its preferences. */
    protected fun relaunch() {
        scenario!!.close()
        newProcess()
        launch()
    }

    protected fun node(text: String): SemanticsNodeInteraction = compose.onNodeWithText(text)

    /** Launches the app and logs in on its email log-in screen. */
    protected fun logInByEmail(email: String, password: String) {
        launch()
        click(R.string.log_in)
        type(R.string.email, email)
        type(R.string.password, password)
        click(R.string.log_in)
    }

    protected fun acceptTerms() {
        waitFor(R.string.tos_fine_print)
        compose.onNode(isToggleable()).performClick()
        loadTermsPage()
        click(R.string.accept_terms)
    }

    /** Robolectric's web view loads nothing, so this plays its part: it reports the terms page loading and loaded. */
    protected fun loadTermsPage() {
        val web = webView()!!
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(text(R.string.tos_url), url)
        scenario!!.onActivity { shadowOf(web).webChromeClient.onProgressChanged(web, 50) }
        compose.waitForIdle()
        scenario!!.onActivity { shadowOf(web).webViewClient.onPageFinished(web, url) }
        compose.waitForIdle()
    }

    private fun webView(): WebView? {
        var found: WebView? = null
        waitUntil {
            scenario!!.onActivity { found = find(it.window.decorView) }
            found != null
        }
        return found
    }

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
