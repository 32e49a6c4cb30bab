/*
 * Supplies the Room-backed paging source for custom list entries of a given type from the view
 * model's temporary database.
 */
package com.altazo.views.ui.content

import androidx.paging.PagingSource
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator

/**
 * Creates the PagingSource for custom-list content.
 */
internal class CustomListPagingSourceFactory(
    private val viewModel: BaseContentBrowseViewModel
) : (CustomListContentRemoteMediator, String) -> PagingSource<Int, CustomListContentEntity> {

    override fun invoke(
        mediator: CustomListContentRemoteMediator,
        type: String
    ): PagingSource<Int, CustomListContentEntity> {
        // Throws if dbHelper is null; the DAO is looked up again on every call.
        val dao = viewModel.dbHelper!!.getTempDatabase().customListContentDao()
        return if (viewModel.searchValue.isBlank()) {
            // Rows are selected by the type string alone.
            dao.loadPagingSource(type)
        } else {
            // The search value is not applied to custom list content
            dao.loadPagingSource(type)
        }
    }
}
