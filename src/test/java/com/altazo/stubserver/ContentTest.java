/*
 * Exercises the stub server's albums, permissions, notes, likes and asset uploads between two
 * accounts. The album test checks that a private album stays hidden from a stranger until its
 * owner grants access, and that the grant shows up under the SHARED filter and allows comments.
 * The upload test sends a few bytes as multipart through StubCalls.post and reads them back from
 * the returned URL.
 */
package com.altazo.stubserver;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContentTest extends StubCalls {

    @Test
    public void albumsAreStoredSearchedAndKeptPrivate() throws Exception {
        long owner = account("owner@x.com");
        long other = account("other@x.com");
        // The public group album is the one the stranger can find. The private chat album must
        // stay hidden.
        long group = id(ok("/consumer/album/add", "accountId=" + owner, "title=Hikers", "albumType=group", "visibility=PUBLIC"), "albumId");
        long chat = id(ok("/consumer/album/add", "accountId=" + owner, "title=chat-1", "albumType=chat", "visibility=PRIVATE"), "albumId");

        // The keyword "hik" matches the title "Hikers", and countTotal 1 shows that the private
        // album is left out.
        JsonObject found = ok("/album/search", "accountId=" + other, "filter=PUBLIC", "keyword=hik");
        assertEquals(1, found.get("countTotal").getAsInt());
        assertEquals(group, found.getAsJsonArray("items").get(0).getAsJsonObject().get("albumId").getAsLong());
        fails("1007", "/consumer/album/get", "accountId=" + other, "albumId=" + chat);
        // Only the owner may grant access, so the stranger's attempt is refused with 1007.
        fails("1007", "/consumer/permissions/add", "accountId=" + other, "permissionableType=ALBUM",
                "permissionableId=" + chat, "connectionAccountIds=" + owner);

        ok("/consumer/permissions/add", "accountId=" + owner, "permissionableType=ALBUM", "permissionableId=" + chat,
                "connectionAccountIds=" + other, "write=true");
        // After the grant, the chat album counts under SHARED for the other account.
        assertEquals(1, ok("/album/search", "accountId=" + other, "filter=SHARED").get("countTotal").getAsInt());
        // The write permission granted above lets the other account comment on the chat album.
        ok("/note/create", "accountId=" + other, "notableType=ALBUM", "notableId=" + chat, "comment=hello");
        JsonObject notes = ok("/note/search", "accountId=" + owner, "notableType=ALBUM", "notableId=" + chat);
        assertEquals("hello", notes.getAsJsonArray("items").get(0).getAsJsonObject().get("comment").getAsString());

        ok("/like", "accountId=" + other, "likableType=ALBUM", "likableId=" + group);
        JsonObject album = ok("/consumer/album/get", "accountId=" + other, "albumId=" + group);
        assertEquals(1, album.get("likeCount").getAsInt());
        // hasLiked is answered for the account asking, which here is the one that liked.
        assertTrue(album.get("hasLiked").getAsBoolean());
    }

    @Test
    public void uploadedAssetIsServedAtItsUrl() throws Exception {
        long owner = account("up@x.com");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1};
        // Passing bytes makes post send multipart, with the file under the default part name.
        String url = post("/asset/create", png, "accountId=" + owner).get("fullURL").getAsString();
        // The URL is fetched directly, not through the API path, and must return the same bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }
}
