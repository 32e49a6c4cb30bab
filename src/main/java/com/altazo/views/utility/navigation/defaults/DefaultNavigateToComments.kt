/*
 * Opens the Comments screen for a content item, with the section and type taken from
 * ICommentsParameters.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ICommentsParameters
import com.altazo.views.utility.navigation.INavigateToComments

class DefaultNavigateToComments(
    val navController: NavController
) : INavigateToComments {
    /**
     * The route is built from only contentId, section and type, in that order.
     */
    override val toComments: ((parameters: ICommentsParameters) -> Unit)
        = { parameters ->
            navController.navigate(Screen.Comments.createRoute(parameters.contentId, parameters.section, parameters.type))
        }
}
