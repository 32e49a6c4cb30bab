/*
 * Builds a custom list content paging source from customListContentDao for a nullable key. The
 * mediator parameter is never read, so two calls with the same key but different mediators get
 * equivalent queries.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper

class CustomListContentPagingSourceFactory(private val dbHelper: DatabaseHelper?) :
    ((CustomListContentRemoteMediator, String?) -> PagingSource<Int, CustomListContentEntity>) {
    override fun invoke(mediator: CustomListContentRemoteMediator, keyValue: String?): PagingSource<Int, CustomListContentEntity> {
        // Throws NullPointerException through !! if the helper was constructed as null.
        return dbHelper!!.appDatabase.customListContentDao().loadPagingSource(keyValue)
    }
}
