/*
 * Opens the user selection screen through the held NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToUserSelection
import com.altazo.views.utility.navigation.IUserSelectionParameters

class DefaultUserSelectionNavigationSettings(val navController: NavController): INavigateToUserSelection {
    /**
     * Hands the parameters' selectedList to the route builder as the already selected users, and
     * selectionIdentifier as the selection task type.
     */
    override val toUserSelection: (IUserSelectionParameters) -> Unit = {
        navController.navigate(route = Screen.UserSelection.createRoute(
            selectedUsers = it.selectedList,
            selectionTaskType = it.selectionIdentifier
        ))
    }
}
