package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToPeopleSearch
import com.altazo.views.utility.navigation.IPeopleSearchParameters

/**
 * Default implementation for INavigateToPeopleSearch. This implementation provides default navigation
 * to the PeopleSearch screen.
 */
class DefaultNavigateToPeopleSearch(val navController: NavController) : INavigateToPeopleSearch {
    /**
     * Repeated calls stack repeated PeopleSearch entries, since navigate is called here without
     * launchSingleTop or any other NavOptions.
     */
    override val toPeopleSearch: (IPeopleSearchParameters) -> Unit = {
        navController.navigate(Screen.PeopleSearch.createRoute())
    }
}
