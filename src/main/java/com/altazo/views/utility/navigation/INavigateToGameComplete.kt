package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.quiz.GameResults

/***
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface INavigateToGameComplete {
    /**
     * This first variable is a lambda, which user would call to pass the game results and open the game complete screen
     */
    val toGameComplete: (GameResults)->Unit
}
