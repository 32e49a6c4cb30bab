/*
 * Creates an offer paging source from offerDao for a nullable key. The mediator parameter is not
 * used.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper

class OfferPagingSourceFactory(private val dbHelper: DatabaseHelper?) :
    ((OfferRemoteMediator, String?) -> PagingSource<Int, OfferEntity>) {
    override fun invoke(mediator: OfferRemoteMediator, keyValue: String?): PagingSource<Int, OfferEntity> {
        // A null dbHelper makes !! throw NullPointerException.
        return dbHelper!!.appDatabase.offerDao().loadPagingSource(keyValue)
    }
}
