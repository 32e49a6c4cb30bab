/*
 * Drives a ConversationViewModel opened on a one-on-one chat that does not exist yet, against a
 * stub server that the whole class shares; each test gets its own AppUnderTest, closed after it.
 * The friend's id goes in as a JSON array and the title as a placeholder in saved state. A blank
 * message must not start sending, and a real one must. The stored messages and the friend's view
 * of the chat are then read back through the repository.
 */
package com.altazo.views.ui.chat

import androidx.lifecycle.SavedStateHandle
import com.altazo.stubserver.StubServer
import com.altazo.views.AppUnderTest
import com.altazo.views.ViewsTestApplication
import com.altazo.views.awaitMain
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import kotlinx.coroutines.runBlocking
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

/** A conversation opened from a profile's message button: the first message starts the one-on-one chat on stubs/altazo-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewsTestApplication::class)
class ConversationViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh app while the server
     * started in start() keeps running until stop().
     */
    private val app = AppUnderTest(server)

    @After fun close() = app.close()

    @Test
    fun theFirstMessageStartsTheChatThatBothSidesThenHold() {
        val friend = app.account("chat.friend@example.com")
        val me = app.signUp("chatter@example.com")
        val vm = app.hold { ConversationViewModel(app.chatRepository, app.contentRepository, app.applicationRepository, app.dbHelper,
            app.user, DefaultStringResourceProvider(app.app), app.app,
            SavedStateHandle(mapOf("user_ids_json" to "[$friend]", "placeholder_title" to "New chat"))) }
        // Sending is tried only after the title has come from saved state and no refresh is
        // running.
        awaitMain { vm.chatTitle == "New chat" && !vm.isRefreshing }
        // Whitespace-only text leaves isSendingMessage false at once, so no wait is needed before
        // the check.
        vm.sendMessage("   ")
        assertFalse(vm.isSendingMessage)

        vm.sendMessage("Hi there")
        assertTrue(vm.isSendingMessage)
        awaitMain { !vm.isSendingMessage && vm.hasLoadedOnce }
        assertTrue(vm.chat.isValid())
        assertEquals(listOf("Hi there"), runBlocking {
            app.chatRepository.fetchMessagesOrNull(accountId = me, chatId = vm.chatId, start = 0, limit = 10)?.map { it.comment }
        })
        // The lookup runs from the friend's side with the two accounts swapped, and it must find
        // the same chat id the sender got.
        assertEquals(vm.chatId, runBlocking { app.chatRepository.getOneOnOneChatOrInvalid(accountId = friend, otherAccountId = me).id })
    }
}
