/*
 * Registers the quiz question destination with the route pattern, arguments and deep links from
 * Screen.QuizQuestion. When composed it may set the shared MainViewModel's current route. It then
 * replaces the app bar manager's composer with a back-only main app bar and gives QuizQuestionView
 * that composer and the navigation settings.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackOnly
import com.altazo.views.ui.quiz.QuizQuestionView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateQuiz(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) =
    composable(route = Screen.QuizQuestion.routeFormat(),
        arguments = Screen.QuizQuestion.arguments(),
        deepLinks = Screen.QuizQuestion.deepLinks()) {

        if (assignCurrentRoute){
            viewModel.currentRoute = Screen.QuizQuestion.route
        }

        // This is written before the view call so that the composer read back from the manager on
        // the next line is the one just built.
        appBarManager.appBarComposer = buildMainAppBarComposerBackOnly(model = viewModel) as AppBarComposer

        QuizQuestionView(navigationSettings = navigationSettings, appBarComposer = appBarManager.appBarComposer!!)

    }
