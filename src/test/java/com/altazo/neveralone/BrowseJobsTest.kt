package com.altazo.neveralone

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.performSemanticsAction
import com.altazo.app_common.Utility
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The main shell, home, browse lists, feed, content detail and topics, each from the app's start
 * (a signed-in user, then MainActivity from the launcher intent) against stubs/altazo-server on
 * the port the app's settings name. The owner (account 1, seeded) and other users make content
 * through the server's API.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest : JobsTest() {
    private val owner = 1L

    override val timeout = 60_000L

    /** Lets the main looper's clock run on, as time passes on a device. */
    override fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /** The app bar's badge counts unread notifications, and the refresh timer updates it. */
    @Test
    fun mainShellCountsUnreadNotifications() {
        val ann = signIn("ann@example.com")
        val bob = account("bob@example.com")
        api("/consumer/friend/request", "accountId" to bob, "connectionAccountId" to ann)
        launch()
        waitUntil { has(hasText("1") and hasClickAction()) }

        api("/consumer/follow/request", "accountId" to bob, "connectionAccountId" to ann)
        waitUntil {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            has(hasText("2") and hasClickAction())
        }
    }

    /**
     * The home tab shows what the saved app config names (the first start saves it): the feed, where
     * another user's public post shows with its author and is liked from there.
     */
    @Test
    fun homeOpensOnTheTabTheConfigNames() {
        val ann = signIn("ann@example.com")
        val post = album("Bob posted", "textpost", account("bob@example.com"), "description" to "Lovely walk today")
        launch()
        relaunch()
        waitUntil { has(hasText("Home") and isSelected()) }
        waitFor("FEED")
        waitFor("Lovely walk today")
        waitFor("bob Lee")
        click("0")
        waitUntil { albumOf(ann, post).get("likeCount").asInt == 1 }
    }

    /** The group and news tabs list their own album types. */
    @Test
    fun browseTabsListTheirContent() {
        group("Hikers")
        album("Big news", "news")
        signIn("ann@example.com")
        launch()
        click("Group")
        waitFor("Hikers")
        click(text(R.string.news_home))
        waitFor("Big news")
        assertTrue(!has(hasText("Hikers")))
    }

    /** A group's detail joins the group, likes, favorites and rates it; the server holds each. */
    @Test
    fun groupDetailJoinsLikesFavoritesAndRates() {
        val hikers = group("Hikers")
        val ann = signIn("ann@example.com")
        launch()
        click("Group")
        click("Hikers")
        click(text(R.string.join).uppercase())
        waitUntil { albumOf(ann, hikers).get("albumMember").asBoolean }
        val counts = hasText("0") and hasClickAction()
        waitUntil { has(counts) }
        compose.onAllNodes(counts)[0].performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { albumOf(ann, hikers).get("likeCount").asInt == 1 }
        compose.onAllNodes(counts).let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { albumOf(ann, hikers).get("favorite").asBoolean }
        assertEquals(2, albumOf(ann, hikers).get("userCount").asInt)
        click(text(R.string.rating_count_format, "0"))
        waitFor(text(R.string.menu_action_done))
        compose.onAllNodes(hasContentDescription("Star") and hasClickAction())[3].performSemanticsAction(SemanticsActions.OnClick)
        click(text(R.string.menu_action_done))
        waitUntil { albumOf(ann, hikers).get("userRating")?.isJsonObject == true }
        assertEquals(4, albumOf(ann, hikers).get("ratingAverage").asInt)
    }

    /** A topic category opened from the topics list shows the topics its metadata names. */
    @Test
    fun topicCategoryListsItsTopics() {
        val topic = album("First steps", "topic")
        album("Walking course", "topic_category", owner, "metaData" to "{\"albumIds\":\"$topic\"}")
        signIn("ann@example.com")
        launch()
        click(text(R.string.more))
        scrollTo(text(R.string.topics))
        click(text(R.string.topics))
        click("Walking course")
        scrollTo("First steps")
    }

    // region helpers

    private fun albumOf(viewer: Long, album: Long) = api("/consumer/album/get", "accountId" to viewer, "albumId" to album)

    /** An account with a name and a handle, as onboarding leaves it. */
    private fun account(email: String): Long {
        val id = api("/account/create", "username" to email, "password" to "secret1", "emailAddress" to email,
            "firstName" to email.substringBefore('@'), "lastName" to "Lee", "appKey" to "neveralone-local")
            .get("accountId").asLong
        val handle = api("/audience/create", "accountId" to id, "name" to email.substringBefore('@'),
            "audienceType" to "USER_MENTION", "visibility" to "PUBLIC").getAsJsonObject("item").get("id").asLong
        api("/account/profile/update", "accountId" to id, "personalAudienceId" to handle)
        return id
    }

    /** A new account signed in the way the app's log-in does it (AccountClient.performLogin). */
    private fun signIn(email: String): Long {
        val id = account(email)
        logIn(email)
        return id
    }

    private fun album(title: String, type: String, by: Long = owner, vararg more: Pair<String, Any>): Long =
        api("/consumer/album/add", "accountId" to by, "title" to title, "albumType" to type, "visibility" to "PUBLIC",
            "publicRead" to true, *more).get("albumId").asLong

    /** A public group of the owner, made as GroupClient makes one: its audience, then its album. */
    private fun group(title: String): Long {
        val audience = api("/audience/create", "accountId" to owner, "name" to title, "audienceType" to "GROUP")
            .getAsJsonObject("item").get("id").asLong
        return album(title, "group", owner, "publicWrite" to true, "audienceIds" to audience,
            "metaData" to "{\"groupAudienceId\":$audience}")
    }

    /** Closes the app once main has saved the app config and finished loading, and opens it again from the launcher. */
    private fun relaunch() {
        waitUntil { runBlocking { Utility.getSettingsDataStore(context).data.first().homeTabItemName.isNotEmpty() } }
        waitUntil { !has(hasContentDescription("Refreshing")) }
        scenario!!.close()
        launch()
    }

    // endregion
}
