/*
 * Shares one stub server and one activity scenario between setup, test and teardown: the server
 * starts before the test on the port parsed from the host setting, the test launches the activity,
 * and teardown closes the activity before stopping the server. Screenshots are drawn from the
 * activity's window and written as PNG files.
 */
package com.altazo.neveralone

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.altazo.neveralone.activity.MainActivity
import com.altazo.stubserver.StubServer
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android does (the manifest's NeverAloneApplication, then MainActivity from the launcher intent)
 * against stubs/altazo-server on the port the app's settings name, and saves a screenshot of each screen it reaches
 * under target/screens/. This is also the README's start command: `mvn -B test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    /**
     * Left unset until the test launches the activity, so stopServer would throw if a test ended
     * before launching.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startServer() {
        val context = ApplicationProvider.getApplicationContext<NeverAloneApplication>()
        // Uri.port is -1 when the host string names no port.
        server = StubServer.start(Uri.parse(context.getString(R.string.altazo_host)).port)
    }

    @After
    fun stopServer() {
        scenario.close()
        server.stop()
    }

    @Test
    fun aSignedOutUserGoesFromSplashToLanding() {
        val context = ApplicationProvider.getApplicationContext<NeverAloneApplication>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        scenario = ActivityScenario.launch(launcher)
        screenshot("1-splash")

        val signUp = context.getString(R.string.sign_up)
        // Polls for up to 15 seconds until at least one node shows the sign-up text, and fails the
        // test with a timeout otherwise.
        compose.waitUntil(15_000) { compose.onAllNodesWithText(signUp).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(signUp).assertIsDisplayed()
        screenshot("2-landing")
    }

    private fun screenshot(name: String) {
        // Lets composition settle so the drawing shows the current frame.
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val root = activity.window.decorView.rootView
            // A decor view with zero width or height would make createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // With no app.outDir property, "1-splash" is written to target/screens/1-splash.png.
            val out = File(System.getProperty("app.outDir", "target"), "screens/$name.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
