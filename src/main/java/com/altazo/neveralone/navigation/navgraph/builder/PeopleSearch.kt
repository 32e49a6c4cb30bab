/*
 * Registers the people-search destination. On each composition its content records its route on
 * the shared MainViewModel and swaps in a back-and-title app bar. It then gets a
 * PeopleSearchViewModel through Hilt, gives it the navigation settings, builds its filters and
 * draws PeopleSearch with the manager's app bar.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.user.search.PeopleSearch
import com.altazo.views.ui.user.search.PeopleSearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePeopleSearch(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {

    composable(
        route = Screen.PeopleSearch.routeFormat(),
        arguments = Screen.PeopleSearch.arguments(),
        deepLinks = Screen.PeopleSearch.deepLinks()
    ) {
        mainViewModel.currentRoute = Screen.PeopleSearch.route
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(mainViewModel)

        // hiltViewModel scopes the model to this back stack entry, so recompositions reuse one
        // instance and its state.
        val model =
            hiltViewModel<PeopleSearchViewModel>()

        // This runs on every composition, ahead of BuildFilterables, which is passed the model's
        // own enabledFilterTabs.
        model.navigationSettings = navigationSettings
        model.BuildFilterables( model.enabledFilterTabs )

        PeopleSearch(model, appBarManager.appBarComposer)
    }
}
