package com.altazo.neveralone

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.help.AccountHelp
import com.altazo.views.utility.navigation.DefaultNavigateToBottomAlertParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToBottomAlert
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The account and notification jobs from the app's start (MainActivity from the launcher intent) against stubs/altazo-server on
 * the port the app's settings name: notifications and their count, deep links, account settings, log out and
 * delete, the More menu, dialogs, and the analytics batches that reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountNotificationsJobsTest : JobsTest(ignoreCase = true, touch = true) {
    /**
     * A launch link is followed once the splash has converted it off the main thread: tests of it ("Launch" in their
     * name) have the rule resume effects on the main thread, as a device does (the default resumes them on the thread
     * that ended their wait). The others keep the default, under which Main's Room queries stay off the main thread.
     */
    override fun effectContext(method: String) = if (method.contains("Launch")) Dispatchers.Main else super.effectContext(method)

    /** Lets the main looper's clock move on, so the app's delays and timers run out. */
    override fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** A notification shows as the app bar's count; the list shows it, and its link opens its screen. */
    @Test
    fun aNotificationShowsItsCountAndOpensItsLink() {
        val ann = openNotificationList("Hi Ann", "surl://settings")
        waitFor("Hi Ann")
        waitUntil { unread(ann) == 0 }
        click("Hi Ann")
        waitFor(text(R.string.delete_account))
    }

    /** The signed-in start registers the push token: the server holds it for the account, and settings record it. */
    @Test
    fun theSignedInStartRegistersThePushToken() {
        val ann = signIn("ann@example.com", "Ann", "Lee")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java) // as the device starts the manifest's providers
        try {
            launch()
            val settings = Utility.getSettingsDataStore(context)
            waitUntil { runBlocking { settings.data.first() }.sentFcmToken }
            assertEquals(listOf(runBlocking { settings.data.first() }.fcmToken), server.pushTokens(ann))
        } finally {
            FirebaseApp.clearInstancesForTest() // the next test's app starts without it, as before
        }
    }

    /** A deep link in the launch intent (as a push brings it) opens its screen after the splash. */
    @Test
    fun aDeepLinkInTheLaunchIntentOpensItsScreen() {
        val bob = account("bob@example.com", "Bob", "Ray")
        signIn("ann@example.com", "Ann", "Lee")
        launch(link("surl://profile/$bob"), "Bob Ray")
    }

    /** A launch link to a screen inside Main's own graph starts the app as usual instead of failing. */
    @Test
    fun aLaunchLinkToAnInnerScreenStartsAsUsual() {
        api("/account/create", "username" to "cy@example.com", "password" to "secret1", "emailAddress" to "cy@example.com",
            "appKey" to "neveralone-local")
        logIn("cy@example.com")
        launch(link("surl://notifications"), text(R.string.first_name)) // no name yet: who-are-you, as without a link
    }

    /** A notification's link to a bottom tab opens Main on that tab. */
    @Test
    fun aTabLinkOpensMainOnItsTab() {
        openNotificationList("See more", "surl://more")
        click("See more")
        waitFor(text(R.string.people))
        assertTrue(has(hasText(text(R.string.more)) and isSelected()))
    }

    /**
     * The app bar's live button opens the live streams list with the application's stream the server holds; its
     * live button opens the creation settings, and Go Live makes the live event on the streaming service (its stand-in)
     * with the owner's Google credential and, once the encoder's video arrives, starts it: the server's stream album
     * then records it as started by this user.
     */
    @Test
    fun goLiveCreatesTheLiveEvent() {
        api("/thirdparty/credential/create", "accountId" to 1, "networkUID" to "GOOGLE", "thirdPartyId" to "owner",
            "thirdPartyToken" to "owner-token", "thirdPartyRefreshToken" to Base64.getEncoder().encodeToString("owner-refresh".toByteArray()))
        val ann = account("ann@example.com", "Ann", "Lee")
        api("/account/profile/update", "accountId" to ann, "role" to "EXECUTIVE") // an app admin may start its stream
        logIn("ann@example.com")
        launch()
        val stream = "Never Alone Live" // seeded (stubs/altazo-server/seed.json)
        // The button (an icon beside the profile icon) opens the list once the app's stream has loaded.
        waitUntil { has(stream) || run { liveButton()?.let { clickNode(it) }; false } }
        waitFor(text(R.string.live_streaming))
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText(stream))).performClick()
        waitFor(text(R.string.live_stream_go_live))
        compose.onNode(hasSetTextAction()).performTextInput("Sunrise")
        click(text(R.string.live_stream_go_live))
        waitFor(text(R.string.livestream))
        // The live event: a broadcast with the typed title, bound to the stream the camera is to publish to.
        waitUntil {
            server.liveBroadcasts().any {
                it.asJsonObject.getAsJsonObject("snippet").get("title").asString == "Sunrise" &&
                    it.asJsonObject.getAsJsonObject("contentDetails").has("boundStreamId")
            }
        }
        server.receiveVideo()
        waitUntil { server.liveBroadcasts()[0].asJsonObject.getAsJsonObject("status").get("lifeCycleStatus").asString == "live" }
        waitUntil {
            val streaming = JsonParser.parseString(api("/consumer/album/get", "accountId" to ann, "albumId" to 4)
                .get("metaData").asString).asJsonObject.getAsJsonObject("streaming")
            streaming.getAsJsonObject("liveStream").getAsJsonObject("status")?.get("streamStatus")?.asString == "started" &&
                streaming.getAsJsonObject("streamer").get("streamerId").asLong == ann
        }
    }

    /** More opens the settings; a bad phone is refused, a good one saved, and delete asks, then deletes. */
    @Test
    fun updateThenDeleteTheAccount() {
        val ann = signIn("ann@example.com", "Ann", "Lee")
        openAccountSettings()
        phoneField().performTextInput("12")
        click(text(R.string.save))
        dismiss(text(R.string.must_enter_a_valid_phone_number))
        phoneField().performTextClearance()
        phoneField().performTextInput("2025550143")
        click(text(R.string.save))
        waitUntil { profile(ann).toString().contains("2025550143") }
        click(text(R.string.delete_account))
        click(text(R.string.delete_account_dialog_confirm))
        waitFor(text(R.string.continue_as_guest))
        assertTrue(AccountHelp.isSignedOut())
        assertTrue(!api("/account/get", "username" to "ann@example.com", "password" to "secret1").get("valid").asBoolean)
    }

    /** Logout on More signs out and returns to landing. */
    @Test
    fun logOutFromMore() {
        signIn("ann@example.com", "Ann", "Lee")
        openMore()
        click("Logout")
        waitFor(text(R.string.continue_as_guest))
        assertTrue(AccountHelp.isSignedOut())
    }

    /**
     * The bottom alert shows its texts and hands the tapped answer to the screen below it. Nothing in the app
     * opens it yet, so the test opens it through the app's own navigation settings.
     */
    @Test
    fun theBottomAlertHandsBackItsAnswer() {
        signIn("ann@example.com", "Ann", "Lee")
        openMore()
        lateinit var alert: DefaultNavigateToBottomAlert
        scenario!!.onActivity {
            alert = mainViewModel(it).masterNavigationSettings.navigateToBottomAlert as DefaultNavigateToBottomAlert
            alert.toBottomAlert(DefaultNavigateToBottomAlertParameters("Leave?", "Your changes are lost.", "Leave", resultKey = "leave"))
        }
        waitFor("Your changes are lost.")
        click("Leave")
        waitUntil { !has("Your changes are lost.") }
        assertEquals("CONFIRM", alert.navController.currentBackStackEntry!!.savedStateHandle.get<String>("leave"))
    }

    /** A link that the app config adds to More opens in the in-app browser. */
    @Test
    fun aMoreLinkOpensInTheInAppBrowser() {
        signIn("ann@example.com", "Ann", "Lee")
        openMore()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Help"))
        click("Help")
        var url: String? = null
        waitUntil {
            scenario!!.onActivity { url = webView(it.window.decorView)?.let { web -> shadowOf(web).lastLoadedUrl } }
            url != null
        }
        assertEquals("https://neveralone.local/help", url)
    }

    /** What the app records is sent in a batch (on the app's timer) and stored by the server. */
    @Test
    fun analyticsReachTheServer() {
        val ann = signIn("ann@example.com", "Ann", "Lee")
        launch()
        // The app saves its queue every 5 s and sends a batch each minute on timers; each wait here does both.
        waitUntil { AppCommonApplication.batchAnalyticsManager.forceSave(true, true); analytics(ann) > 0 }
    }

    /** With the permission granted, the start asks the device for its location; the next account update carries the fix. */
    @Test
    @Config(shadows = [ShadowLocationServices::class])
    fun theDeviceLocationGoesWithTheAccountUpdate() {
        val ann = signIn("ann@example.com", "Ann", "Lee")
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openAccountSettings()
        phoneField().performTextInput("2025550143")
        click(text(R.string.save))
        waitUntil { profile(ann).toString().contains("2025550143") }
        val info = profile(ann).getAsJsonObject("profileInfo")
        assertEquals(ShadowLocationServices.LATITUDE, info.get("latitude").asDouble, 1e-6)
        assertEquals(ShadowLocationServices.LONGITUDE, info.get("longitude").asDouble, 1e-6)
    }

    // region helpers

    /**
     * Bob sends the signed-in Ann a notification with this message and link; the app starts and its app bar's count
     * opens the notification list. Returns Ann's account id.
     */
    private fun openNotificationList(message: String, link: String): Long {
        val bob = account("bob@example.com", "Bob", "Ray")
        val ann = signIn("ann@example.com", "Ann", "Lee")
        api("/notification/custom", "accountId" to bob, "receiverAccountIds" to ann, "customMessage" to message,
            "deepLinkURI" to link)
        launch()
        click("1")
        return ann
    }

    /** The app bar's live stream button: an icon without a label, beside the profile icon. */
    private fun liveButton(): SemanticsNode? {
        val profile = compose.onAllNodes(hasContentDescription("Profile Icon")).fetchSemanticsNodes().firstOrNull()?.boundsInRoot
            ?: return null
        return compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
            it.boundsInRoot.left >= profile.right && it.boundsInRoot.top < profile.bottom && it.boundsInRoot.bottom > profile.top
        }.minByOrNull { it.boundsInRoot.left }
    }

    private fun clickNode(node: SemanticsNode) {
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
        compose.waitForIdle()
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun phoneField() = compose.onAllNodes(hasSetTextAction()).onLast()

    private fun link(uri: String) = Intent().putExtra(Constants.EXTRA_ALTAZO_DEEP_LINK_URI_STRING, uri)

    /** Opens More, then its account settings. */
    private fun openAccountSettings() {
        openMore()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text(R.string.account_settings)))
        click(text(R.string.account_settings))
        waitFor(text(R.string.contact_phone_number))
    }

    private fun openMore() {
        launch()
        compose.onAllNodesWithText(text(R.string.more))[0].performClick()
        waitFor(text(R.string.people)) // the tiles the app config turns on have loaded
    }

    /** The server's count of the account's unread notifications. */
    private fun unread(id: Long) =
        api("/notification/search", "accountId" to id, "returnReadMessages" to false, "markAsRead" to false).get("count").asInt

    /** How many analytics the server holds (an empty batch answers the total). */
    private fun analytics(id: Long) = api("/analytics/usage/batch", "accountId" to id, "data" to "[]").get("countTotal").asInt

    /** The server's profile of an account, as its owner sees it. */
    private fun profile(id: Long) = api("/account/profile/get", "accountId" to id, "connectionAccountId" to id)

    // endregion
}
