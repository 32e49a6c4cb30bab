/*
 * Registers the create-post destination, taking its route pattern, arguments and deep links from
 * Screen.CreatePost. Each time its content composes, it can record the route on the shared
 * MainViewModel, then stores a new main app bar composer on the manager. Only after that does it
 * render CreatePostView, which reads the composer back from the manager, so the assignment must
 * come first.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.post.CreatePostView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateCreatePost(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        route = Screen.CreatePost.routeFormat(),
        arguments = Screen.CreatePost.arguments(),
        deepLinks = Screen.CreatePost.deepLinks(),
        content = {
            // Set the current route if applicable
            if (assignCurrentRoute) {
                // When assignCurrentRoute is false, the view model keeps whatever route was
                // recorded before.
                viewModel.currentRoute = Screen.CreatePost.route
            }

            // Build the main app bar
            appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)

            // Display the Create Post Screen
            CreatePostView(
                navigationSettings,
                appBarComposer = appBarManager.appBarComposer
            )
        },
    )
}
