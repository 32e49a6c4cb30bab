/*
 * Registers the game-complete destination, which rebuilds a GameResults object from a JSON string
 * carried in the route's GAME_RESULTS argument. Each composition may record the route, installs a
 * back-and-title app bar, decodes the results and, only if decoding gave an object, shows
 * GameCompleteView with the results and that app bar composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.gson.Gson
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.quiz.GameCompleteView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateGameComplete(viewModel: MainViewModel,
                                         appBarManager : IAppBarComposerManager,
                                         assignCurrentRoute: Boolean = true,
                                    navController: NavHostController, navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.GameComplete.routeFormat(),
        Screen.GameComplete.arguments(),
        deepLinks = Screen.GameComplete.deepLinks()
    ) {
        backStackEntry ->
        if(assignCurrentRoute)
            viewModel.currentRoute = Screen.GameComplete.route
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(viewModel)
        // Decoding is redone on every recomposition of this destination, because the result lives
        // in a plain local rather than a remembered value.
        var gameResults : GameResults? = null
        // A missing argument or malformed JSON leaves gameResults null, and any exception from
        // parsing is logged.
        try {
            val gson = Gson()
            // The route must carry the results as a JSON string under the key GAME_RESULTS, and
            // Gson maps it onto GameResults by field names.
            gameResults = gson.fromJson(backStackEntry.arguments?.getString("GAME_RESULTS"),
                GameResults::class.java);
        }catch(ex: Throwable){
            LogCat.e("GameComplete", "Unable to read game results", ex)
        }
        // When decoding gave nothing, the destination composes no content at all, while the app
        // bar set above stays in place.
        if(gameResults!= null)
            // The non-null assertion on appBarComposer relies on the assignment made a few lines
            // earlier in this same composition.
            GameCompleteView(navigationSettings, gameResults!!, appBarManager.appBarComposer!!)
    }
}
