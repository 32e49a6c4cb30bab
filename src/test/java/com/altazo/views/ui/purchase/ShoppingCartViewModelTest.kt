/*
 * Puts one event offer, at quantity 1, straight into the local shopping-cart store, then opens
 * ShoppingCartViewModel over it. Changing that item's quantity from 1 to 3 must be written back to
 * the cart. purchase() must then succeed and leave one purchase order on the class-wide stub
 * server, whose single item carries the event's title and quantity 3. The server is started once
 * for the class, and the app is made for each test and closed after it.
 */
package com.altazo.views.ui.purchase

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.stubserver.StubServer
import com.altazo.views.AppUnderTest
import com.altazo.views.ViewsTestApplication
import com.altazo.views.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shopping cart: a quantity change is kept in the cart, and checkout orders what the cart holds on stubs/altazo-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewsTestApplication::class)
class ShoppingCartViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app = AppUnderTest(server)

    @After fun close() = app.close()

    @Test
    fun aChangedQuantityIsKeptAndOrdered() {
        // A separate venue account creates the event, and its returned offerId is what fetchOffer
        // loads.
        val eventId = app.altazo.api().eventApi().createEvent(mutableMapOf<String, Any>(
            "accountId" to app.account("venue@example.com"), "title" to "Harbour concert")).executeSynchronously().offerId
        app.signUp("buyer@example.com")
        val cart = app.dbHelper.appDatabase.shoppingCartDao()
        // The cart is filled before the view model exists, so its first load already finds the
        // item at quantity 1.
        runBlocking { cart.addItemToCart(OfferEntity.from(app.offerRepository.fetchOffer(offerId = eventId).apply { quantity.value = 1 })) }
        val vm = app.hold { ShoppingCartViewModel(app.user, app.offerRepository, app.accountRepository, app.purchaseRepository, app.app,
            app.dbHelper, SavedStateHandle()) }
        awaitMain { vm.hasBeenLoadedOnce }

        // The only cart row is turned back into an Offer. The last argument, 3, is the quantity
        // the row must hold afterwards.
        vm.onItemQuantityChanged(Offer.from(runBlocking { cart.loadShoppingCart() }.single()), 1, 3)
        awaitMain { !vm.updatingShoppingItem }
        // The cart is read again from the store rather than from the view model.
        assertEquals(listOf(3), runBlocking { cart.loadShoppingCart() }.map { it.quantity })

        vm.purchase()
        // The wait ends on either outcome, so a failed purchase shows up as a non-empty errorMsg
        // in the checks below instead of as a hang.
        awaitMain { !vm.isPurchasing && (vm.successfulPurchase || vm.errorMsg.isNotEmpty()) }
        assertEquals("", vm.errorMsg)
        assertTrue(vm.successfulPurchase)
        // single() fails unless the first page of up to 10 orders holds exactly one order.
        val order = runBlocking { app.purchaseRepository.fetchPurchaseOrders(start = 0, limit = 10) }.items.single()
        assertEquals(listOf("Harbour concert" to 3), order.purchaseItems.map { it.title to it.quantity })
    }
}
