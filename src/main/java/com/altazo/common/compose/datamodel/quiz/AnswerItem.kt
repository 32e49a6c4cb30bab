package com.altazo.common.compose.datamodel.quiz

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One answer of a quiz question, as shown to the player.
 */
class AnswerItem(
    val answerId: Long,
    val answer: String,
    val correct: Boolean,
    val videoURL: String,
) {
    /**
     * Compose state: set when a hint rules this answer out, which hides it from the answer list.
     */
    var hintProvided: Boolean by mutableStateOf(false)
}
