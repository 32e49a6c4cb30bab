/*
 * Turns purchase order detail parameters into a navigation call on the held NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPurchaseOrderDetailNavigationSetting
import com.altazo.views.utility.navigation.IPurchaseOrderDetailParameters

class DefaultPurchaseOrderDetailNavigationSetting(val navController: NavController) : IPurchaseOrderDetailNavigationSetting {
    /**
     * Only purchaseOrderId is read, and Screen.PurchaseOrderDetail.createRoute builds the route
     * string from it.
     */
    override val toPurchaseOrderDetail: (IPurchaseOrderDetailParameters) -> Unit = {
        navController.navigate(route = Screen.PurchaseOrderDetail.createRoute(it.purchaseOrderId))
    }
}
