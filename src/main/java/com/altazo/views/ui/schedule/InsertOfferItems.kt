/*
 * Writes a batch of offers into the temporary database, together with one paging key per offer
 * filed under the view model's offerDbKeyValue.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.RemoteOfferKeys

internal suspend fun BaseScheduleViewModel.insertOfferItems(list: List<OfferEntity>) {
    // The keys are inserted before the entities; each has prevKey null and nextKey 1.
    dbHelper.tempDatabase.offerDao().insertRemoteKeys(list.map {
        RemoteOfferKeys(
            offerId = it.externalId,
            offerKey = offerDbKeyValue,
            prevKey = null,
            nextKey = 1
        )
    })
    dbHelper.tempDatabase.offerDao().insertList(list)
}
