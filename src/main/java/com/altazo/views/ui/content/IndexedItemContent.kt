/*
 * Renders the list entry at a given index as an alternating row by casting it to
 * ContentDetailRowContent. An entry of any other type throws ClassCastException.
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

class IndexedItemContent(
    private val items: List<Any>,
    private val viewModel: BaseContentBrowseViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        ShowAlternatingRow(
            content = items[index] as ContentDetailRowContent,
            model = viewModel,
            index = index
        )
    }
}
