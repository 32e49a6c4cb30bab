/*
 * Supplies paging sources on demand: each call builds a new PackSource from the model's content
 * repository and a new hardcoded category response.
 */
package com.altazo.views.ui.content

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.pack.PackSource
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.paging.pack.PackSourceKey

internal class PackPagerSourceFactory(
    private val model: BaseContentBrowseViewModel
) : () -> PagingSource<PackSourceKey, PackSourceItem> {
    override fun invoke(): PagingSource<PackSourceKey, PackSourceItem> {
        // Throws NullPointerException if the model has no content repository when a source is
        // requested.
        val repo = model.contentRepository!!
        val listAdResponse = HardcodedCategoryResponse()
        return PackSource(repo, listAdResponse)
    }
}
