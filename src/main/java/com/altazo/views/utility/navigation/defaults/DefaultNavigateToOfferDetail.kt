package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToOfferDetail
import com.altazo.views.utility.navigation.IOfferDetailParameters

/**
 * Default implementation for INavigateToOfferDetail. This implementation provides default navigation
 * to the OfferDetail screen.
 */
class DefaultNavigateToOfferDetail(val navController: NavController) : INavigateToOfferDetail {
    /**
     * Only offerId is read from the parameters; navigate throws IllegalArgumentException if the
     * built route matches no destination in the graph.
     */
    override val toOfferDetail: (IOfferDetailParameters) -> Unit = {
        navController.navigate(Screen.OfferDetail.createRoute(it.offerId))
    }
}
