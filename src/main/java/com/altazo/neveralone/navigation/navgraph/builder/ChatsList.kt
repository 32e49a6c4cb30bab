/*
 * Adds the chats-list destination using the route format, arguments and deep links declared by
 * Screen.ChatsList. On composition it may record the route in MainViewModel and stores a fresh
 * composer from buildMainAppBarComposerPlusBack in the shared manager. It then obtains a
 * Hilt-provided ChatsListViewModel and gives it the navigation settings before ChatsList is
 * composed.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.ChatsList
import com.altazo.views.ui.chat.ChatsListViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateChatsList(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    ) {
    composable(
        Screen.ChatsList.routeFormat(),
        Screen.ChatsList.arguments(),
        Screen.ChatsList.deepLinks()
     ) { 
        if (assignCurrentRoute) mainViewModel.currentRoute = Screen.ChatsList.route
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(mainViewModel)
        // hiltViewModel scopes the instance to this back stack entry, so a recomposition gets the
        // same view model and the assignment below is simply repeated.
        val chatsListViewModel = hiltViewModel<ChatsListViewModel>()
        chatsListViewModel.navigationSettings = navigationSettings
        ChatsList(
            viewModel = chatsListViewModel,
            appBarComposer = appBarManager.appBarComposer!!
                )
    }
}
