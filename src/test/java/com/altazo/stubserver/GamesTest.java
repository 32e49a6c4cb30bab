/*
 * Covers the stub server's scores, rankings, achievements and analytics. Three scores on one level
 * give a points ranking in which each account keeps its best score. An achievement tier with a
 * goal of 40 then shows progress complete for one account and not the other. The analytics test
 * checks that a batch is counted per item and that data which is not JSON is rejected.
 */
package com.altazo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GamesTest extends StubCalls {

    @Test
    public void scoresFeedRankingsAndAchievementProgress() throws Exception {
        long ann = account("ann@x.com");
        long bob = account("bob@x.com");
        // Ann posts 30 and 20 and Bob posts 50. The ranking below shows Ann at 30, her best, not
        // her total of 50.
        ok("/score/create", "accountId=" + ann, "points=30", "gameLevelId=7", "highest=true");
        ok("/score/create", "accountId=" + ann, "points=20", "gameLevelId=7", "highest=true");
        ok("/score/create", "accountId=" + bob, "points=50", "gameLevelId=7", "highest=true");

        JsonObject list = ok("/ranking/search", "accountId=" + ann, "rankTypes=POINTS").getAsJsonArray("rankings").get(0).getAsJsonObject();
        JsonArray items = list.getAsJsonArray("items");
        assertEquals(bob, items.get(0).getAsJsonObject().getAsJsonObject("owner").get("accountId").getAsLong());
        assertEquals(30, items.get(1).getAsJsonObject().get("scoreValue").getAsLong());
        // Ann is second behind Bob, and userRank gives the rank as a string.
        assertEquals("2", list.getAsJsonObject("userRank").get("rank").getAsString());

        long badge = id(ok("/achievement/create", "accountId=" + bob, "title=Scorer", "rankType=POINTS").getAsJsonObject("item"), "achievementId");
        ok("/achievement/tier/create", "accountId=" + bob, "achievementId=" + badge, "title=Bronze", "goalCount=40");
        // Ann's 30 stays below the tier goal of 40, while Bob's 50 reaches it.
        assertFalse(progress(ann).get("completed").getAsBoolean());
        assertTrue(progress(bob).get("completed").getAsBoolean());
    }

    @Test
    public void analyticsBatchIsKept() throws Exception {
        long ann = account("stats@x.com");
        assertEquals(2, ok("/analytics/usage/batch", "accountId=" + ann, "deviceId=d",
                "data={\"items\":[{\"tag\":\"a\"},{\"tag\":\"b\"}]}").get("count").getAsInt());
        // Data that is not JSON is answered with 1003, the code for a parameter of the wrong form.
        fails("1003", "/analytics/usage/batch", "accountId=" + ann, "data=not json");
    }

    /**
     * Reads only the first progress item, which is the single tier made in the test above.
     */
    private static JsonObject progress(long account) throws Exception {
        return ok("/achievement/progress/get", "accountId=" + account).getAsJsonArray("items").get(0).getAsJsonObject();
    }
}
