/*
 * Runs the seller and buyer sides of the stub server's commerce endpoints. The first test covers a
 * location and an offer, a nearby search, a percentage promo priced in a preview, and a cash
 * purchase that cannot be redeemed until the server's test hook marks it paid. The second test
 * books a reservable offer and checks that overlapping bookings are refused and that free windows
 * are reported.
 */
package com.altazo.stubserver;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommerceTest extends StubCalls {

    @Test
    public void walletPricesWithPromoAndStaysUnpaidUntilATestPays() throws Exception {
        long seller = account("shop@x.com");
        long buyer = account("buyer@x.com");
        // The offer is tied to this location, which is what lets the location search below find
        // it.
        long location = id(ok("/retailer/location/create", "accountId=" + seller, "name=Cafe", "latitude=40.0",
                "longitude=-74.0").getAsJsonObject("item"), "retailerLocationId");
        long offer = id(ok("/retailer/offer/create", "accountId=" + seller, "title=Coffee", "fullPrice=5",
                "retailerLocationIds=" + location), "offerId");
        // The buyer searches from a point slightly north of the location and gets the coffee offer
        // first.
        assertEquals(offer, id(ok("/retailer/offer/search", "accountId=" + buyer, "keyword=coffee", "latitude=40.01",
                "longitude=-74.0", "searchRange=5").getAsJsonArray("items").get(0).getAsJsonObject(), "offerId"));
        // A start date of 0 and a far end date keep the promo current whenever the test runs.
        ok("/promo/create", "accountId=" + seller, "code=TEN", "name=Ten", "value=10", "promoType=PERCENT",
                "startDate=0", "endDate=9999999999999");

        String cart = "offerCart=[{\"offerId\":" + offer + ",\"quantity\":2}]";
        // Two coffees at 5 make 10, and the 10 percent promo takes off 1, giving 9.0.
        assertEquals(9.0, ok("/wallet/preview", "accountId=" + buyer, cart, "promoCode=TEN").get("finalPrice").getAsDouble(), 1e-9);
        // An unknown promo code is answered 1004.
        fails("1004", "/wallet/preview", "accountId=" + buyer, cart, "promoCode=NOPE");
        JsonObject bought = ok("/wallet/create", "accountId=" + buyer, cart, "currencyType=CASH");
        // A quantity of 2 yields countTotal 2 in the purchase answer.
        assertEquals(2, bought.get("countTotal").getAsInt());
        long tx = id(bought.getAsJsonArray("items").get(0).getAsJsonObject(), "transactionId");
        // Redeeming (status 2) is refused with 1007 while the transaction is unpaid.
        fails("1007", "/wallet/update", "accountId=" + buyer, "transactionId=" + tx, "status=2");
        // order/create takes the same cart under the key "cart". Paying in tickets is refused here
        // with 1007.
        fails("1007", "/order/create", "accountId=" + buyer, "appKey=neveralone-local", cart.replace("offerCart", "cart"),
                "currencyType=TICKETS");

        // setPaid is the server's test hook for marking a transaction paid.
        server.setPaid(tx);
        assertEquals(2, ok("/wallet/update", "accountId=" + buyer, "transactionId=" + tx, "status=2").get("redemptionStatus").getAsInt());
    }

    @Test
    public void reservationsDoNotOverlap() throws Exception {
        long seller = account("rooms@x.com");
        long guest = account("guest@x.com");
        long offer = id(ok("/retailer/offer/create", "accountId=" + seller, "title=Room", "specialOfferType=RESERVABLE"), "offerId");
        // There are two windows: 1000 to 2000 and 3000 to 4000.
        ok("/reservable/availability/update", "accountId=" + seller, "reservableId=" + offer, "reservableType=OFFER",
                "availability=[{\"startDate\":1000,\"endDate\":2000},{\"startDate\":3000,\"endDate\":4000}]");
        ok("/reservation/create", "accountId=" + guest, "offerId=" + offer, "startDate=1000", "endDate=2000");
        // 1500 to 2500 overlaps the booked 1000 to 2000 and is refused with 1007, even for the
        // seller.
        fails("1007", "/reservation/create", "accountId=" + seller, "offerId=" + offer, "startDate=1500", "endDate=2500");
        JsonObject free = ok("/reservable/availability/search", "accountId=" + guest, "reservableId=" + offer,
                "reservableType=OFFER", "startDate=0", "endDate=5000");
        // With the first window booked, the first free window in 0 to 5000 starts at 3000.
        assertEquals(3000, free.getAsJsonArray("items").get(0).getAsJsonObject().get("startDate").getAsLong());
    }
}
