/*
 * Adds the comments destination, which reads the origin section, the content type and a content id
 * from its navigation arguments. It pushes these values, together with the navigation settings,
 * into a Hilt-provided CommentsListViewModel before CommentsListView is composed. Like the other
 * builders, it may set MainViewModel.currentRoute and always replaces the shared app bar composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.comment.CommentsListView
import com.altazo.views.ui.comment.CommentsListViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateComments(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    ) {
    composable(
        Screen.Comments.routeFormat(),
        Screen.Comments.arguments(),
        Screen.Comments.deepLinks()
    ) { navBackStackEntry ->
        if (assignCurrentRoute) mainViewModel.currentRoute = Screen.Comments.route
        // If the arguments bundle or the section_came_from entry is missing, the string form of
        // Section.Undefined goes through the same parser.
        val viewSection =
            Section.fromStringRepresentation(
                navBackStackEntry.arguments?.getString(
                    "section_came_from",
                ) ?: Section.Undefined.toString()
            )
        val viewType = Type.fromStringRepresentation(
            navBackStackEntry.arguments?.getString("content_type") ?: Type.Undefined.toString()
        )
        // The -1L fallback applies only when there is no arguments bundle, because Bundle.getLong
        // returns 0 for a missing key.
        val contentId = navBackStackEntry.arguments?.getLong("content_album_id") ?: -1L
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(mainViewModel)
        val commentsListViewModel = hiltViewModel<CommentsListViewModel>()
        commentsListViewModel.navigationSettings = navigationSettings
        // The id and both view values are set on every recomposition, and each time before
        // CommentsListView reads them.
        commentsListViewModel.SetContentId(contentId)
        commentsListViewModel.viewSection = viewSection
        commentsListViewModel.viewType = viewType
        CommentsListView(
            viewModel = commentsListViewModel, appBarComposer = appBarManager.appBarComposer
        )
    }
}
