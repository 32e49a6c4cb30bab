/*
 * Renders the tab strip for contentTabs, driven by the given pager state, under the same showTabs
 * flag as ContentDetailTabContentItem.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

internal class ContentDetailTabsItem(
    private val viewModel: IContentDetailsViewModel,
    private val pagerState: PagerState
) {
    @Composable
    fun LazyItemScope.Content() {
        if (viewModel.showTabs) {
            // The view model must also implement ICollapsableHeader, or this cast throws.
            ContentDetailTabView(
                tabs = viewModel.contentTabs,
                collapsableHeader = viewModel as ICollapsableHeader,
                pagerState = pagerState
            )
        }
    }
}
