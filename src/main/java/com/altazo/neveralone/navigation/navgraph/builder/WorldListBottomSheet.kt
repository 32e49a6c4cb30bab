/*
 * Registers a bottom-sheet destination on the outer graph that hosts its own nested navigation
 * graph showing the world list. Inside the sheet, a local nav controller and local navigation
 * settings are created, and their back action pops the outer controller. A scaffold then starts on
 * a blank placeholder route that forwards straight to the world list. The world list uses the
 * local settings for navigation inside the sheet and the outer settings for content detail, and it
 * keeps the current route set by the sheet.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetScaffoldWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

@ExperimentalMaterialNavigationApi
@OptIn(ExperimentalAnimationApi::class)
@ExperimentalMaterialApi
fun NavGraphBuilder.generateWorldListBottomSheet(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    bottomSheet(
        route = Screen.WorldListBottomSheet.routeFormat(),
        arguments = Screen.WorldListBottomSheet.arguments(),
        deepLinks = Screen.WorldListBottomSheet.deepLinks()
    ) {
        // Remembered across recompositions of the sheet, so the nested back stack stays separate
        // from navController.
        val localNavController: NavHostController = rememberAnimatedNavController()
        val localContext: Context = LocalContext.current
        // Back navigation closes the sheet on the outer controller
        val localNavSettings: MasterNavigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            localNavController,
            null,
            localContext,
            { },
            { navController.navigateUp() }
        )

        // Set when the sheet composes; the inner world list gets false below so this route stays
        // the recorded one.
        if(assignCurrentRoute) {
            viewModel.currentRoute = Screen.WorldListBottomSheet.route
        }
        // The same instance drives the scaffold and acts as the app bar manager of the inner world
        // list.
        var modalBottomSheetViewModel: ModalBottomSheetViewModel = hiltViewModel()

        BottomSheetScaffoldWithNavHost(
            localNavController = localNavController,
            startDestination = "empty",
            viewModel = modalBottomSheetViewModel,
        ) {
            // Placeholder start route: an empty full-size box shown until the effect below moves
            // on to the world list.
            composable(route = "empty") {
                Box(Modifier.fillMaxSize())
                // Keyed on Unit, so it runs once when this entry enters composition rather than on
                // every recomposition.
                LaunchedEffect(Unit) {
                    localNavController.navigate(Screen.WorldList.createRoute())
                }
            }
            generateWorldList(
                viewModel,
                modalBottomSheetViewModel,
                false,
                localNavController,
                localNavSettings,
                navigationSettings
            )
        }
    }
}
