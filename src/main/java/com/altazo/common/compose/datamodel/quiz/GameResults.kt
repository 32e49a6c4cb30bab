package com.altazo.common.compose.datamodel.quiz

/**
 * The outcome of one quiz level, handed to the game complete screen as JSON.
 */
data class GameResults(
    val successful: Boolean,
    val packId: Long,
    val levelId: Long,
    val pointsEarned: Long,
    val quizzesCorrectAnswered: Long,
    /**
     * The pack of the level to play next.
     */
    val gamePackId: Long?,
    /**
     * The level to play next; null or 0 when there is none.
     */
    val nextLevelId: Long?,
    val stars: Int,
) {
    /**
     * The pack of the next level, that is [gamePackId].
     */
    val nextPackId: Long?
        get() = gamePackId

    /**
     * One ticket is earned per correctly answered quiz, so this is [quizzesCorrectAnswered].
     */
    val ticketsEarned: Long
        get() = quizzesCorrectAnswered
}
