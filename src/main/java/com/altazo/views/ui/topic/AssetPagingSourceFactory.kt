/*
 * Each call returns a new asset PagingSource from the database helper's asset DAO, read from the
 * view model when called.
 */
package com.altazo.views.ui.topic

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.asset.AssetEntity

internal class AssetPagingSourceFactory(
    private val viewModel: BaseTopicDetailViewModel,
) : () -> PagingSource<Int, AssetEntity> {
    /**
     * Throws if dbHelper is null.
     */
    override fun invoke(): PagingSource<Int, AssetEntity> =
        viewModel.dbHelper!!.appDatabase.assetDao().loadPagingSource()
}
