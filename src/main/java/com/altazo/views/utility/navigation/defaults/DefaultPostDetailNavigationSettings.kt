/*
 * Navigates to the detail screen of one post. The handler takes an IPostDetailParameters value and
 * builds the route from its postId alone.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToPostDetail
import com.altazo.views.utility.navigation.IPostDetailParameters

class DefaultPostDetailNavigationSettings(val navController: NavController): INavigateToPostDetail {
    /**
     * The route is built again on every call, so each call reflects the postId of the parameters
     * passed at that moment.
     */
    override val toPostDetail: (IPostDetailParameters) -> Unit = {
        navController.navigate(
            Screen.PostDetail.createRoute(
                postId = it.postId
            )
        )
    }
}
