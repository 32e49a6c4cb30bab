/*
 * Opens an app deep link on a coroutine launched in the caller's scope. DeepLinkConverter turns
 * the string into a navigation URI, and the NavController navigates to it. If navigation throws,
 * the original link is passed to an optional alternate INavigateToDeepLink, so handlers can be
 * chained. Failures are logged, not rethrown.
 */
package com.altazo.views.utility.navigation.defaults

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.INavigateToDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultNavigateToDeepLinkNavigationSettings(
    activityContext: Context,
    navController: NavController,
    alternateDeepLink: INavigateToDeepLink? = null,
) : INavigateToDeepLink {

    companion object {
        val TAG: String = DefaultNavigateToDeepLinkNavigationSettings::class.java.simpleName
    }

    override val toDeepLink: (CoroutineScope, String) -> Unit = { coroutineScope, altazoDeepLink ->
        coroutineScope.launch {
            try {
                val navDeepLink = DeepLinkConverter.convertDeepLink(altazoDeepLink, activityContext)
                if (navDeepLink != null) {
                    try {
                        val uri = Uri.parse(navDeepLink)
                        navController.navigate(uri)
                        LogCat.d(TAG, "Successfully converted deep link: $altazoDeepLink into: $navDeepLink")
                    } catch (t: Throwable) {
                        LogCat.w(TAG, "Failed to open deep link in Main graph, trying with App graph: $altazoDeepLink")
                        alternateDeepLink?.toDeepLink?.invoke(coroutineScope, altazoDeepLink)
                    }
                } else {
                    LogCat.w(TAG, "Failed to convert deep link: $altazoDeepLink")
                }
            } catch (_: IllegalArgumentException) {
                LogCat.w(TAG, "Failed to open deep link: $altazoDeepLink")
            }
        }
    }

}
