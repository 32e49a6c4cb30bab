/*
 * Follows a friendship between two accounts through the stub server: a request notifies the
 * receiver, only the receiver can accept, and acceptance shows in the connection list and the
 * profile's isFriend flag. A block then drops the friendship and refuses new requests from the
 * blocked account.
 */
package com.altazo.stubserver;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SocialTest extends StubCalls {

    @Test
    public void friendRequestNotifiesAndAcceptMakesFriends() throws Exception {
        long ann = account("ann@x.com");
        long bob = account("bob@x.com");
        // This search reads Bob's unread notifications without marking them, so it can be repeated
        // with the same result.
        String[] unread = {"accountId=" + bob, "markAsRead=false", "returnReadMessages=false", "limit=100"};
        assertEquals(0, ok("/notification/search", unread).get("count").getAsInt());
        ok("/consumer/friend/request", "accountId=" + ann, "friendAccountId=" + bob);
        assertEquals(1, ok("/notification/search", unread).get("count").getAsInt());
        // Ann cannot accept her own request, so the call is answered 1004.
        fails("1004", "/consumer/friend/accept", "accountId=" + ann, "friendAccountId=" + bob);

        ok("/consumer/friend/accept", "accountId=" + bob, "friendAccountId=" + ann);
        assertEquals(ann, ok("/consumer/connection/get", "accountId=" + bob, "filter=FRIENDS").getAsJsonArray("items")
                .get(0).getAsJsonObject().get("connectionAccountId").getAsLong());
        // isFriend is answered relative to the connectionAccountId passed.
        assertTrue(ok("/account/profile/get", "accountId=" + bob, "connectionAccountId=" + ann).get("isFriend").getAsBoolean());

        ok("/account/block", "accountId=" + bob, "accountIdBeingBlocked=" + ann);
        // Blocking removes the existing friendship.
        assertEquals(0, ok("/consumer/connection/get", "accountId=" + bob, "filter=FRIENDS").get("countTotal").getAsInt());
        // The blocked account's new request is refused with 1007.
        fails("1007", "/consumer/friend/request", "accountId=" + ann, "friendAccountId=" + bob);
    }
}
