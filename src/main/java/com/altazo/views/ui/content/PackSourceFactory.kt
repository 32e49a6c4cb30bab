/*
 * Builds a pack paging source that reports its search activity back into the view model's loading
 * flag.
 */
package com.altazo.views.ui.content

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.pack.PackSource
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.paging.pack.PackSourceKey
import kotlin.collections.firstOrNull

/**
 * Creates a PackSource PagingSource for the pager.
 */
internal class PackSourceFactory(
    private val viewModel: BaseContentBrowseViewModel
) : () -> PagingSource<PackSourceKey, PackSourceItem> {

    override fun invoke(): PagingSource<PackSourceKey, PackSourceItem> {
        // Only the first hardcoded ad category is passed on. With no categories, a default
        // HardcodedCategoryResponse is used instead. The packSearchActive callback writes straight
        // to isLoading, and a null content repository throws.
        return PackSource(
            contentRepository = viewModel.contentRepository!!,
            listAdResponse = viewModel.hardcodedCategoryAds.categories.firstOrNull() ?: HardcodedCategoryResponse(),
            packSearchActive = { loading ->
                viewModel.isLoading = loading
            }
        )
    }
}
