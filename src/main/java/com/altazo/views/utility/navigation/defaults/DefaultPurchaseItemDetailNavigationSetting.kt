/*
 * Navigates to the purchase item detail screen, which is identified by two ids. Both ids, the
 * order id and the item id, are read from one IPurchaseItemDetailParameters value.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPurchaseItemDetailNavigationSetting
import com.altazo.views.utility.navigation.IPurchaseItemDetailParameters

class DefaultPurchaseItemDetailNavigationSetting(
    val navController: NavController
): IPurchaseItemDetailNavigationSetting {

    /**
     * A DefaultPurchaseItemDetailParameters built with no arguments sends -1L for both ids. Those
     * values reach createRoute unchanged, since nothing here checks them.
     */
    override val toPurchaseItemDetail: (IPurchaseItemDetailParameters) -> Unit = {
        navController.navigate(
            Screen.PurchaseItemDetail.createRoute(
                purchaseOrderId = it.purchaseOrderId,
                purchaseItemId = it.purchaseItemId
            )
        )
    }
}
