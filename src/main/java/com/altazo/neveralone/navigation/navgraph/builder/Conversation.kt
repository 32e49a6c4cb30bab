/*
 * Registers the conversation destination, with its route arguments and deep links, in two
 * overloads. The first records the route, puts a back-and-title app bar into the shared manager
 * and passes it to the screen. The second renders the screen with no app bar. Both get a
 * ConversationViewModel through Hilt and hand it the navigation settings before the Conversation
 * screen is composed.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.BaseConversationViewModel
import com.altazo.views.ui.chat.Conversation
import com.altazo.views.ui.chat.ConversationViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateConversation(mainView: MainViewModel, appBarManager: IAppBarComposerManager, assignCurrentRoute : Boolean = true, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    // Arguments are positional: route format, then argument list, then deep links.
    composable(
        Screen.Conversation.routeFormat(),
        Screen.Conversation.arguments(),
        Screen.Conversation.deepLinks()
    ) {
        if (assignCurrentRoute) mainView.currentRoute = Screen.Conversation.route
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(mainView)
        // hiltViewModel scopes the instance to this back stack entry, so recompositions reuse the
        // same view model.
        val conversationView = hiltViewModel<ConversationViewModel>()
        // The settings are assigned on every composition, before the screen reads them.
        conversationView.navigationSettings = navigationSettings
        val conversationLogic = conversationView as BaseConversationViewModel
        Conversation(
            viewModel = conversationLogic,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}

/**
 * This overload leaves the main view model's route and the app bar manager untouched.
 */
fun NavGraphBuilder.generateConversation(navHostController: NavHostController, masterNavigationSettings: MasterNavigationSettings) {
    composable(
        Screen.Conversation.routeFormat(),
        Screen.Conversation.arguments(),
        Screen.Conversation.deepLinks()
    ) {
        val conversationView = hiltViewModel<ConversationViewModel>()
        conversationView.navigationSettings = masterNavigationSettings
        val conversationLogic = conversationView as BaseConversationViewModel
        Conversation(
            viewModel = conversationLogic,
            appBarComposer = null
        )
    }
}
