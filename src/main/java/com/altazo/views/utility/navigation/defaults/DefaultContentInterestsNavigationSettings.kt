/*
 * Builds a ContentInterests route from interest parameters and navigates the held NavController to
 * it.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentInterestsParameters
import com.altazo.views.utility.navigation.INavigateToContentInterests

class DefaultContentInterestsNavigationSettings(val navController: NavController): INavigateToContentInterests {

    /**
     * The parameters' tagsProviderType becomes the route's providerType argument, and selectedIds
     * passes through under the same name.
     */
    override val toContentInterests: (IContentInterestsParameters) -> Unit = { parameters ->
        navController.navigate(Screen.ContentInterests.createRoute(
            selectedIds = parameters.selectedIds,
            providerType = parameters.tagsProviderType
        ))
    }

}
