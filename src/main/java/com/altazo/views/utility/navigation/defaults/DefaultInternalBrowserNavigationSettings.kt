package com.altazo.views.utility.navigation.defaults

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToDeepLink
import com.altazo.views.utility.navigation.INavigateToInternalBrowser

import kotlinx.coroutines.CoroutineScope

open class DefaultInternalBrowserNavigationSettings(
    activityContext: Context,
    navController: NavController,
    deepLinkNavigationSettings: INavigateToDeepLink = DefaultNavigateToDeepLinkNavigationSettings(
        activityContext, navController
    )
) : INavigateToInternalBrowser, INavigateToDeepLink by deepLinkNavigationSettings {

    override val toInternalBrowser: (CoroutineScope, actionUrl: String, inApp: Boolean) -> Unit = { coroutineScope, actionUrl, inApp ->
        if (isActionValidToNavigate(actionUrl)) {
            if (actionUrl.startsWith("surl://")) {
                toDeepLink(
                    coroutineScope,
                    actionUrl
                )
            } else if (inApp) {
                navController.navigate(Screen.InternalBrowser.createRoute(actionUrl))
            } else {
                // When inApp is false, the URL leaves the app for whichever activity handles
                // ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                activityContext.startActivity(intent)
            }
        }
    }

}
