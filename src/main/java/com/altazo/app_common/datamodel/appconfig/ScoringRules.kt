/*
 * Holds the score settings for questions and game levels: caps, base score, attempt and time
 * limits, hint values and three Int-to-Int maps.
 */
package com.altazo.app_common.datamodel.appconfig

data class ScoringRules(
    val shouldCreateActivty: Boolean = false,
    val hintTicketCost: Int = 0,
    val pointsToTicketModifier : Float = 1.0f,
    val maxScorePerQuestion: Int = 1,
    val maxScorePerGameLevel: Int = Int.MAX_VALUE,
    val baseScore: Int = 0,
    val maxAttempts: Int = 0,
    val maxTime: Int = Int.MAX_VALUE,
    val hintPenalty: Float = 0f,
    val attempts: Map<Int, Int> = emptyMap(),
    val time: Map<Int, Int> = emptyMap(),
    val stars: Map<Int, Int> = emptyMap()
) {
    fun isValid() : Boolean {
           // Valid only when baseScore and maxAttempts are nonzero and all three maps have
           // entries, so an instance with all defaults fails.
           return baseScore != 0 &&
                   maxAttempts != 0 &&
                   attempts.size != 0 &&
                   time.size != 0 &&
                   stars.size != 0
    }
}
