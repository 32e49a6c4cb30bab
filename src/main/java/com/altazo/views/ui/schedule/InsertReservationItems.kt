/*
 * Writes a batch of purchase items into the temporary database, together with one paging key per
 * item filed under the view model's purchaseItemDbKeyValue.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys

internal suspend fun BaseScheduleViewModel.insertReservationItems(list: List<PurchaseItemEntity>) {
    // The keys are stored before the items, one per purchaseItemId, each with prevKey null and
    // nextKey 1.
    dbHelper.tempDatabase.purchaseItemDao().insertRemoteKeys(list.map {
        RemotePurchaseItemKeys(
            purchaseItemId = it.purchaseItemId,
            purchaseItemKey = purchaseItemDbKeyValue,
            prevKey = null,
            nextKey = 1
        )
    })
    dbHelper.tempDatabase.purchaseItemDao().insertList(list)
}
