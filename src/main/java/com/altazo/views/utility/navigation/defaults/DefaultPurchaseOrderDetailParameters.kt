/*
 * Purchase order detail parameters; the order id defaults to -1 when omitted.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPurchaseOrderDetailParameters

class DefaultPurchaseOrderDetailParameters(override val purchaseOrderId: Long = -1) :
    IPurchaseOrderDetailParameters
