/*
 * Builds the app's animated navigation host and registers the routes of the screens listed here,
 * from splash and onboarding through main, profile, conversation, media and bottom alerts. One
 * NavHostController is handed to every builder, so they all push onto the same back stack. One
 * MasterNavigationSettings, created inside the host builder, is shared by the builders that take
 * it. navigateToMain updates the analytics account id, then resets the stack to a single splash
 * entry.
 */
package com.altazo.neveralone.navigation.navgraph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.help.AccountHelp
import com.altazo.neveralone.navigation.navgraph.builder.generateAccountCheck
import com.altazo.neveralone.navigation.navgraph.builder.generateBottomAlert
import com.altazo.neveralone.navigation.navgraph.builder.generateBottomAlertDialog
import com.altazo.neveralone.navigation.navgraph.builder.generateConversation
import com.altazo.neveralone.navigation.navgraph.builder.generateEmailAndPhoneEntry
import com.altazo.neveralone.navigation.navgraph.builder.generateEmailEntry
import com.altazo.neveralone.navigation.navgraph.builder.generateFullScreenMedia
import com.altazo.neveralone.navigation.navgraph.builder.generateLandingView
import com.altazo.neveralone.navigation.navgraph.builder.generateLocationSelection
import com.altazo.neveralone.navigation.navgraph.builder.generateMain
import com.altazo.neveralone.navigation.navgraph.builder.generateOnboardingInterests
import com.altazo.neveralone.navigation.navgraph.builder.generateOnboardingVerification
import com.altazo.neveralone.navigation.navgraph.builder.generatePhoneEntry
import com.altazo.neveralone.navigation.navgraph.builder.generateProfile
import com.altazo.neveralone.navigation.navgraph.builder.generateSplashNavigation
import com.altazo.neveralone.navigation.navgraph.builder.generateToS
import com.altazo.neveralone.navigation.navgraph.builder.generateWelcome
import com.altazo.neveralone.navigation.navgraph.builder.generateWhoAreYou
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.builder.generateReadyPlayerMeBrowser
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The start destination defaults to the Welcome route created with true. The controller defaults
 * to rememberAnimatedNavController, so it is kept across recompositions when the caller passes
 * none.
 */
@Composable
fun NavGraph(
    modifier: Modifier = Modifier,
    finishActivity: () -> Unit = {},
    navController: NavHostController = rememberAnimatedNavController(),
    startDestination: String = Screen.Welcome.createRoute(true),
    deepLinkString: String? = null,
    showOnboardingInitially: Boolean = true
) {

    // Read here because the AnimatedNavHost builder lambda is a plain NavGraphBuilder block, not a
    // composable, so LocalContext cannot be read inside it.
    val context = LocalContext.current
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        // Built from the same controller and context. It is passed to WhoAreYou,
        // OnboardingInterests, Main, Profile, Conversation, the ReadyPlayerMe browser and
        // full-screen media.
        val masterNavigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            navController, context = context
        )
        // Only the splash builder receives deepLinkString, so any deep link given to NavGraph is
        // first seen by the splash route.
        generateSplashNavigation(
            navController = navController,
            deepLinkString = deepLinkString
        )
        // Several builders take the same controller twice, as navHostController and as
        // navController.
        generateLandingView(
            navHostController = navController,
            navController = navController,
            finishActivity = finishActivity
        )
        generateWelcome(
            navHostController = navController,
            navController = navController,
            finishActivity = finishActivity
        )
        generateToS(
            navController = navController,
        )
        generateEmailEntry(
            navHostController = navController,
            navController = navController,
        )
        generateEmailAndPhoneEntry(
            navHostController = navController,
            navController = navController,
        )
        generateOnboardingVerification(
            navHostController = navController,
            navController = navController,
        )
        generatePhoneEntry(
            navHostController = navController,
            navController = navController,
        )
        generateAccountCheck(
            navHostController = navController,
            navController = navController,
        )
        generateLocationSelection(
            navController = navController,
        )
        generateWhoAreYou(
            navHostController = navController,
            navController = navController,
            masterNavigationSettings = masterNavigationSettings,
        )
        generateOnboardingInterests(
            navHostController = navController,
            navController = navController,
            navigationSettings = masterNavigationSettings
        )
        generateMain(
            navController = navController,
            context = context,
            masterNavigationSettings = masterNavigationSettings,
            finishActivity = finishActivity
        )
        generateProfile(
            navHostController = navController,
            masterNavigationSettings = masterNavigationSettings
        )
        generateConversation(
            navHostController = navController,
            masterNavigationSettings = masterNavigationSettings
        )
        generateReadyPlayerMeBrowser(
            navController = navController,
            navigationSettings = masterNavigationSettings
        )
        generateFullScreenMedia(
            navController = navController,
            navigationSettings = masterNavigationSettings
        )
        // The two bottom alert destinations get only the controller and no navigation settings.
        generateBottomAlert(navController = navController)
        generateBottomAlertDialog(navController = navController)
    }
}

/**
 * Updates the analytics account id and restarts navigation from the splash route.
 */
fun navigateToMain(
    navController: NavHostController,
    landingViewName: String = Screen.Main.VIEW_TAB_HOME
) {
    // The account id is set before the splash route is pushed.
    AppCommonApplication.batchAnalyticsManager.updateAccountId(AccountHelp.accountId())
    // launchSingleTop stops a second splash copy being stacked on top of a splash entry that is
    // already current.
    navController.navigate(route = Screen.Splash.route){
        launchSingleTop = true
        // Inclusive popUpTo removes the existing splash entry and everything above it before the
        // new one is added. For example, Splash, Main, Profile becomes a lone Splash. If no splash
        // entry is on the stack, nothing is popped and Splash is pushed on top, so Welcome,
        // EmailEntry becomes Welcome, EmailEntry, Splash.
        popUpTo(Screen.Splash.route) {
            inclusive = true
        }
    }
}

/**
 * True only while the entry is in RESUMED. CREATED or STARTED, such as during an enter or exit
 * transition, gives false.
 */
private fun NavBackStackEntry.lifecycleIsResumed() =
    this.lifecycle.currentState == Lifecycle.State.RESUMED
