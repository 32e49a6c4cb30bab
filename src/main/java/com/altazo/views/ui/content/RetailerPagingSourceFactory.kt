/*
 * Supplies the Room paging source for retailer locations of a given type, narrowed by the current
 * search text.
 */
package com.altazo.views.ui.content

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator

/**
 * Creates the PagingSource for retailer/location content.
 */
internal class RetailerPagingSourceFactory(
    private val viewModel: BaseContentBrowseViewModel
) : (RetailerRemoteMediator, String) -> PagingSource<Int, RetailerLocationEntity> {

    override fun invoke(
        mediator: RetailerRemoteMediator,
        type: String
    ): PagingSource<Int, RetailerLocationEntity> {
        val dao = viewModel.dbHelper!!.getTempDatabase().retailerDao()
        // A blank search, including one of only whitespace, selects rows by type alone.
        return if (viewModel.searchValue.isBlank()) {
            dao.loadPagingSource(type = type)
        } else {
            // The search text is wrapped in the percent wildcards used by SQL LIKE, so it can
            // match anywhere; "cafe" becomes "%cafe%".
            dao.loadPagingSource(
                type = type,
                searchValue = "%${viewModel.searchValue}%"
            )
        }
    }
}
