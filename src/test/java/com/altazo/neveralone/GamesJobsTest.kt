package com.altazo.neveralone

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The leaderboard, badge and quiz jobs from the app's start (NeverAloneApplication, then MainActivity from the
 * launcher intent) against stubs/altazo-server on the port the app's settings name: a signed-in user's clicks, what
 * the screens show and what the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamesJobsTest : JobsTest() {
    /** Once a test has stopped the clock, each wait moves it on by a frame and lets the main looper run that long. */
    override fun idle() {
        if (!compose.mainClock.autoAdvance) {
            compose.mainClock.advanceTimeByFrame()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    /** More opens the leaderboard list; a leaderboard shows the user's own rank above everyone's. */
    @Test
    fun leaderboardShowsTheUsersOwnRank() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        val bob = completeAccount("bob@example.com", "bob", first = "Bob")
        api("/score/create", "accountId=$bob", "points=300")
        api("/score/create", "accountId=$ann", "points=120")
        signIn("ann@example.com")
        openFromMore(R.string.leaderboard)
        click("Top players")
        // Ann's own row stands above the list (rank 2 of 2), and the list ranks Bob first.
        waitUntil { rows("2", "Ann Last", "120") == 2 && rows("1", "Bob Last", "300") == 1 }
    }

    /** More opens Achievements, where the user's badges show their progress; one opens on its own screen. */
    @Test
    fun achievementsShowTheBadgesEarned() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        val scorer = api("/achievement/create", "accountId=1", "title=Scorer", "rankType=POINTS")
            .getAsJsonObject("item").get("achievementId").asLong
        api("/achievement/tier/create", "accountId=1", "achievementId=$scorer", "title=First points",
            "description=Score 100 points", "goalCount=100", "metaData={\"is_published\":true}")
        api("/achievement/tier/create", "accountId=1", "achievementId=$scorer", "title=Big scorer",
            "description=Score 500 points", "goalCount=500", "metaData={\"is_published\":true}")
        api("/score/create", "accountId=$ann", "points=120")
        signIn("ann@example.com")
        openFromMore(R.string.achievements)
        // The badge in progress shows how far the user is; the one earned shows none.
        waitFor("120/500")
        assertFalse(has("100/100"))
        click("First points")
        waitFor("Score 100 points")
    }

    /**
     * More opens Quizzes; a quiz level is played: a hint costs a ticket and takes a wrong answer away, after a
     * wrong answer the question is asked again, and the right one finishes the level with its points, which the
     * server holds.
     */
    @Test
    fun aQuizIsPlayedWithAHintToItsResult() {
        val ann = completeAccount("ann@example.com", "ann", first = "Ann")
        api("/ticket/save", "accountId=$ann", "actionType=EARN", "ticketObjectType=ACCOUNT", "count=3")
        val question = """{"items": [{"name": "question", "valueString": "{\"valueString\": \"Capital of France?\"}"},
            {"name": "answers", "valueString": "{\"items\": [{\"answerId\": 1, \"answer\": \"Rome\", \"correct\": false},
            {\"answerId\": 2, \"answer\": \"Oslo\", \"correct\": false}, {\"answerId\": 3, \"answer\": \"Paris\", \"correct\": true}]}"}]}"""
        api("/pack/create", "accountId=1", "name=Capitals", "packType=BUILTIN",
            "levels=[{\"name\": \"Europe\", \"gameObjects\": {\"items\": [$question]}}]")
        // Robolectric's media player plays nothing: this gives the quiz's sounds a length, as their files have.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        signIn("ann@example.com")
        openFromMore(R.string.quizzes)
        click("Europe")
        // Start does nothing until the level has loaded: the user presses it again.
        val start = text(R.string.start).uppercase()
        scrollTo(start)
        // The quiz's clock ticks in real time and recomposes on every tick: from here frames run only as the test
        // waits (Robolectric would otherwise never see the screen idle).
        compose.mainClock.autoAdvance = false
        waitUntil {
            has("Capital of France?") || compose.onAllNodes(hasText(start) and hasClickAction()).fetchSemanticsNodes()
                .isNotEmpty() && compose.onAllNodes(hasText(start) and hasClickAction())[0]
                .performSemanticsAction(SemanticsActions.OnClick).let { false }
        }
        // Until the user's tickets have loaded the app says there are too few: the user closes that and asks again.
        waitUntil {
            click(R.string.need_a_hint)
            waitUntil { has(text(R.string.hint_are_you_sure)) || has(text(R.string.hint_not_enough_tickets)) }
            has(text(R.string.hint_are_you_sure)).also { click(R.string.ok) }
        }
        waitUntil { api("/ticket/count", "accountId=$ann").get("count").asLong == 2L }
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToIndex(7)
        // The hint took one wrong answer away; the other one is answered, and the question is asked again.
        waitUntil { has("Rome") != has("Oslo") }
        click(if (has("Rome")) "Rome" else "Oslo")
        click("Paris")
        // Scored by the config's rules: base 100, times 1 for a second attempt (2 for a first), times 0.5 for the hint.
        waitFor(R.string.level_complete)
        waitFor(R.string.points_earned)
        waitFor("50")
        val scores = api("/score/search", "accountId=$ann").getAsJsonObject("item").getAsJsonArray("items")
        assertEquals(50, scores.single().asJsonObject.get("points").asInt)
    }

    // region helpers

    /** Signs in as the app's log-in does (AccountClient.performLogin), then launches the app to its main screen. */
    private fun signIn(email: String) {
        logIn(email)
        launch()
        waitFor(R.string.more)
    }

    // endregion
}
