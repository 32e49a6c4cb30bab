/*
 * Turns group management requests into navigation. Each of the three function-typed properties
 * reads the album id and management mode from an IGroupManagementParameters, passes them to a
 * different Screen route builder, and navigates the NavController captured at construction to that
 * route. They differ only in the destination, so callers choose manage, create or edit by which
 * property they invoke.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IGroupManagementParameters
import com.altazo.views.utility.navigation.INavigateToGroupManagement

class DefaultNavigateToGroupManagement(navController: NavController) : INavigateToGroupManagement {
    override val toGroupManagement: (IGroupManagementParameters) -> Unit =
        { it ->
            navController.navigate(
                Screen.ManageGroup.createRoute(
                    it.contentAlbumId,
                    it.managementMode
                )
            )
        }

    override val toCreateGroup: (IGroupManagementParameters) -> Unit = {
        navController.navigate(
            Screen.CreateGroup.createRoute(
                it.contentAlbumId,
                it.managementMode
            )
        )
    }

    override val toEditGroup: (IGroupManagementParameters) -> Unit = {
        navController.navigate(
            Screen.EditGroup.createRoute(
                it.contentAlbumId,
                it.managementMode
            )
        )
    }
}
