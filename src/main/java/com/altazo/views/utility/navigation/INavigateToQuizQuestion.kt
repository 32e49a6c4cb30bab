package com.altazo.views.utility.navigation

import com.altazo.app_common.datamodel.content.Content

/**
 * A simple interface to perform navigation to QuizQuestion
 */
interface INavigateToQuizQuestion {
    /**
     * This first variable is a lambda, which user would call to pass the quiz content and open the quiz screen
     */
    val toQuiz: (Content)->Unit

    /**
     * This second variable is a lambda, which user would call to pass the ids and open the quiz screen
     */
    val toQuizById: (Long, Long)->Unit
}
