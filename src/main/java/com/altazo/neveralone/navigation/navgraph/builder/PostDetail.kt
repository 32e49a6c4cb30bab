/*
 * Registers the post-detail destination, which reads the post id from the content_id argument.
 * When the id parses, it shows PostDetailView for that id; otherwise it shows a basic alert dialog
 * with the error and sorry strings. Beforehand it may record the route on the shared MainViewModel
 * and installs a plus-and-back app bar, which PostDetailView receives.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.neveralone.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.ui.post.PostDetailView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePostDetail(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // No arguments are declared here, so content_id arrives as a string and is parsed below.
    composable(
        route = Screen.PostDetail.routeFormat()
    ) { backStackEntry ->

        if (assignCurrentRoute)
            viewModel.currentRoute = Screen.PostDetail.route

        // set app bar composer
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(viewModel)

        // get post id arg and verify correct
        var post_id: Long = -1;
        try {
            // A null bundle or missing key makes the !! throw, and text such as "abc" makes toLong
            // throw; "42" gives 42.
            post_id = backStackEntry.arguments?.getString("content_id")!!.toLong()
        }  // argument missing or not a number: post_id stays -1
        catch (ignored: Throwable) {
        }

        if (post_id != -1L)
            PostDetailView(postId = post_id, navigationSettings, appBarManager.appBarComposer!!)
        else
            Utility.showBasicAlertDialog(
                LocalContext.current,
                stringResource(id = R.string.error),
                stringResource(R.string.sorry)
            )
    }
}
