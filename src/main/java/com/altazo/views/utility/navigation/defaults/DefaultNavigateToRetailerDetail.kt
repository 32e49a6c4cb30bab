package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToRetailerDetail
import com.altazo.views.utility.navigation.IRetailerDetailParameters

/**
 * Default implementation for INavigateToRetailerDetail. This implementation provides default navigation
 * to the RetailerDetail screen.
 */
class DefaultNavigateToRetailerDetail(val navController: NavController) : INavigateToRetailerDetail {
    /**
     * The route is keyed by retailerLocationId, so callers must supply the location's id rather
     * than any other retailer id.
     */
    override val toRetailerDetail: (IRetailerDetailParameters) -> Unit = {
        navController.navigate(Screen.RetailerDetail.createRoute(it.retailerLocationId))
    }
}
