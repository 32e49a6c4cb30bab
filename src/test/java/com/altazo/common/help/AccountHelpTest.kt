/*
 * Signs an account up through AccountClient against the stub server and follows AccountHelp's
 * signed-in state across simulated restarts. It then checks how UserClient and processCall report
 * calls that get no usable answer. Each altazo() call re-initialises the instance, so the host
 * passed last decides where later calls go.
 */
package com.altazo.common.help

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.network.UserClient
import com.altazo.common.compose.ComposeApplication
import com.altazo.sdk.Altazo
import com.altazo.sdk.ServerInfo
import com.altazo.sdk.interfaces.IOnPreBackgroundExecute
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.stubserver.StubServer
import kotlinx.coroutines.runBlocking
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

/**
 * The signed-in account that every job reads (AccountHelp, kept in the preferences of the
 * application that ComposeApplication registers) and the clients' failure rule (IClient.processCall),
 * against stubs/altazo-server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComposeApplication::class)
class AccountHelpTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun altazo(host: String = server.baseUrl()): Altazo = Altazo.getInstance().apply {
        initialize(app, Bundle().apply {
            putParcelableArrayList("Server_List", arrayListOf(ServerInfo("DefaultServer", host, "neveralone-local", "neveralone-local-secret")))
            putString("Current_Server_Name", "DefaultServer")
            putFloat("Api_Version", 3.18f)
            putString("App_Version", "1.0 (12)")
        })
    }

    /** What a new process sees: AccountHelp's memory gone, its preferences kept. */
    private fun restart() = listOf("sProfile" to null, "sLoaded" to false).forEach { (name, value) ->
        AccountHelp::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    @Test
    fun signUpSignsInUntilSignOutAcrossRestarts() = runBlocking {
        val altazo = altazo()
        val client = AccountClient(altazo, app, UserClient(altazo))
        assertTrue(client.performCreateAccount(email = "help.user@example.com", password = "secret1", assetId = null).success)
        // Creating the account also signs it in; the !! fails the test if no id was stored.
        val accountId = AccountHelp.accountId()!!
        assertTrue(AccountHelp.isSignedIn())

        // After the static fields are cleared, the id and profile must come back from preferences.
        restart()
        assertEquals(accountId, AccountHelp.accountId())
        assertEquals("help.user@example.com", AccountHelp.profile().profileInfo.contact.contactInfo.emailAddress)
        // DefaultLoggedInUserProvider reports the same signed-in account id.
        assertEquals(accountId, DefaultLoggedInUserProvider().loggedInUser.id)

        // After removeSignedInStatus(true) and a restart, no profile is reloaded and accountIdSafe
        // falls back to -1.
        AccountHelp.removeSignedInStatus(true)
        assertTrue(AccountHelp.isSignedOut())
        restart()
        assertNull(AccountHelp.profile())
        assertEquals(-1L, AccountHelp.accountIdSafe())
    }

    @Test
    fun failedCallsReachTheCallerAsInvalidResponsesOfItsClass() = runBlocking {
        // Port 1 on the local host is expected to refuse the connection, so getProfile fails at
        // the transport.
        val unreachable = UserClient(altazo("http://127.0.0.1:1/"))
        val profile: ProfileResponse = unreachable.getProfile(accountId = 1L)
        assertFalse(profile.isValid)
        // A transport failure still returns a ProfileResponse, marked invalid with error code "0".
        assertEquals("0", profile.errorCode)

        // altazo() with its default host points the instance back at the stub server.
        val client = UserClient(altazo())
        // A pre-execute hook that returns false leaves the call with no response.
        val cancelled = altazo().api().accountApi().getProfile(mutableMapOf<String, Any>("accountId" to 1L))
            .onPreBackgroundExecute(IOnPreBackgroundExecute { _, _ -> false })
        // processCall builds the caller's response class from the constructor reference; here that
        // gives an empty, invalid ProfileResponse with the message "No response".
        val empty = client.processCall(cancelled, ::ProfileResponse)
        assertFalse(empty.isValid)
        assertEquals("No response", empty.message)
    }
}
