/*
 * Checks MainViewModel's notification badge against the class-wide stub server. The signed-up user
 * refreshes with nothing pending and expects the count text "0" with no badge. Two other accounts
 * then each send that user a connection request through the API. A second refresh must show "2"
 * with the badge on. The count is compared as text, so any other formatting of the number would
 * fail.
 */
package com.altazo.views.ui.main

import androidx.lifecycle.SavedStateHandle
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.stubserver.StubServer
import com.altazo.views.AppUnderTest
import com.altazo.views.ViewsTestApplication
import com.altazo.views.awaitMain
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main shell's notification badge, refreshed from the user's unread notifications on stubs/altazo-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewsTestApplication::class)
class MainViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app = AppUnderTest(server)

    @After fun close() = app.close()

    @Test
    fun refreshShowsTheUnreadNotificationCountOnTheBadge() {
        val me = app.signUp("main.user@example.com")
        val vm = app.hold { MainViewModel(app.user, app.applicationRepository, app.notificationRepository, app.accountRepository,
            app.liveStreamRepository, app.dbHelper, SavedStateHandle(), app.app) }
        vm.initialBottomNavItem = BottomNavItem.Home
        // This first refresh sets the baseline before any request exists.
        vm.refresh()
        awaitMain { !vm.isRefreshing }
        assertEquals("0", vm.notificationCount)
        assertFalse(vm.showNotificationBadge)

        // Each address gets its own account from app.account, so the two requests come from
        // distinct senders. Each response must report isValid before the count is checked.
        listOf("first.friend@example.com", "second.friend@example.com").forEach {
            assertTrue(app.altazo.api().connectionApi().requestConnection(mutableMapOf<String, Any>(
                "accountId" to app.account(it), "friendAccountId" to me, "appKey" to "neveralone-local")).executeSynchronously().isValid)
        }
        // A second refresh is needed because the badge values do not change until refresh() reads
        // the new notifications.
        vm.refresh()
        awaitMain { !vm.isRefreshing }
        assertEquals("2", vm.notificationCount)
        assertTrue(vm.showNotificationBadge)
    }
}
