/*
 * Checks the SDK's account calls under Robolectric against one StubServer that the class shares,
 * started before the first test and stopped after the last. Each test gets its API through
 * altazo(), which initializes the instance from Altazo.getInstance with a single server entry, so
 * its calls go to that host. The tests cover a round trip through the server, a call the SDK
 * refuses before sending, a refusal from the server and a host that does not answer.
 */
package com.altazo.sdk

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.stubserver.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SDK as the app calls it (AppCommonApplication's initialize bundle, then altazo.api()), against stubs/altazo-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AltazoSdkTest {
    companion object {
        private lateinit var server: StubServer

        /**
         * Port 0 is passed, and the tests read the address back through baseUrl, so no fixed port
         * is assumed.
         */
        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * Initialize runs on every call to this helper, so passing another host points the same
     * instance somewhere else for the calls that follow.
     */
    private fun altazo(host: String = server.baseUrl()): Altazo = Altazo.getInstance().apply {
        initialize(ApplicationProvider.getApplicationContext(), Bundle().apply {
            // The entry's name must match Current_Server_Name below, and its app key is the one
            // the stub server's accounts use in the other tests.
            putParcelableArrayList("Server_List", arrayListOf(ServerInfo("DefaultServer", host, "neveralone-local", "neveralone-local-secret")))
            putString("Current_Server_Name", "DefaultServer")
            putFloat("Api_Version", 3.18f)
            putString("App_Version", "1.0 (12)")
        })
    }

    @Test
    fun createsAnAccountAndReadsItsProfileBack() {
        val api = altazo().api().accountApi()
        val created = api.createAccount(mutableMapOf<String, Any>(
            "username" to "sdk.user@example.com", "password" to "secret1", "emailAddress" to "sdk.user@example.com",
            "firstName" to "Sdk", "appKey" to "neveralone-local")).executeSynchronously()
        // The server's message becomes the failure text, so a refused sign-up shows why it failed.
        assertTrue(created.message, created.isValid)

        // The call object is kept because its status is read apart from the response it returns.
        val call = api.getProfile(mutableMapOf<String, Any>("accountId" to created.accountId, "appKey" to "neveralone-local"))
        val profile = call.executeSynchronously()
        assertEquals(AltazoApiCall.Status.Valid, call.status)
        assertEquals(created.accountId, profile.profileInfo.accountId)
        assertEquals("Sdk", profile.profileInfo.contact.firstName)
    }

    @Test
    fun refusesACallWithoutItsRequiredParamBeforeSendingIt() {
        // The empty map lacks accountId, so the call ends with status Error and code 1002. The
        // stub server also answers a missing parameter with 1002 (see ProtocolTest).
        val call = altazo().api().accountApi().getProfile(mutableMapOf<String, Any>())
        val response = call.executeSynchronously()
        assertEquals(AltazoApiCall.Status.Error, call.status)
        assertFalse(response.isValid)
        assertEquals("1002", response.errorCode)
    }

    @Test
    fun serverRefusalAndUnreachableServerComeBackAsInvalidResponses() {
        val wrong = altazo().api().accountApi().login(mutableMapOf<String, Any>(
            "username" to "nobody@example.com", "password" to "nope", "appKey" to "neveralone-local")).executeSynchronously()
        assertFalse(wrong.isValid)
        // Code 1005 is the server's answer for a wrong username or password, as in AccountsTest.
        assertEquals("1005", wrong.errorCode)

        // Nothing is expected to answer on port 1 of the loopback address. The failure comes back
        // as an invalid response with status Error instead of an exception.
        val call = altazo("http://127.0.0.1:1/").api().accountApi().getProfile(mutableMapOf<String, Any>("accountId" to 1L))
        val unreachable = call.executeSynchronously()
        assertEquals(AltazoApiCall.Status.Error, call.status)
        assertFalse(unreachable.isValid)
    }
}
