/*
 * Creates a paging source of retailer locations from retailerDao for a nullable key and ignores
 * the mediator argument.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper

class RetailerPagingSourceFactory(private val dbHelper: DatabaseHelper?) :
    ((RetailerRemoteMediator, String?) -> PagingSource<Int, RetailerLocationEntity>) {
    override fun invoke(mediator: RetailerRemoteMediator, keyValue: String?): PagingSource<Int, RetailerLocationEntity> {
        // dbHelper must be non-null when this runs, otherwise !! throws NullPointerException.
        return dbHelper!!.appDatabase.retailerDao().loadPagingSource(keyValue)
    }
}
