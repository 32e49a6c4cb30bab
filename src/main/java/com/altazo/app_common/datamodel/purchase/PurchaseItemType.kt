/*
 * Categories that PurchaseItem.deriveType assigns to each purchase.
 */
package com.altazo.app_common.datamodel.purchase

enum class PurchaseItemType {
    OFFER,
    RESERVATION,
    SUBSCRIPTION,
    EXTERNAL_RESERVATION,
    UNKNOWN,
}
