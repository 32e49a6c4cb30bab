/*
 * Registers the topic detail destination, which can be reached by route or by deep link. Each time
 * it composes, it can record its route on the shared main view model. It then replaces the app bar
 * manager's composer with the back-button variant and configures a Hilt view model with the album
 * id and navigation settings. Finally it renders the detail view with that same composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.ui.topic.TopicDetailView
import com.altazo.views.ui.topic.TopicDetailViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateTopicDetail(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(route = Screen.TopicDetail.routeFormat(),
        arguments = Screen.TopicDetail.arguments(),
        deepLinks = Screen.TopicDetail.deepLinks()) { navBackStack ->
        //Set the current route
        if (assignCurrentRoute) mainViewModel.currentRoute =
            Screen.TopicDetail.route

        //use the back app bar build
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(mainViewModel)

        val viewModel: TopicDetailViewModel = hiltViewModel<TopicDetailViewModel>().apply {
            // With no argument bundle the id becomes -1L, but a bundle that lacks the key gives 0
            // from getLong, so callers can see either value for "no id".
            this.contentId = navBackStack.arguments?.getLong(
                "content_album_id"
            ) ?: -1L
            this.navigationSettings = navigationSettings
        }
        TopicDetailView(viewModel, appBarManager.appBarComposer)
    }
}
