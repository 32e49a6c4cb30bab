package com.altazo.neveralone

import android.location.Location
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.altazo.app_common.AppCommonApplication
import java.time.YearMonth
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The marketplace, event, cart, wallet and payment method jobs from the app's start (NeverAloneApplication, then
 * MainActivity from the launcher intent) against stubs/altazo-server on the port the app's settings name: a signed-in
 * user's clicks, what the screens show and what the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommerceJobsTest : JobsTest() {
    @After
    fun forgetLocation() {
        AppCommonApplication.lastLocation = null
    }

    /** More, Payment, Add card: the card is saved on the server, listed, and edited from the list. */
    @Test
    fun aCardIsAddedListedAndEdited() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        signIn("ann@example.com")
        openFromMore(R.string.payment)
        click(R.string.add_card)
        type(R.string.credit_card_number_label, "4111111111114242")
        type(R.string.credit_card_exp_year_label, "2030")
        type(R.string.credit_card_exp_month_label, "12")
        type(R.string.credit_card_ccv_label, "123")
        type(R.string.credit_card_zip_code_label, "12345")
        type(R.string.credit_card_first_name_label, "Ann")
        type(R.string.credit_card_last_name_label, "Last")
        type(R.string.credit_card_address_label, "1 Main St")
        type(R.string.credit_card_city_label, "Springfield")
        type(R.string.credit_card_state_label, "IL")
        click(text(R.string.save))
        dismiss(text(R.string.successfully_added_payment_method))
        val saved = api("/billing/search", "accountId=$ann").getAsJsonArray("items")
        assertEquals(saved.toString(), "Springfield", saved[0].asJsonObject.get("city").asString)
        click(text(R.string.card_ending_in_number_format, saved[0].asJsonObject.get("creditCardNumber").asString))
        // The server keeps only the card's last digits, so an edit enters the number and code again.
        replace(R.string.credit_card_number_label, "4111111111114242")
        replace(R.string.credit_card_ccv_label, "123")
        replace(R.string.credit_card_city_label, "Shelbyville")
        scrollTo(text(R.string.save))
        click(text(R.string.save))
        dismiss(text(R.string.successfully_updated_payment_method))
        val edited = api("/billing/get", "accountId=$ann", "paymentMethodId=${saved[0].asJsonObject.get("paymentMethodId")}")
        assertEquals(edited.toString(), "Shelbyville", edited.get("city").asString)
    }

    /**
     * More opens the wallet, whose purchases list shows the user's order with its (unpaid) total; it opens the
     * order, which shows its item row.
     */
    @Test
    fun walletListsTheUsersOrders() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        val mug = shopWithMug()
        val order = api("/order/create", "accountId=$ann", "appKey=neveralone-local",
            "cart=[{\"offerId\":$mug,\"quantity\":2}]").getAsJsonObject("item").get("orderId").asLong
        signIn("ann@example.com")
        openFromMore(R.string.wallet)
        click("Purchases")
        waitUntil { rows("${text(R.string.purchase_ref)}: $order", "$25.00") == 1 }
        // The order opens on its own screen, with its reference and total once the server has answered.
        click("${text(R.string.purchase_ref)}: $order")
        waitFor(text(R.string.total) + ":")
        waitUntil { has("${text(R.string.purchase_ref)}: $order") && has("$25.00") }
        // Its item row: the mug, two of them, at their amount (the row opens nothing: its click is empty).
        waitUntil { rows("Blue Mug (x2)") == 1 && compose.onAllNodesWithText("$25.00").fetchSemanticsNodes().size == 2 }
    }

    /**
     * The wallet's Offers tab shows the product the user's order holds; its card opens the purchase item's detail
     * screen, with the offer's title and details.
     */
    @Test
    fun walletOffersOpenThePurchasedItem() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        val mug = shopWithMug()
        api("/order/create", "accountId=$ann", "appKey=neveralone-local", "cart=[{\"offerId\":$mug,\"quantity\":1}]")
        signIn("ann@example.com")
        openFromMore(R.string.wallet)
        click("Offers")
        click("Blue Mug")
        waitFor("Order Detail")
        waitUntil { has("Blue Mug") && has("A mug") }
    }

    /** An event ticket in the user's order shows on the wallet's Reservations tab and opens on its detail screen. */
    @Test
    fun walletReservationsOpenTheTicket() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        val event = jazzNight()
        api("/order/create", "accountId=$ann", "appKey=neveralone-local", "cart=[{\"offerId\":$event,\"quantity\":1}]")
        signIn("ann@example.com")
        openFromMore(R.string.wallet)
        click("Reservations")
        click("Jazz Night")
        waitFor("External Reservation Detail")
        // Its title row sits below the header image.
        scrollTo("Live jazz")
        waitUntil { has("Jazz Night") && has("Live jazz") }
    }

    /**
     * The wallet's Plus tickets opens the tickets list, which shows the server's ticket packs (vouchers of the
     * tickets type, not its other offers); a pack's add button puts it in the cart.
     */
    @Test
    fun walletPlusTicketsListsTheTicketPacks() {
        completeAccount("ann@example.com", "ann", first = "Ann")
        shopWithMug()
        api("/retailer/offer/create", "accountId=1", "title=Ten Tickets", "fullPrice=9", "offerType=VOUCHER",
            "specialOfferType=TICKETS", "active=true")
        signIn("ann@example.com")
        openFromMore(R.string.wallet)
        click(R.string.plus_tickets)
        waitFor("All Tickets")
        waitFor("Ten Tickets")
        assertEquals(false, has("Blue Mug"))
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Ten Tickets"))).performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { !has("All Tickets") && has("Ten Tickets") }
    }

    /** More opens the marketplace, whose Products tab lists the server's product; it opens on its offer screen. */
    @Test
    fun marketplaceListsProductsAndOpensOne() {
        completeAccount("ann@example.com", "ann", first = "Ann")
        shopWithMug()
        signIn("ann@example.com")
        openFromMore(R.string.marketplace)
        click("Products")
        click("Blue Mug")
        waitFor("by Corner Shop")
        waitFor("Add to cart")
    }

    /**
     * With a location fix, the marketplace's Retailers tab lists the server's shop near it; the shop opens on its
     * retailer location screen.
     */
    @Test
    fun marketplaceListsRetailersAndOpensOne() {
        completeAccount("ann@example.com", "ann", first = "Ann")
        shopWithMug(40.0, -89.0)
        AppCommonApplication.lastLocation = Location("test").apply { latitude = 40.01; longitude = -89.01 }
        try {
            signIn("ann@example.com")
            openFromMore(R.string.marketplace)
            click("Retailers")
            click("Corner Shop")
            // The retailer location screen: the shop's name, address and actions (its last items, below its tab pages),
            // and its offer on its Products tab.
            waitFor("About")
            val sections = compose.onAllNodes(hasScrollToIndexAction())[0]
            sections.performScrollToIndex(5)
            waitUntil { has(text(R.string.directions)) && has("Springfield", substring = true) && has("Corner Shop") }
            sections.performScrollToIndex(2)
            click("Products")
            waitFor("Blue Mug")
        } finally {
            AppCommonApplication.lastLocation = null
        }
    }

    /** An event the server stops offering is gone from the events list when the user opens the list again. */
    @Test
    fun theEventsListDropsAnEventNoLongerOffered() {
        completeAccount("ann@example.com", "ann", first = "Ann")
        val event = jazzNight()
        val start = System.currentTimeMillis() + DAY
        api("/event/create", "accountId=1", "title=Open Mic", "active=true", "fullPrice=5", "redeemableStart=$start",
            "redeemableEnd=${start + DAY}")
        signIn("ann@example.com")
        openFromMore(R.string.events)
        waitUntil { has("Jazz Night") && has("Open Mic") }
        pressBack()
        api("/event/update", "accountId=1", "eventId=$event", "active=false")
        openFromMore(R.string.events)
        waitUntil { has("Open Mic") && !has("Jazz Night") }
    }

    /** More opens the events, which lists the server's events; one opens on its offer screen. */
    @Test
    fun eventsListTheServersEvents() {
        completeAccount("ann@example.com", "ann", first = "Ann")
        jazzNight()
        signIn("ann@example.com")
        openFromMore(R.string.events)
        // The event opens on the offer screen, with its details and price, ready to be added to the cart.
        click("Jazz Night")
        waitFor("Live jazz")
        waitFor("$5.00")
        waitFor("Add to cart")
    }

    /**
     * With a location fix, More, Schedule shows the server's event on its day (the month's 15th, a number no
     * adjacent month's day in the calendar has); its row, once chosen, opens the event's offer screen.
     */
    @Test
    fun theScheduleShowsTheEventOnItsDay() {
        completeAccount("ann@example.com", "ann", first = "Ann")
        val hall = api("/retailer/location/create", "accountId=1", "name=Jazz Hall", "latitude=40.0", "longitude=-89.0")
            .getAsJsonObject("item").get("retailerLocationId").asLong
        jazzNight(noonOnThe15th(), noonOnThe15th() + HOUR, "retailerLocationIds=$hall")
        signIn("ann@example.com")
        chooseJazzNightOnThe15th()
        // The row's on-site icon explains that the event is held at its location.
        compose.onNode(hasContentDescription("on site or off")).performSemanticsAction(SemanticsActions.OnClick)
        dismiss("This is an on-site event")
        // The chosen row's Details opens its offer.
        click(R.string.details)
        waitFor("Live jazz")
        waitFor("$5.00")
    }

    /**
     * With a location fix, More, Schedule shows the user's own reservation (a ticket to an event no longer
     * offered) on its day; its row, once chosen, opens the purchased item's screen.
     */
    @Test
    fun theScheduleShowsTheUsersReservationOnItsDay() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        val event = jazzNight(noonOnThe15th(), noonOnThe15th() + HOUR)
        api("/order/create", "accountId=$ann", "appKey=neveralone-local", "cart=[{\"offerId\":$event,\"quantity\":1}]")
        // The event is no longer offered, so the day's only row is the reservation.
        api("/event/update", "accountId=1", "eventId=$event", "active=false")
        signIn("ann@example.com")
        chooseJazzNightOnThe15th()
        // A reservation's button views it (an event's shows its details).
        click(R.string.view)
        waitFor("External Reservation Detail")
        scrollTo("Live jazz")
    }

    /**
     * An event's offer screen adds a ticket to the cart, its app bar's cart opens the cart (a tap above it closes
     * it), and a purchase with a saved card sends the order to the server, where it stays unpaid (no payment is taken).
     */
    @Test
    fun aTicketIsAddedToTheCartAndCheckedOut() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        val event = jazzNight()
        api("/billing/create", "accountId=$ann", "creditCardNumber=4111111111114242", "expirationDate=2030-12",
            "provider=AUTHORIZE_NET")
        signIn("ann@example.com")
        openFromMore(R.string.events)
        click("Jazz Night")
        waitFor("Add to cart")
        // The stepper's second button raises the count (its buttons have no labels).
        compose.onAllNodes(hasClickAction() and hasParent(hasAnySibling(hasText("0"))))[1]
            .performSemanticsAction(SemanticsActions.OnClick)
        waitFor("1")
        click("Add to cart")
        // The cart is the app bar's rightmost button.
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val cart = buttons.indices.filter { buttons[it].boundsInRoot.top < 100f }.maxBy { buttons[it].boundsInRoot.right }
        compose.onAllNodes(hasClickAction())[cart].performSemanticsAction(SemanticsActions.OnClick)
        // A tap on the strip above the cart's sheet (clickable, as wide as the screen, with neither text nor a
        // description, unlike the scrim) closes the sheet, and does not open the cart again; the cart button opens it
        // anew.
        waitFor(text(R.string.card_ending_in_number_format, "XXXX4242"))
        val width = compose.onRoot().fetchSemanticsNode().boundsInRoot.width
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val strip = nodes.indices.first {
            nodes[it].boundsInRoot.width == width &&
                listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription).none { key -> key in nodes[it].config }
        }
        compose.onAllNodes(hasClickAction())[strip].performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { !has(text(R.string.card_ending_in_number_format, "XXXX4242")) }
        compose.onAllNodes(hasClickAction())[cart].performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Jazz Night")
        click(text(R.string.card_ending_in_number_format, "XXXX4242"))
        scrollTo(text(R.string.purchase_action_purchase))
        click(R.string.purchase_action_purchase)
        dismiss(text(R.string.purchase_transaction_successful))
        val order = api("/order/search", "accountId=$ann", "appKey=neveralone-local").getAsJsonArray("items")[0].asJsonObject
        val payment = order.getAsJsonArray("payments")[0].asJsonObject
        assertEquals(order.toString(), event, payment.getAsJsonArray("orderItems")[0].asJsonObject.get("orderItemId").asLong)
        assertEquals(order.toString(), 5.0, payment.get("amount").asDouble, 0.001)
        assertEquals(order.toString(), false, order.get("paid").asBoolean)
    }

    /**
     * The "Jazz Night" event ($5, "Live jazz"), made through the server's API by the app's owner account, on sale from
     * start to end (by default from a day from now, for a day); answers its offer's id.
     */
    private fun jazzNight(start: Long = System.currentTimeMillis() + DAY, end: Long = start + DAY, vararg more: String) =
        api("/event/create", "accountId=1", "title=Jazz Night", "details=Live jazz", "active=true", "fullPrice=5",
            "redeemableStart=$start", "redeemableEnd=$end", *more).get("offerId").asLong

    /** Noon on this month's 15th (a day number that no other month's day shows in the calendar's grid). */
    private fun noonOnThe15th() =
        YearMonth.now().atDay(15).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * With the device's last fix beside the hall (the schedule searches only with one), opens More, Schedule, the
     * 15th, and chooses Jazz Night's row (the day's rows sit below the calendar, in the same lazy list).
     */
    private fun chooseJazzNightOnThe15th() {
        AppCommonApplication.lastLocation = Location("gps").apply { latitude = 40.001; longitude = -89.001 }
        openFromMore(R.string.schedule)
        click("15")
        scrollTo("Jazz Night")
        click("Jazz Night")
    }

    /** A shop (at a latitude and longitude, if given) with one product for sale, made through the server's API by the
     * app's owner account; answers the offer's id. */
    private fun shopWithMug(vararg at: Double): Long {
        val shop = api("/retailer/location/create", "accountId=1", "name=Corner Shop", "city=Springfield",
            "businessPhone=5550100", *at.zip(listOf("latitude", "longitude")) { v, k -> "$k=$v" }.toTypedArray())
            .getAsJsonObject("item")
        return api("/retailer/offer/create", "accountId=1", "title=Blue Mug", "details=A mug", "fullPrice=12.5",
            "offerType=PRODUCT", "active=true", "retailerLocationIds=${shop.get("retailerLocationId").asLong}")
            .get("offerId").asLong
    }

    // region helpers

    /** Signs in as the app's log-in does (AccountClient.performLogin), then launches the app to its main screen. */
    private fun signIn(email: String) {
        logIn(email)
        launch()
        waitFor(R.string.more)
    }

    /** Types into the field with this label, scrolled into view first. */
    override fun type(label: String, value: String) {
        scrollTo(label)
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)
        compose.waitForIdle()
    }

    private fun replace(labelId: Int, value: String) {
        scrollTo(text(labelId))
        compose.onNode(hasSetTextAction() and hasText(text(labelId))).performTextReplacement(value)
        compose.waitForIdle()
    }

    // endregion
}

private const val HOUR = 3_600_000L
private const val DAY = 24 * HOUR
