/*
 * Builds a badge paging source from the local database's achievement DAO. The mediator argument
 * goes unused, so only the nullable key decides what the DAO query loads.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper

class BadgePagingSourceFactory(private val dbHelper: DatabaseHelper?) :
    ((BadgeRemoteMediator, String?) -> PagingSource<Int, BadgeEntity>) {

    override fun invoke(mediator: BadgeRemoteMediator, keyValue: String?): PagingSource<Int, BadgeEntity> {
        // A null dbHelper makes !! throw NullPointerException here.
        return dbHelper!!.appDatabase.achievementDao().loadPagingSource(keyValue)
    }
}
