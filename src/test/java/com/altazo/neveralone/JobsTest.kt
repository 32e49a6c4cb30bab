package com.altazo.neveralone

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.network.UserClient
import com.altazo.common.help.AccountHelp
import com.altazo.neveralone.activity.MainActivity
import com.altazo.sdk.Altazo
import com.altazo.views.ui.main.MainViewModel
import com.altazo.stubserver.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TestRule

/**
 * The job tests' shared part: the app from its start (MainActivity from the launcher intent) against
 * stubs/altazo-server on the port the app's settings name, and the helpers that click, type and wait on its screens
 * and call the server's API. [effects] is where the compose rule resumes effects; [ignoreCase] is how texts match;
 * [touch] clicks by touch at a node's centre rather than by its click action.
 */
abstract class JobsTest(
    private val effects: CoroutineContext = EmptyCoroutineContext,
    private val ignoreCase: Boolean = false,
    private val touch: Boolean = false,
) {
    /** Makes each test's compose rule, resuming effects where [effectContext] says for that test. */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val rule = TestRule { base, test ->
        compose = createEmptyComposeRule(effectContext(test.methodName))
        compose.apply(base, test)
    }
    protected lateinit var compose: ComposeTestRule

    protected lateinit var server: StubServer
    protected var scenario: ActivityScenario<MainActivity>? = null
    protected val context = ApplicationProvider.getApplicationContext<NeverAloneApplication>()

    /** How long a wait lasts, in ms. */
    protected open val timeout = 15_000L

    /** Where this test's compose rule resumes effects (by default [effects]). */
    protected open fun effectContext(method: String) = effects

    /** Runs before each check of a wait's condition (a class lets the main looper run here). */
    protected open fun idle() {}

    @Before
    fun startServer() {
        server = StubServer.start(Uri.parse(context.getString(R.string.altazo_host)).port)
        newProcess()
    }

    /** Stops the test clock first: the closing rule waits for compose to idle, which a running animation never lets it. */
    @After
    fun stopServer() {
        try {
            compose.mainClock.autoAdvance = false
            scenario?.close()
        } finally {
            server.stop()
        }
    }

    /** Forgets the signed-in profile that AccountHelp holds in memory (tests share one class loader). */
    protected fun newProcess() = listOf("sProfile" to null, "sLoaded" to false).forEach { (name, value) ->
        AccountHelp::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    /**
     * Launches the app from the launcher (with these extras) and waits for [screen]'s text, by default for its first
     * screen (landing, who-are-you or main).
     */
    protected fun launch(extras: Intent = Intent(), screen: String? = null) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras)
        scenario = ActivityScenario.launch(launcher)
        waitUntil { screen?.let { has(it) } ?: listOf(R.string.sign_up, R.string.more, R.string.first_name).any { has(text(it)) } }
    }

    protected fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    protected fun has(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring, ignoreCase).fetchSemanticsNodes().isNotEmpty()

    protected fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /** Waits for the condition; on a timeout prints what the screen shows. */
    protected fun waitUntil(condition: () -> Boolean) = try {
        compose.waitUntil(timeout) { idle(); condition() }
    } catch (e: Throwable) {
        System.err.println("TREE " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
        throw e
    }

    protected fun waitFor(id: Int) = waitFor(text(id))

    protected fun waitFor(text: String, substring: Boolean = false) = waitUntil { has(text, substring) }

    protected fun click(id: Int) = click(text(id))

    /** Waits for a clickable node with this text and clicks the first. */
    protected fun click(text: String) {
        val clickable = hasText(text, ignoreCase = ignoreCase) and hasClickAction()
        waitUntil { has(clickable) }
        compose.onAllNodes(clickable)[0].let { if (touch) it.performClick() else it.performSemanticsAction(SemanticsActions.OnClick) }
        compose.waitForIdle()
    }

    protected fun type(labelId: Int, value: String) = type(text(labelId), value)

    protected open fun type(label: String, value: String) {
        waitFor(label)
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)
        compose.waitForIdle()
    }

    /** Waits for a dialog with this message and closes it with OK. */
    protected fun dismiss(message: String) {
        waitFor(message)
        click(R.string.ok)
        waitUntil { !has(message) }
    }

    /** Scrolls the list that holds this text until its row is composed (lazy lists compose what shows). */
    protected fun scrollTo(text: String) = waitUntil {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
    }

    /** How many nodes show these texts (each whole). */
    protected fun rows(vararg texts: String) =
        compose.onAllNodes(texts.map { hasText(it, substring = false) }.reduce { a, b -> a and b }).fetchSemanticsNodes().size

    protected fun pressBack() {
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** Signs in through the app's own client, as its log-in does (AccountClient.performLogin). */
    protected fun logIn(email: String) {
        val altazo = Altazo.getInstance()
        check(runBlocking { AccountClient(altazo, context, UserClient(altazo)).performLogin(email, "secret1") })
    }

    /**
     * Makes, through the server's API, an account whose profile needs no onboarding (password "secret1"); [profile]
     * goes with its profile update, [role] (if given) with its creation.
     */
    protected fun completeAccount(email: String, handle: String, vararg profile: String, first: String = "First",
                                  last: String = "Last", role: String? = null): Long {
        val id = api("/account/create", "username=$email", "password=secret1", "emailAddress=$email",
            "firstName=$first", "lastName=$last", "appKey=neveralone-local", *listOfNotNull(role?.let { "role=$it" })
                .toTypedArray()).get("accountId").asLong
        val audience = api("/audience/create", "accountId=$id", "name=$handle", "uniqueName=true",
            "audienceType=user_mention").getAsJsonObject("item").get("id").asLong
        api("/account/profile/update", "accountId=$id", "personalAudienceId=$audience", *profile)
        return id
    }

    /** An account with a name and a handle (a complete profile), made on the server. */
    protected fun account(email: String, first: String, last: String) =
        completeAccount(email, email.substringBefore('@'), first = first, last = last)

    /** Such an account, signed in as the app's log-in does (AccountClient.performLogin). */
    protected fun signIn(email: String, first: String, last: String): Long {
        val id = account(email, first, last)
        logIn(email)
        return id
    }

    /** Opens More and taps one of its grid's items, scrolled into view. */
    protected fun openFromMore(id: Int) {
        click(R.string.more)
        scrollTo(text(id))
        click(id)
    }

    /** Posts a form ("key=value" each) to the server's API the way the SDK does, and answers its JSON. */
    protected fun api(path: String, vararg pairs: String): JsonObject {
        val c = URL(server.baseUrl() + "api/3.18" + path).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(pairs.joinToString("&") {
                val (k, v) = it.split("=", limit = 2)
                URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
            }.toByteArray())
        }
        return c.inputStream.use { JsonParser.parseString(String(it.readAllBytes())).asJsonObject }
    }

    protected fun api(path: String, vararg pairs: Pair<String, Any>) =
        api(path, *pairs.map { (k, v) -> "$k=$v" }.toTypedArray())

    /** The MainViewModel that the main screen's back stack entry holds (the activity's navigation keeps it). */
    @Suppress("UNCHECKED_CAST", "RestrictedApi")
    protected fun mainViewModel(activity: MainActivity): MainViewModel {
        val owners = activity.viewModelStore.let { store -> store.keys().map { store[it]!! } }
            .filter { it.javaClass.simpleName == "NavControllerViewModel" }
        return owners.flatMap { nav ->
            (nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>)
                .values.flatMap { store -> store.keys().map { store[it] } }
        }.filterIsInstance<MainViewModel>().first()
    }
}
