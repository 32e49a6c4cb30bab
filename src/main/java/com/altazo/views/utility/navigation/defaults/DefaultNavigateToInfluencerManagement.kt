/*
 * Opens the influencer management screen. toInfluencerManagement takes contentAlbumId and
 * managementMode from its IInfluencerManagementParameters, passes them in that order to the
 * ManageInfluencer route builder, and navigates the NavController given at construction to the
 * result.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IInfluencerManagementParameters
import com.altazo.views.utility.navigation.INavigateToInfluencerManagement

class DefaultNavigateToInfluencerManagement(navController: NavController) :
    INavigateToInfluencerManagement {
    override val toInfluencerManagement: (IInfluencerManagementParameters) -> Unit =
        { it ->
            navController.navigate(
                Screen.ManageInfluencer.createRoute(
                    it.contentAlbumId,
                    it.managementMode
                )
            )
        }
}
