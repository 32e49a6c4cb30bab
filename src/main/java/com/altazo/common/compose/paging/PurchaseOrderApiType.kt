/*
 * Selects whether a purchase-order search targets purchases or offers.
 */
package com.altazo.common.compose.paging

enum class PurchaseOrderApiType {
    PURCHASES,
    OFFERS
}
