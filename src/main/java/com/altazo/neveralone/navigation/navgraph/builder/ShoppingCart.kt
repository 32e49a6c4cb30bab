/*
 * Registers the shopping cart in a navigation graph, either as a full-screen destination or as a
 * bottom sheet that runs its own nested nav graph. The sheet builds an inner nav controller and
 * starts it on an empty placeholder that opens the cart. It registers the cart, payment and ticket
 * destinations on that inner controller and passes them false for assignCurrentRoute, so the outer
 * route the sheet recorded is left alone. When the sheet leaves the composition after being opened
 * from Home, Home's content is refreshed.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetScaffoldWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.OpenOnceThenClose
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.ContentBrowseViewModel
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.purchase.ShoppingCartView
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Adds the cart as an animated composable whose route format, arguments and deep links all come
 * from Screen.ShoppingCart.
 */
fun NavGraphBuilder.generateShoppingCart(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.ShoppingCart.routeFormat(),
        Screen.ShoppingCart.arguments(),
        Screen.ShoppingCart.deepLinks()
    ) {
        // Nested registrations pass false, so viewModel.currentRoute keeps the route of the screen
        // hosting them.
        if (assignCurrentRoute) {
            viewModel.currentRoute = Screen.ShoppingCart.route
        }
        // A fresh composer is assigned on every composition, and the !! read just below relies on
        // this assignment having just happened.
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(model = viewModel)
        ShoppingCartView(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer!!
        )
    }
}

/**
 * Same cart, but shown as a bottom sheet destination of the outer navController with its own inner
 * navigation stack.
 */
fun NavGraphBuilder.generateShoppingCartBottomSheet(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    bottomSheet(
        Screen.ShoppingCartBottomSheet.routeFormat(),
        Screen.ShoppingCartBottomSheet.arguments(),
        Screen.ShoppingCartBottomSheet.deepLinks()
    ) {
        // This is the entry under the sheet; when the sheet is the first entry it is null and no
        // refresh is registered.
        val previousBackStackEntry = navController.previousBackStackEntry
        if (previousBackStackEntry != null) {
            previousBackStackEntry.let { entry ->
                if (entry.destination.route == BottomNavItem.Home.route) {
                    // Passing the entry as owner returns the view model scoped to the Home entry,
                    // the instance Home itself uses, rather than a new one scoped to the sheet.
                    val previousViewModel =
                        hiltViewModel<ContentBrowseViewModel>(entry)
                    if (previousViewModel != null) {
                        // Refresh the home content once the sheet leaves the composition
                        DisposableEffect(key1 = Unit) {
                            // Keyed on Unit, so the effect is set up once and refresh runs only
                            // when the sheet is disposed, not on recomposition.
                            onDispose {
                                previousViewModel.refresh()
                            }
                        }
                    }
                }
            }
        }
        // Inner controller for navigation inside the sheet, while navController.navigateUp on the
        // outer controller dismisses the sheet.
        val rootController = rememberAnimatedNavController()
        val context = LocalContext.current
        // bottomSheetBack navigates up on the outer controller, which closes the whole sheet.
        // Scrolling inside the sheet does nothing.
        val rootSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            navController = rootController,
            outerNavigationSettings = null,
            context = context,
            onScrollDeltaChanged = { },
            bottomSheetBack = {
                navController.navigateUp()

            }
        )
        // Records the sheet's route; every inner registration below passes false so this value
        // stays.
        if (assignCurrentRoute) {
            viewModel.currentRoute = Screen.ShoppingCartBottomSheet.route
        }
        // Called without an owner, so it is scoped to the sheet's entry and is handed to the inner
        // destinations in their app bar manager slot.
        val bottomSheetViewModel =
            hiltViewModel<ModalBottomSheetViewModel>()
        MainFullScreenImageBackground {
            // startDestination must match the "empty" composable route declared inside, or the
            // inner graph has no start screen.
            BottomSheetScaffoldWithNavHost(
                modifier = Modifier
                    .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape)
                    .background(LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor),
                viewModel = bottomSheetViewModel,
                localNavController = rootController,
                startDestination = "empty"
            ) {
                // Empty start destination that immediately opens the shopping cart
                composable("empty") {
                    // Fills the sheet with a blank box while the cart route is being pushed on top
                    // of it.
                    Box(modifier = Modifier.fillMaxSize())
                    // Returning here after the cart was opened closes the whole sheet.
                    OpenOnceThenClose(
                        open = { rootController.navigate(Screen.ShoppingCart.createRoute()) },
                        close = { navController.navigateUp() }
                    )
                }
                // Registered on the inner graph with rootSettings, so the cart's back action goes
                // through bottomSheetBack and closes the sheet.
                generateShoppingCart(
                    viewModel,
                    bottomSheetViewModel,
                    false,
                    rootController,
                    rootSettings
                )
                // Uses the same argument order as the cart, so this destination is reachable from
                // rootController inside the sheet.
                generatePaymentMethods(
                    viewModel,
                    bottomSheetViewModel,
                    false,
                    rootController,
                    rootSettings
                )
                // Also registered on the inner graph with the sheet's view model and settings.
                generatePaymentMethodManagement(
                    viewModel,
                    bottomSheetViewModel,
                    false,
                    rootController,
                    rootSettings
                )
                // Last inner destination, passed the same view models, controller and settings as
                // the others.
                generateTicketList(
                    viewModel,
                    bottomSheetViewModel,
                    false,
                    rootController,
                    rootSettings
                )
            }
        }
    }
}
