package com.altazo.neveralone

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import com.altazo.common.help.AccountHelp
import com.altazo.neveralone.activity.MainActivity
import com.canhub.cropper.CropImage
import com.altazo.sdk.responses.ProfileResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The group, influencer, custom list and world jobs from the app's start (NeverAloneApplication, then MainActivity
 * from the launcher intent) against stubs/altazo-server on the port the app's settings name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupsListsWorldsJobsTest : JobsTest() {
    /** A group is created from the Groups tab; an empty name and a missing image show their messages. */
    @Test
    fun aGroupIsCreated() {
        val gil = startSignedIn("gil@example.com", "gil")
        click(R.string.group_home)
        clickDescribed("Create new Group")
        waitFor(text(R.string.create_group).uppercase())
        type("Description", "Weekend walks")
        click("SAVE")
        dismiss(text(R.string.errors_group_name_empty))
        type("Enter a group name", "Hikers")
        click("SAVE")
        dismiss(text(R.string.errors_group_image_empty))
        pickImage("Overlay")
        waitUntil { !hasDescribed("Overlay") }
        click("SAVE")
        waitUntil { !has(text(R.string.create_group).uppercase()) }
        assertEquals("Weekend walks", albums(gil, "group", "Hikers").single().asJsonObject.get("description").asString)
    }

    /** The owner edits a group from its page: a member is added and shows in the members list. */
    @Test
    fun aGroupGetsAMember() {
        val bob = completeAccount("bob@example.com", "bob")
        val gil = startSignedIn("gil@example.com", "gil")
        val hikers = group(gil, "Hikers")
        click(R.string.group_home)
        click("Hikers")
        clickDescribed("")
        waitFor(text(R.string.edit_group).uppercase())
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text(R.string.add_members)))
        click(R.string.add_members)
        waitFor("bob")
        val row = compose.onNode(hasText("bob") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        compose.onAllNodes(isToggleable()).fetchSemanticsNodes().single { it.boundsInRoot.center.y in row.top..row.bottom }
            .config[SemanticsActions.OnClick].action!!()
        click("DONE")
        click("SAVE")
        // The save waits three seconds on the main thread's clock for the server to catch up.
        waitUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); !has(text(R.string.edit_group).uppercase()) }
        val members = api("/permissions/search", "accountId=$gil", "permissionableId=$hikers", "connectionAccountId=$bob")
        assertEquals(1, members.get("count").asInt)
        click("2")
        waitUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); has("bob") }
    }

    /** An executive creates an influencer from More, Influencers, with a name and a picture. */
    @Test
    fun anInfluencerIsCreated() {
        val eve = startSignedIn("eve@example.com", "eve", "EXECUTIVE")
        openFromMore(R.string.influencers)
        clickDescribed("Create new Group")
        waitFor("CREATE INFLUENCER")
        type("Enter a group name", "Ada Lane")
        pickImage("Overlay")
        waitUntil { !hasDescribed("Overlay") }
        click("SAVE")
        waitUntil { !has("CREATE INFLUENCER") }
        assertEquals(1, albums(eve, "influencer", "Ada Lane").size())
    }

    /** A custom list is created from More, Lists. */
    @Test
    fun aCustomListIsCreated() {
        val cal = startSignedIn("cal@example.com", "cal")
        openFromMore(R.string.lists)
        clickDescribed("Create new Group")
        type("Enter a title", "Road trip")
        click("SAVE")
        waitUntil { !has("Enter a description") }
        assertEquals(1, albums(cal, "customlist", "Road trip").size())
    }

    /** The owner deletes a custom list from its page, through Edit; the server no longer holds it. */
    @Test
    fun aCustomListIsDeleted() {
        val cal = startSignedIn("cal@example.com", "cal")
        api("/consumer/album/add", "accountId=$cal", "title=Road trip", "albumType=customlist", "visibility=PUBLIC")
        openFromMore(R.string.lists)
        click("Road trip")
        openListEditor()
        click("Delete")
        click(R.string.dialog_basic_confirm_text)
        waitUntil { !has("Delete") }
        assertEquals(0, albums(cal, "customlist", "Road trip").size())
    }

    /**
     * Two groups are added one after the other, from their cards' options, to a custom list made in the app; the
     * list then holds both, on the server and on its page.
     */
    @Test
    fun groupsAreAddedToACustomList() {
        val cal = startSignedIn("cal@example.com", "cal")
        val chess = group(cal, "Chess Corner")
        val kites = group(cal, "Kite Flyers")
        openFromMore(R.string.lists)
        clickDescribed("Create new Group")
        type("Enter a title", "Road trip")
        click("SAVE")
        waitUntil { !has("Enter a description") }
        val list = albums(cal, "customlist", "Road trip")[0].asJsonObject.get("albumId").asLong
        addToRoadTrip("Chess Corner")
        addToRoadTrip("Kite Flyers")
        assertEquals(listOf(chess, kites), listItems(cal, list))
        openFromMore(R.string.lists)
        click("Road trip")
        waitFor("Chess Corner")
        scrollTo("Kite Flyers")
    }

    /** The owner removes one of a list's two items in its editor and saves; the server's list holds the other. */
    @Test
    fun anItemIsRemovedFromACustomList() {
        val cal = startSignedIn("cal@example.com", "cal")
        val list = api("/consumer/album/add", "accountId=$cal", "title=Road trip", "albumType=customlist",
            "visibility=PUBLIC").get("albumId").asLong
        group(cal, "Chess Corner")
        val kites = group(cal, "Kite Flyers")
        addToRoadTrip("Chess Corner")
        addToRoadTrip("Kite Flyers")
        openFromMore(R.string.lists)
        click("Road trip")
        openListEditor()
        scrollTo("Kite Flyers")
        compose.onNode(hasText(text(R.string.edit_list)) and hasClickAction()).performClick()
        waitUntil { !has("Delete") }
        compose.onNode(hasContentDescription("delete") and hasClickAction() and hasAnyAncestor(hasText("Chess Corner", substring = true)))
            .performClick()
        compose.waitForIdle()
        compose.onNode(hasText("Done") and hasClickAction()).performClick()
        compose.waitForIdle()
        click("SAVE")
        waitUntil { !has("SAVE") }
        assertEquals(listOf(kites), listItems(cal, list))
    }

    /**
     * The active worlds sheet opens with its list (nothing in the app links to it, so the test asks the app's own
     * navigation settings for it); the first commit's list has no source of worlds, so it counts none.
     */
    @Test
    fun theWorldsSheetOpens() {
        startSignedIn("wes@example.com", "wes")
        scenario!!.onActivity { mainViewModel(it).internalNavigationSettings.toWorldListBottomSheet() }
        waitFor(text(R.string.world_name))
        waitFor(context.getString(R.string.num_worlds, 0))
    }

    // region helpers

    /** Signs a new account in as the app's log-in does (its profile stored by AccountHelp), then starts the app. */
    private fun startSignedIn(email: String, handle: String, role: String = "MEMBER"): Long {
        val id = completeAccount(email, handle, role = role)
        val profile = api("/account/get", "username=$email", "password=secret1")
        AccountHelp.updateProfile(Gson().fromJson(profile, ProfileResponse::class.java), false)
        launch()
        waitFor(R.string.more)
        return id
    }

    private fun clickDescribed(description: String) {
        waitUntil { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription(description)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** From the Groups tab, adds this group to the Road trip list with its card's options. */
    private fun addToRoadTrip(group: String) {
        click(R.string.group_home)
        waitFor(group)
        compose.onNode(hasContentDescription("Generic Pill Button Icon") and hasAnyAncestor(hasText(group)))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        click(R.string.add_to_watchlist)
        // The one custom list of the account is all that is offered (not its groups or activities).
        waitUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 1 }
        waitUntil { compose.onAllNodes(isToggleable() and hasAnyAncestor(hasText("Road trip"))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("Road trip"))).performSemanticsAction(SemanticsActions.OnClick)
        click("Done")
        dismiss(context.getString(R.string.lists_have_been_updated_format, "1"))
    }

    /**
     * On a custom list's page, opens its options (an unlabelled button outside the app bar, where the live stream button
     * beside the profile icon is unlabelled too) and Edit, and waits for the list to load.
     */
    private fun openListEditor() {
        val unlabelled = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
            !hasAnySibling(hasContentDescription("Profile Icon"))
        waitUntil { compose.onAllNodes(unlabelled).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(unlabelled).performSemanticsAction(SemanticsActions.OnClick)
        click("Edit")
        waitUntil { compose.onAllNodes(hasSetTextAction() and hasText("Road trip")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun hasDescribed(description: String) =
        compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty()

    /** Taps an image that opens the cropper, and answers the cropper's activity with a picture. */
    private fun pickImage(description: String) {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickDescribed(description)
        val picture = File(context.cacheDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        scenario!!.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            val result = CropImage.ActivityResult(null, Uri.fromFile(picture), null, floatArrayOf(), Rect(), 0, Rect(), 1)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        }
        compose.waitForIdle()
    }

    /** Makes a group through the server's API as the app does: its picture and audience, then its album. */
    private fun group(owner: Long, title: String): Long {
        val picture = api("/asset/create", "accountId=$owner", "mediaUrl=${server.baseUrl()}picture.png").get("assetId")
        val audience = api("/audience/create", "accountId=$owner", "name=$title", "audienceType=GROUP")
            .getAsJsonObject("item").get("id").asLong
        return api("/consumer/album/add", "accountId=$owner", "title=$title", "albumType=group", "visibility=PUBLIC",
            "publicWrite=true", "assetId=$picture", "audienceIds=$audience",
            "metaData={\"groupAudienceId\":$audience}").get("albumId").asLong
    }

    /** The ids of the items that the server's custom list holds, in its order. */
    private fun listItems(accountId: Long, list: Long) =
        JsonParser.parseString(api("/consumer/album/get", "accountId=$accountId", "albumId=$list").get("metaData").asString)
            .asJsonObject.get("list").asString.split(",").filter { it.isNotEmpty() }.map { it.toLong() }

    /** The server's albums of this type and title that the account sees. */
    private fun albums(accountId: Long, type: String, title: String) =
        api("/album/search", "accountId=$accountId", "albumType=$type", "keyword=$title").getAsJsonArray("items")

    // endregion
}
