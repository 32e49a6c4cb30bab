/*
 * Creates a public, publicly writable album owned by another account through the API. It then
 * signs up a commenter and points a CommentsListViewModel at the album by id. After the first load
 * shows the album's title and zero comments, the test posts a comment. It then checks that the
 * input text is cleared and reads the comment list straight from the repository. The stub server
 * is shared by the class, while the app is made for each test and closed after it.
 */
package com.altazo.views.ui.comment

import androidx.lifecycle.SavedStateHandle
import com.altazo.sdk.enums.Visibility
import com.altazo.stubserver.StubServer
import com.altazo.views.AppUnderTest
import com.altazo.views.ViewsTestApplication
import com.altazo.views.awaitMain
import com.altazo.views.ui.content_detail.di.DefaultContentProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Commenting on content from its comments list: the comment reaches stubs/altazo-server and the list's content is reloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewsTestApplication::class)
class CommentsListViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app = AppUnderTest(server)

    @After fun close() = app.close()

    @Test
    fun aPostedCommentIsHeldByTheServerAndCountedOnTheContent() {
        // The album belongs to album.owner rather than to the commenter signed up next, and it
        // allows public writes. Its returned albumId is the content id the view model loads.
        val albumId = app.altazo.api().albumApi().createAlbum(mutableMapOf<String, Any>(
            "accountId" to app.account("album.owner@example.com"), "title" to "Harbour walk", "publicRead" to true,
            "publicWrite" to true, "visibility" to Visibility.PUBLIC)).executeSynchronously().albumId
        app.signUp("commenter@example.com")
        val vm = app.hold { CommentsListViewModel(app.user, DefaultContentProvider(app.contentRepository, app.applicationRepository,
            app.retailerRepository), app.commentRepository, app.activityRepository, app.accountRepository, app.adRepository,
            app.app, SavedStateHandle()) }
        // The id is set first, so the refresh that follows loads this album.
        vm.SetContentId(albumId)
        vm.refresh()
        awaitMain { vm.hasBeenLoadedOnce && !vm.isRefreshing }
        assertEquals("Harbour walk", vm.content.title)
        assertEquals(0, vm.content.commentCount)

        vm.commentText = "Lovely views"
        vm.CreateComment(app.app)
        // The condition ties the comment to the reloaded content: requiresRefresh is set, no
        // refresh is running, and the count has gone from 0 to 1.
        awaitMain { vm.requiresRefresh && !vm.isRefreshing && vm.content.commentCount == 1 }
        // A successful post empties the text field.
        assertEquals("", vm.commentText)
        // Reading from the repository checks what the server holds, not only the view model's
        // copy.
        assertEquals(listOf("Lovely views"), runBlocking {
            app.commentRepository.fetchComments(albumId, start = 0, limit = 10).map { it.commentMessage }
        })
    }
}
