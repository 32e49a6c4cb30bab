/*
 * Drives OfferRemoteMediator against a stub server and in-memory Room databases, then reads the
 * stored rows back through the DAO's paging source. The server starts once per class, but each
 * test gets its own databases, because JUnit builds a new instance per test and close() shuts them
 * afterwards. Events that an organiser account creates come back as offers in another account's
 * search, so the page contents can be checked by title.
 */
package com.altazo.app_common.paging.offer

import android.app.Application
import android.os.Bundle
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.network.OfferClient
import com.altazo.app_common.network.ReservableClient
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.sdk.Altazo
import com.altazo.sdk.ServerInfo
import com.altazo.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An offer search as the list screens build it: the mediator over OfferRepository over OfferClient
 * over Altazo (wired as the Hilt modules do), stubs/altazo-server behind it, and the rows paged back
 * out of Room through OfferDao.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferRemoteMediatorTest {
    companion object {
        private lateinit var server: StubServer

        /**
         * Started once for all tests; the stub's address is read back through baseUrl() rather
         * than fixed here.
         */
        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each call re-initialises the instance from getInstance() with a single current server at
     * host. The failure test calls it again to move the mediator's client to a dead address.
     */
    private fun altazo(host: String): Altazo = Altazo.getInstance().apply {
        initialize(app, Bundle().apply {
            putParcelableArrayList("Server_List", arrayListOf(ServerInfo("DefaultServer", host, "neveralone-local", "neveralone-local-secret")))
            putString("Current_Server_Name", "DefaultServer")
            putFloat("Api_Version", 3.18f)
            putString("App_Version", "1.0 (12)")
        })
    }
    private val altazo = altazo(server.baseUrl())
    /**
     * Both databases are in memory, and in every test the mediator's rows and remote keys are read
     * from tempDatabase.
     */
    private val dbHelper = DatabaseHelper(
        Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(),
        Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    )
    private val repository = OfferRepository(OfferClient(altazo), ReservableClient(altazo), DefaultLoggedInUserProvider())
    /**
     * Two rows a page, so three events split into pages of two and one.
     */
    private val config = PagingConfig(pageSize = 2, enablePlaceholders = false)

    @After fun close() { dbHelper.appDatabase.close(); dbHelper.tempDatabase.close() }

    private fun account(email: String): Long = altazo.api().accountApi().createAccount(mutableMapOf<String, Any>(
        "username" to email, "password" to "secret1", "emailAddress" to email, "appKey" to "neveralone-local")).executeSynchronously().accountId

    private fun mediator(accountId: Long) = OfferRemoteMediator(offerRepository = repository, dbHelper = dbHelper,
        searchParameters = DefaultOfferSearchParameters(accountId = accountId))

    /**
     * Opens a new paging source over the stored offers for this mediator's key; the cast makes an
     * error result fail the test.
     */
    private suspend fun page(mediator: OfferRemoteMediator, params: LoadParams<Int>) =
        dbHelper.tempDatabase.offerDao().loadPagingSource(mediator.keyValue).load(params) as LoadResult.Page<Int, OfferEntity>

    @Test
    fun refreshAndAppendStoreTheServersPagesThatTheListPagesAndClears() = runBlocking {
        val organizer = account("organizer@example.com")
        listOf("Event 1", "Event 2", "Event 3").forEach {
            assertTrue(altazo.api().eventApi().createEvent(mutableMapOf<String, Any>("accountId" to organizer, "title" to it))
                .executeSynchronously().isValid)
        }
        val mediator = mediator(account("attendee@example.com"))
        val dao = dbHelper.tempDatabase.offerDao()

        // An empty state: no pages loaded yet and no anchor position.
        val refreshed = mediator.load(LoadType.REFRESH, PagingState(listOf(), null, config, 0))
        assertEquals(false, (refreshed as MediatorResult.Success).endOfPaginationReached)
        val first = page(mediator, LoadParams.Refresh(null, 2, false))
        assertEquals(listOf("Event 1", "Event 2"), first.data.map { it.title })

        val appended = mediator.load(LoadType.APPEND, PagingState(listOf(first), null, config, 0))
        assertEquals(true, (appended as MediatorResult.Success).endOfPaginationReached)
        // The second page's key comes from a fresh refresh of a new source, read after the append
        // stored Event 3.
        val second = page(mediator, LoadParams.Append(page(mediator, LoadParams.Refresh(null, 2, false)).nextKey!!, 2, false))
        assertEquals(listOf("Event 3"), second.data.map { it.title })
        assertNull(second.nextKey)
        // The '%2%' filter keeps only Event 2 of the stored rows.
        assertEquals(listOf("Event 2"), dao.load(mediator.keyValue, "%2%").map { it.title })

        // Clearing offers and remote keys leaves the next refresh empty.
        dao.clearAll()
        dao.clearRemoteKeys()
        assertEquals(0, page(mediator, LoadParams.Refresh(null, 2, false)).data.size)
        assertEquals(0, dao.countRemoteKeys())
    }

    @Test
    fun aFailedSearchIsAnErrorAndStoresNothing() = runBlocking {
        val mediator = mediator(account("offline@example.com"))
        // Moves the instance to a port the test expects to refuse connections, after the mediator
        // was built.
        altazo("http://127.0.0.1:1/")
        assertTrue(mediator.load(LoadType.REFRESH, PagingState(listOf(), null, config, 0)) is MediatorResult.Error)
        // The failed refresh writes neither offers nor remote keys for this key.
        assertEquals(0, dbHelper.tempDatabase.offerDao().load(mediator.keyValue).size)
        assertEquals(0, dbHelper.tempDatabase.offerDao().countRemoteKeys())
    }
}
