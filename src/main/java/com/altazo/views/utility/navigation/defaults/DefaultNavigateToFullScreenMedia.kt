/*
 * Opens the full-screen media screen either by asset id or by URL. Both lambdas build a
 * Screen.FullScreenMedia route. The asset path passes an empty mediaUrl, and the URL path passes
 * -1 as assetId.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToFullScreenMedia

class DefaultNavigateToFullScreenMedia(
    val navController: NavController
): INavigateToFullScreenMedia {

    override val toFullScreenMediaAsset: (Long) -> Unit = {
        navController.navigate(route = Screen.FullScreenMedia.createRoute(
            assetId = it,
            mediaUrl = ""
         )
      )
    }

    override val toFullScreenMediaUrl: (String) -> Unit = { mediaUrl ->
        navController.navigate(Screen.FullScreenMedia.createRoute(
            assetId = -1,
            mediaUrl = mediaUrl
        ))
    }

}
