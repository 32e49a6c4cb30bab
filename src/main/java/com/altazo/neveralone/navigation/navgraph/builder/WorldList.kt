package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.activeworlds.WorldList
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Registers the WorldList destination. Called outside a sheet, outerNavigationSettings defaults to
 * navigationSettings, so both kinds of move use one controller.
 */
@ExperimentalAnimationApi
@ExperimentalCoroutinesApi
fun NavGraphBuilder.generateWorldList(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings = navigationSettings,
) {
    composable(
        route = Screen.WorldList.routeFormat(),
        arguments = Screen.WorldList.arguments(),
        deepLinks = Screen.WorldList.deepLinks()
    ) {

        if(assignCurrentRoute) {
            viewModel.currentRoute = Screen.WorldList.route
        }
        // This runs on every composition of the destination, replacing whatever app bar composer
        // was set before.
        appBarManager.appBarComposer =
            buildMainAppBarComposer(
                viewModel
            )
        WorldList(
            navigationSettings,
            appBarManager.appBarComposer!!,
            onWorldEntered = { world, content ->
                if(content.isValid()) {
                    // Open the content detail for the group world's album
                    LogCat.d("TAG", "Navigating to Group World ID: ${content.albumId}")
                    // Content detail goes through the outer settings, so inside the sheet it opens
                    // on the main graph. The album ID is sent with the default album backing type,
                    // and taps on invalid content do nothing.
                    outerNavigationSettings.navigateToContentDetail.toContentDetail.invoke(
                        ContentDetailParameters(
                            contentAlbumId = content.albumId
                        )
                    )
                }
            }
        )
    }
}
