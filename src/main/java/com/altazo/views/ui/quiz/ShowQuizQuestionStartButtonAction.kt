package com.altazo.views.ui.quiz

/**
 * No-op action used by ShowQuizQuestionStartButton.
 */
internal object ShowQuizQuestionStartButtonAction : () -> Unit {
    /**
     * Deliberately empty: invoking it has no effect.
     */
    override fun invoke() {
    }
}
