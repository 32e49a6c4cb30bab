/*
 * Turns a custom-list management request into navigation. The lambda reads the four values from
 * ICustomListManagementParameters and passes them to Screen.ManageCustomList.createRoute. It then
 * navigates the held NavController to the result.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ICustomListManagementParameters
import com.altazo.views.utility.navigation.INavigateToCustomListManagement

class DefaultNavigateToCustomListManagement(
    val navController: NavController
): INavigateToCustomListManagement {

    /**
     * The arguments are positional, so their order must match the parameter order of createRoute.
     */
    override val toCustomListManagement: (ICustomListManagementParameters) -> Unit = {
        navController.navigate(
            route = Screen.ManageCustomList.createRoute(
                it.customListId,
                it.managementMode,
                it.customListOwnerId,
                it.listItemIds,
            )
        )
    }
}
