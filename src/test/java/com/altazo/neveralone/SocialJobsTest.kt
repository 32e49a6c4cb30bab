package com.altazo.neveralone

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import com.altazo.app_common.Utility
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The social jobs from the app's start (MainActivity from the launcher intent) against stubs/altazo-server
 * on the port the app's settings name: a signed-in user goes through More, People, a profile and a conversation, and
 * the test checks what the screens show and what the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialJobsTest : JobsTest(ignoreCase = true, touch = true) {
    /** Lets the main looper's clock move on, so the app's delays and timers run out. */
    override fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** More, People lists the app's other users from the server, not the signed-in user. */
    @Test
    fun peopleListsTheOtherUsers() {
        account("bob@example.com", "Bob", "Ray")
        account("cy@example.com", "Cy", "Dale")
        signIn("ann@example.com", "Ann", "Lee")
        openPeople()
        waitUntil { has("Bob Ray") && has("Cy Dale") }
        assertFalse(has("Ann Lee"))
        // Typing a name lists only the matching user, and the list stays so once every load is done.
        compose.onNode(hasSetTextAction()).performTextInput("Cy")
        waitUntil { has("Cy Dale") && !has("Bob Ray") }
        repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); compose.waitForIdle() }
        waitUntil { has("Cy Dale") } // waits out a redraw of the list still under way
        assertFalse(has("Bob Ray"))
    }

    /**
     * From a user's profile, follow, unfollow and ask for friendship: the buttons change and the server holds each.
     * Once they are friends, the profile's options flag and block the user on the server.
     */
    @Test
    fun followFriendFlagAndBlockAUserFromTheirProfile() {
        val bob = account("bob@example.com", "Bob", "Ray")
        val ann = signIn("ann@example.com", "Ann", "Lee")
        openProfile("Bob Ray")
        click("FOLLOW")
        waitUntil { connection(ann, bob)?.get("isFollowing")?.asBoolean == true }
        waitUntil { rows("FOLLOWING") == 1 } // the button has turned (the stat below it bears the same name)
        click(text(R.string.following))
        waitUntil { connection(ann, bob)?.get("isFollowing")?.asBoolean == false }
        waitFor("FOLLOW")
        click(text(R.string.friend_state_unfriended))
        waitFor(text(R.string.friend_state_pending))
        waitUntil { connection(ann, bob)?.get("isFriendRequested")?.asBoolean == true }
        api("/consumer/friend/accept", "accountId" to bob, "friendAccountId" to ann)
        pressBack()
        click("Bob Ray")
        profileOption(text(R.string.flag))
        waitUntil { api("/flag/get", "accountId" to ann, "flagableType" to "ACCOUNT", "flagableId" to bob).get("valid").asBoolean }
        profileOption(text(R.string.block))
        waitUntil { connection(ann, bob)?.get("isBlocked")?.asBoolean == true }
    }

    /** Message on a profile opens a conversation; what is sent shows there and the chat is then listed by the other member. */
    @Test
    fun messageAUserFromTheirProfile() {
        val bob = account("bob@example.com", "Bob", "Ray")
        val ann = signIn("ann@example.com", "Ann", "Lee")
        openProfile("Bob Ray")
        click(text(R.string.message))
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Hi Bob")
        compose.onNodeWithContentDescription(text(R.string.send)).performClick()
        waitFor("Hi Bob")
        repeat(3) { pressBack() }
        click(text(R.string.chat))
        // The list names a one-on-one chat by the other member and shows its last message.
        waitUntil { has("Bob Ray") && has("Hi Bob") }
        click("Bob Ray")
        waitUntil { has(hasContentDescription(text(R.string.send))) && has("Hi Bob") }
    }

    /** A friend request from another user shows under Pending in one's friends list; Accept makes them friends. */
    @Test
    fun acceptAFriendRequestFromTheFriendsList() {
        val (bob, ann) = pendingRequestFromBob()
        click(text(R.string.accept))
        waitUntil { connection(ann, bob)?.get("isFriend")?.asBoolean == true }
        click(text(R.string.friend_state_friended))
        waitFor("Bob Ray")
    }

    /** Accepting a request its sender has since withdrawn is refused by the server, and the app says so. */
    @Test
    fun acceptingAWithdrawnRequestShowsAnError() {
        val (bob, ann) = pendingRequestFromBob()
        waitFor("Bob Ray")
        api("/consumer/friend/reject", "accountId" to bob, "friendAccountId" to ann)
        click(text(R.string.accept))
        waitFor(text(R.string.unexpected_error_occurred))
        waitFor(context.getString(R.string.failed_to_accept_friendship_request_thing_format, "Bob Ray"))
        assertFalse(connection(ann, bob)!!.get("isFriend").asBoolean)
    }

    /** The profile's edit button opens the editor; an empty first name is refused, a new last name is saved. */
    @Test
    fun editOneselfsProfile() {
        val ann = signIn("ann@example.com", "Ann", "Lee")
        openOwnProfile()
        compose.onNodeWithContentDescription("").performClick()
        waitFor(text(R.string.first_name))
        compose.onNode(hasSetTextAction() and hasText("Ann")).performTextClearance()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text(R.string.save), ignoreCase = true))
        click(text(R.string.save))
        waitFor(text(R.string.errors_profile_first_name_empty))
        click(text(R.string.ok))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text(R.string.first_name)))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Anna")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text(R.string.save), ignoreCase = true))
        click(text(R.string.save))
        waitUntil { profile(ann).getAsJsonObject("profileInfo").getAsJsonObject("contact").get("firstName").asString == "Anna" }
    }

    /** The editor's interests screen shows a user's two interests as picked; one unpicked, Done leaves the other. */
    @Test
    fun anInterestIsTakenAwayInTheProfileEditor() {
        val ann = completeAccount("ann@example.com", "ann", "audienceIdsToAdd=9001,9003", first = "Ann", last = "Lee")
        logIn("ann@example.com")
        openOwnProfile()
        compose.onNodeWithContentDescription("").performClick()
        scrollTo(text(R.string.edit_profile_selected_interests_count_format, "2"))
        click(text(R.string.edit_profile_selected_interests_count_format, "2"))
        // A picked interest's button reads its name and a space.
        waitUntil { has("Music ") && has("Hiking ") }
        click("Music ")
        waitFor("Music")
        click(text(R.string.select_interests_done_button_text))
        waitUntil { profile(ann).get("audienceIds").asString == "9003" }
    }

    /** A member writes a text post from the group's Post button; the server holds it; the feed opens its detail. */
    @Test
    fun writeATextPostInAGroup() {
        val ann = signIn("ann@example.com", "Ann", "Lee")
        group(ann, "Walkers")
        launch()
        click("Group")
        click("Walkers")
        waitUntil { has("POST") }
        click("POST")
        waitFor(text(R.string.whats_new))
        compose.onNode(hasSetTextAction()).performTextInput("A walk by the river")
        click(text(R.string.create_post_post_button))
        waitUntil { posts(ann).size() == 1 }
        assertEquals("A walk by the river", posts(ann)[0].asJsonObject.get("description").asString)
        openPostFromTheFeed("A walk by the river")
        waitFor(text(R.string.comments))
    }

    /** One's own profile shows its tab row, and its POSTS tab turns the profile's pages to the posts. */
    @Test
    fun theProfilesPostsTabCanBeOpened() {
        signIn("ann@example.com", "Ann", "Lee")
        openOwnProfile()
        click("POSTS")
        waitUntil { has(hasText("POSTS") and isSelected()) }
    }

    /**
     * On a post's detail a comment is written, edited and deleted by its author, and another user's comment is
     * flagged; the server holds each step.
     */
    @Test
    fun writeEditDeleteAndFlagComments() {
        val bob = account("bob@example.com", "Bob", "Ray")
        val ann = signIn("ann@example.com", "Ann", "Lee")
        val post = api("/consumer/album/add", "accountId" to bob, "title" to "Bob posted", "albumType" to "textpost",
            "description" to "Sunny today", "visibility" to "PUBLIC", "publicRead" to true).get("albumId").asLong
        val first = api("/note/create", "accountId" to bob, "notableType" to "ALBUM", "notableId" to post,
            "comment" to "First!").get("noteId").asLong
        openPostFromTheFeed("Sunny today")
        waitFor(text(R.string.comments))
        compose.onNode(hasSetTextAction()).performTextInput("Nice walk")
        click(text(R.string.send))
        waitUntil { comments(ann, post).contains("Nice walk") }
        commentOptions("Nice walk")
        click(text(R.string.edit_comment))
        waitUntil { compose.onAllNodes(hasSetTextAction() and hasText("Nice walk")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Nice walk indeed")
        click(text(R.string.send))
        waitUntil { comments(ann, post) == listOf("Nice walk indeed", "First!") }
        waitUntil { has("Nice walk indeed") } // the list has reloaded after the edit
        commentOptions("First!")
        click(text(R.string.flag_comment))
        waitUntil { api("/flag/get", "accountId" to ann, "flagableType" to "NOTE", "flagableId" to first).get("valid").asBoolean }
        commentOptions("Nice walk indeed")
        click(text(R.string.delete_comment))
        waitUntil { comments(ann, post) == listOf("First!") }
        waitUntil { !has("Nice walk indeed") && has("First!") }
    }

    /** A public group owned by owner, made as the app's GroupClient makes one: its audience, then its album. */
    private fun group(owner: Long, title: String): Long {
        val audience = api("/audience/create", "accountId" to owner, "name" to title, "audienceType" to "GROUP")
            .getAsJsonObject("item").get("id").asLong
        return api("/consumer/album/add", "accountId" to owner, "title" to title, "albumType" to "group",
            "visibility" to "PUBLIC", "publicRead" to true, "publicWrite" to true, "audienceIds" to audience,
            "metaData" to "{\"groupAudienceId\":$audience}").get("albumId").asLong
    }

    // region helpers

    /** Launches the app and opens More, then People. */
    private fun openPeople() {
        launch()
        compose.onAllNodesWithText(text(R.string.more))[0].performClick()
        click(text(R.string.people))
    }

    /** Launches the app and opens one's own profile from the app bar. */
    private fun openOwnProfile() {
        launch()
        compose.onNodeWithContentDescription("Profile Icon").performClick()
        waitFor(text(R.string.no_rank))
    }

    /** Opens a user's profile from People and waits until it has loaded (its rank row shows). */
    private fun openProfile(name: String) {
        openPeople()
        click(name)
        waitFor(text(R.string.no_rank))
    }

    /** Launches the app twice (the second launch opens on the feed the stored config names) and opens a post. */
    private fun openPostFromTheFeed(text: String) {
        scenario?.close()
        launch()
        waitUntil { runBlocking { Utility.getSettingsDataStore(context).data.first().homeTabItemName.isNotEmpty() } }
        scenario!!.close()
        launch()
        click("Home")
        click(text)
    }

    /** Opens the profile's options (its overflow button, shown to friends) and taps one. */
    private fun profileOption(option: String) {
        waitUntil { has(hasContentDescription(text(R.string.more)) and hasClickAction()) }
        compose.onNode(hasContentDescription(text(R.string.more)) and hasClickAction()).performClick()
        click(option)
    }

    /** Opens the options of the comment whose text this is (its overflow button). */
    private fun commentOptions(comment: String) {
        val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            hasAnySibling(hasText(comment, substring = true))
        // The comment input bar covers the list's lower rows on this small screen, so the button is pressed directly,
        // again until it is there (the list may reload between a look and the press).
        waitUntil { runCatching { compose.onNode(button).performSemanticsAction(SemanticsActions.OnClick) }.isSuccess }
        compose.waitForIdle()
    }

    /** The texts of a post's comments, as the server lists them to viewer. */
    private fun comments(viewer: Long, post: Long) =
        api("/note/search", "accountId" to viewer, "notableType" to "ALBUM", "notableId" to post)
            .getAsJsonArray("items").map { it.asJsonObject.get("comment").asString }

    /** The text posts an account owns, as the server lists them to it. */
    private fun posts(owner: Long) =
        api("/album/search", "accountId" to owner, "ownerId" to owner, "albumType" to "textpost").getAsJsonArray("items")

    /** The server's profile of an account, as its owner sees it. */
    private fun profile(id: Long) = api("/account/profile/get", "accountId" to id, "connectionAccountId" to id)

    /** Bob asks Ann, who is signed in, to be friends; Ann opens her friends list's Pending. Answers (bob, ann). */
    private fun pendingRequestFromBob(): Pair<Long, Long> {
        val bob = account("bob@example.com", "Bob", "Ray")
        val ann = signIn("ann@example.com", "Ann", "Lee")
        api("/consumer/friend/request", "accountId" to bob, "friendAccountId" to ann)
        openOwnProfile()
        compose.onNode(hasText(text(R.string.user_friends_count_title)) and hasClickAction()).performClick()
        click(text(R.string.friend_state_pending))
        return bob to ann
    }

    /** The server's view of owner's connection to target, or null. */
    private fun connection(owner: Long, target: Long): JsonObject? =
        api("/consumer/connection/get", "accountId" to owner, "connectionAccountId" to target)
            .getAsJsonArray("items").firstOrNull()?.asJsonObject

    // endregion
}
