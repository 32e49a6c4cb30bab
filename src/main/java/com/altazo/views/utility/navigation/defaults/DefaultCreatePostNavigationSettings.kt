/*
 * Supplies a callback that opens the CreatePost screen for a given content id.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ICreatePostParameters
import com.altazo.views.utility.navigation.INavigateToCreatePost

class DefaultCreatePostNavigationSettings(val navController: NavController): INavigateToCreatePost {

    /**
     * Only creatingContentId is read from the parameters and put into the route.
     */
    override val toCreatePost: (ICreatePostParameters) -> Unit = { parameters ->
        navController.navigate(Screen.CreatePost.createRoute(
            creatingContentId =  parameters.creatingContentId
        ))
    }

}
