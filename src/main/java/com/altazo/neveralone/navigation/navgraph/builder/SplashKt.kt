/*
 * Registers the splash destination and picks where the app goes when the splash screen asks to
 * auto-navigate. A signed-in user is sent to a converted deep link when the current graph can
 * handle it, and otherwise to the who-are-you screen or Main, after which a location request
 * starts. A signed-out user goes to Landing. Each branch clears the splash route's back stack
 * first, and most exits pop back to Splash.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import android.net.Uri
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navOptions
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.Utility
import com.altazo.common.help.AccountHelp
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.splash.Splash
import com.altazo.views.utility.navigation.annotations.OnboardingNavigation
import kotlinx.coroutines.launch

@OnboardingNavigation
@ExperimentalAnimationApi
fun NavGraphBuilder.generateSplashNavigation(
    navController: NavController,
    deepLinkString: String?,
) {

    composable(
        Screen.Splash.routeFormat(),
    ){ _ ->

        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The lambda reads the sign-in state when the splash screen fires it, not when the
        // destination is built.
        Splash(onAutoNavigate = {

            if( AccountHelp.isSignedIn() ){
                navController.clearBackStack(Screen.Splash.route)

                // The regular signed-in path is kept in one lambda so the deep-link fallback and
                // the no-deep-link branch share it. The location request runs only on this path,
                // not after a successful deep link.
                val normalLoggedInStartup: () -> Unit = {
                    val user = User.from(AccountHelp.profile())
                    if( user.isValidUser() && user.requiresWhoAreYou() ){
                        // No popUpTo is given here, so Splash stays on the back stack beneath
                        // WhoAreYou.
                        navController.navigate(Screen.WhoAreYou.route)
                    }else{
                        navController.navigate(route = Screen.Main.createRoute()) {
                            launchSingleTop = true
                            // With inclusive false, Splash stays at the bottom under Main, and
                            // launchSingleTop stops a second Main being stacked on top.
                            popUpTo(Screen.Splash.route){
                                this.inclusive = false
                            }
                        }
                    }
                    Utility.startLocationRequest(context)

                }

                if (deepLinkString != null){
                    // The conversion runs in a coroutine from rememberCoroutineScope, so it is
                    // tied to the splash composition.
                    scope.launch {
                        // Fall back to the regular startup when the deep link can't be converted
                        // or names no destination of this graph (screens inside Main's own graph)
                        DeepLinkConverter.convertDeepLink(deepLinkString, context)
                            ?.takeIf { navController.graph.hasDeepLink(Uri.parse(it)) }
                            ?.let {
                                val androidDeepLinkUri = Uri.parse(it)
                                navController.navigate(deepLink = androidDeepLinkUri, navOptions = navOptions {
                                    launchSingleTop = true
                                    popUpTo(Screen.Splash.route) {
                                        // Unlike the other exits, inclusive is true here, which
                                        // also removes Splash from under the deep-linked screen.
                                        inclusive = true
                                    }
                                })
                            }?: run {
                                // This runs when the conversion returns null or the graph has no
                                // matching deep link.
                                normalLoggedInStartup()
                        }
                    }
                }else{
                    normalLoggedInStartup()
                }

            }else{
                navController.clearBackStack(Screen.Splash.route)
                navController.navigate(route = Screen.Landing.createRoute()) {
                    launchSingleTop = true
                    // As with Main, Splash is kept below Landing and only one Landing sits on top.
                    popUpTo(Screen.Splash.route){
                        this.inclusive = false
                    }
                }
            }

        }, navController = navController)
    }
}
