/*
 * Wraps a game level as a quiz, with one question wrapper per game object, all reset together.
 */
package com.altazo.common.compose.datamodel.quiz

import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.GameLevelResponse

data class QuizWrapper (val quiz: GameLevelResponse) {

    var questions: List<QuizQuestionWrapper> = quiz.gameObjects.items.map {
            QuizQuestionWrapper(quiz.gameLevelId, it, Altazo.getInstance().gson)
    }.toList()

    fun reset() {
        questions.forEach {
            it.reset()
        }
    }
}
