/*
 * Runs the create-group form's GroupManagementViewModel against the class-wide stub server. After
 * the first load, the test attaches a cover image from a small file in the cache directory. It
 * then saves twice, once with no name and once with one. The nameless save must put its message on
 * the activity's base view model and leave the group id at -1. The named save must call
 * onGroupCreated exactly once, after which the title is read back from the content repository by
 * the new group id.
 */
package com.altazo.views.ui.groups

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.content.Content
import com.altazo.stubserver.StubServer
import com.altazo.views.AppUnderTest
import com.altazo.views.ViewsTestApplication
import com.altazo.views.awaitMain
import com.altazo.views.di.modules.UtilityModule
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The create-group form (manage_group in CREATE mode): its name check, then the group made on stubs/altazo-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewsTestApplication::class)
class GroupManagementViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app = AppUnderTest(server)

    @After fun close() = app.close()

    @Test
    fun aNamelessGroupIsRefusedAndANamedOneIsCreated() {
        app.signUp("group.owner@example.com")
        val vm = app.hold { GroupManagementViewModel(app.user, DefaultStringResourceProvider(app.app), UtilityModule.provideTagsProvider(),
            app.contentRepository, app.environment, app.applicationRepository, SavedStateHandle()) }
        var created = 0
        // A counter rather than a flag lets the later wait require exactly one creation.
        vm.onGroupCreated = { created++ }
        awaitMain { vm.hasBeenLoadedOnce }
        // A short file in the app's cache directory gives updateContentImage a real path to read.
        val image = File(app.app.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        vm.updateContentImage(app.activity, Content(), image.absolutePath)
        // The image step has finished before either save is tried.
        awaitMain { vm.editableImageUrl.isNotEmpty() }

        vm.saveEdits(app.activity)
        assertEquals("Please enter a group name.", app.activity.baseViewModel.basicDialogMsg)
        // The id stays at -1, showing that the refused save created nothing.
        assertEquals(-1L, vm.group.groupId)

        vm.editableGroupName = "Harbour Walkers"
        vm.saveEdits(app.activity)
        // The group id is read only after the callback has fired, so it is the server's id and not
        // -1.
        awaitMain { created == 1 }
        assertEquals("Harbour Walkers", runBlocking { app.contentRepository.fetchContent(contentAlbumId = vm.group.groupId).title })
    }
}
