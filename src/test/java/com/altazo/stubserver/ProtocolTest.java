/*
 * Pins down the stub server's shared protocol. It checks the error code for each kind of invalid
 * call, that routes are also served without the api/version prefix, and that list answers are
 * paged by start and limit with countTotal and hasMoreResults.
 */
package com.altazo.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProtocolTest extends StubCalls {

    @Test
    public void invalidCallsAnswerTheirErrorCodes() throws Exception {
        // The codes run 1001 for an unknown endpoint, 1002 for a missing parameter (password),
        // 1003 for a malformed one and 1004 for an unknown id.
        fails("1001", "/no/such/endpoint", "accountId=1");
        fails("1002", "/account/get", "username=nobody");
        fails("1003", "/account/profile/get", "accountId=one");
        fails("1004", "/account/profile/get", "accountId=424242");
        // This is a plain GET on baseUrl with no api/3.18 prefix, unlike the posts in StubCalls.
        try (InputStream in = new URL(server.baseUrl() + "application/get?appKey=neveralone-local").openStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
            assertTrue("the path without /api/<version> is served too", o.get("valid").getAsBoolean());
        }
    }

    @Test
    public void listsPageWithStartAndLimit() throws Exception {
        long owner = account("pager@x.com");
        for (int i = 0; i < 5; i++) {
            ok("/consumer/album/add", "accountId=" + owner, "title=page t" + i, "visibility=PUBLIC");
        }
        // Sorted by title ascending, start 3 and limit 2 give "page t3" and "page t4". Since 3 + 2
        // reaches the total of 5, hasMoreResults is false.
        JsonObject page = ok("/album/search", "accountId=" + owner, "keyword=page t", "start=3", "limit=2", "sortField=ALBUM_TITLE", "descending=false");
        assertEquals(5, page.get("countTotal").getAsInt());
        assertEquals(2, page.get("count").getAsInt());
        assertEquals("page t3", page.getAsJsonArray("items").get(0).getAsJsonObject().get("title").getAsString());
        assertFalse(page.get("hasMoreResults").getAsBoolean());
    }
}
