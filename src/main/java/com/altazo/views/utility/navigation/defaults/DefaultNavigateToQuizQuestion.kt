/*
 * Offers two callbacks that navigate to the QuizQuestion route, one reading the pack and level ids
 * from a Content and one taking them directly.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToQuizQuestion

/**
 * Default implementation for INavigateToQuizQuestion. This implementation provides default navigation
 * to the QuizQuestion screen.
 */
class DefaultNavigateToQuizQuestion(navController: NavController) : INavigateToQuizQuestion {
    /**
     * A null packResponse or levelResponse yields -1 for that id.
     */
    override val toQuiz: (Content) -> Unit = {
        val packId = it.packResponse?.packId ?: -1
        val levelId = it.levelResponse?.gameLevelId ?: -1
        val uuid = ""
        navController.navigate(Screen.QuizQuestion.createRoute(packId, levelId, uuid))
    }

    /**
     * Both ids go to createRoute unchanged, with no -1 fallback.
     */
    override val toQuizById: (Long, Long) -> Unit = {packId, levelId ->
        val uuid = ""
        navController.navigate(Screen.QuizQuestion.createRoute(packId, levelId, uuid))
    }
}
