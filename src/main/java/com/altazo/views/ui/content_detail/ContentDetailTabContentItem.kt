/*
 * Renders the pages of the content detail tabs inside the lazy list when showTabs is set. It
 * passes the view model three times under different types, along with the tab list, the pager
 * state and the current list scope.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

internal class ContentDetailTabContentItem(
    private val viewModel: IContentDetailsViewModel,
    // Read when the item is composed, so the latest list scope is used
    private val scope: () -> LazyListScope,
    private val pagerState: PagerState
) {
    @Composable
    fun LazyItemScope.Content() {
        if (viewModel.showTabs) {
            // These casts throw ClassCastException unless the view model also implements
            // IContentDetailTabProvider and ICollapsableHeader.
            ContentDetailTabContent(
                viewModelMain = viewModel,
                viewModel = viewModel as IContentDetailTabProvider,
                collapsableHeader = viewModel as ICollapsableHeader,
                tabs = viewModel.contentTabs,
                pagerState = pagerState,
                lazyListScope = scope()
            )
        }
    }
}
