/*
 * Opens the Members screen for a content item, taking the content id and landing tab from an
 * IMembersListParameters.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IMembersListParameters
import com.altazo.views.utility.navigation.INavigateToMembersList

class DefaultMembersListNavigationSettings(
    val navController: NavController
) : INavigateToMembersList {
    /**
     * Declared with a getter, so each read of toMembersList returns a new lambda instead of one
     * stored value.
     */
    override val toMembersList: ((parameters: IMembersListParameters) -> Unit)
        get() = { parameters ->
        navController.navigate(
            Screen.Members.createRoute(contentId = parameters.content_id, landing_tab_index = parameters.landing_page_index)
        )
    }
}
