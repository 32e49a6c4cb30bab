package com.altazo.neveralone

import com.altazo.app_common.Utility
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home tab, its group and news tabs and the feed from a fresh install, several times: each run is an install of
 * its own (a new application with its own data directory, so no settings, databases or preferences), whose first
 * start shows the Browse rows on Home (no app config is saved yet) and whose next start the Feed that the saved
 * config names. One install in four once showed an empty Home.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class HomeStartsJobsTest(@Suppress("unused") private val install: Int) : JobsTest() {
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "install {0}")
        fun installs() = (1..6).map { arrayOf<Any>(it) }
    }

    override val timeout = 30_000L

    /** Lets the main looper's clock run on, as time passes on a device. */
    override fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /** Forgets the settings DataStore of the install before (its delegate keeps it in a static), as a new process does. */
    @Before
    fun freshInstall() {
        val delegate = Utility::class.java.getDeclaredField("settingsDataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }

    /** The first start lists the server's group on Home, and the start after shows the server's post on the Feed. */
    @Test
    fun homeListsTheServersContent() {
        val audience = api("/audience/create", "accountId" to 1, "name" to "Hikers", "audienceType" to "GROUP")
            .getAsJsonObject("item").get("id").asLong
        api("/consumer/album/add", "accountId" to 1, "title" to "Hikers", "albumType" to "group", "visibility" to "PUBLIC",
            "publicRead" to true, "audienceIds" to audience, "metaData" to "{\"groupAudienceId\":$audience}")
        api("/consumer/album/add", "accountId" to account("bob@example.com", "Bob", "Ray"), "title" to "Bob posted",
            "albumType" to "textpost", "visibility" to "PUBLIC", "publicRead" to true, "description" to "Lovely walk today")
        signIn("ann@example.com", "Ann", "Lee")
        launch()
        waitFor("Hikers")
        waitUntil { runBlocking { Utility.getSettingsDataStore(context).data.first().homeTabItemName.isNotEmpty() } }
        scenario!!.close()
        newProcess()
        launch()
        waitFor("Lovely walk today")
    }
}
