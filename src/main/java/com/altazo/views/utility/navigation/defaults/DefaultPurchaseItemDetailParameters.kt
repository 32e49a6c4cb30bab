/*
 * Holds the two purchase ids used for item detail navigation. Any id left out is -1L, so passing
 * only purchaseOrderId = 7 gives purchaseItemId -1L.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPurchaseItemDetailParameters

class DefaultPurchaseItemDetailParameters(
    override val purchaseOrderId: Long = -1L,
    override val purchaseItemId: Long = -1L
): IPurchaseItemDetailParameters
