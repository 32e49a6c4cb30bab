/*
 * Renders one content card inside a lazy list row. Each non-null source item is passed to
 * ShowContentCard together with the display dependencies fixed at construction. The card's key
 * combines the row index from construction with the item index from each call.
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.lists.ShowContentCard
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

internal class ContentCardItem(
    private val index: Int,
    private val viewModel: IDisplayVerticalListOfContentLists,
    private val contentDisplay: IDisplayContent,
    private val displayLocation: IDisplayLocation.DisplayLocation,
    private val suppliesAssets: ISuppliesAdditionalAssets?,
    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int, item: ISourceItem?) {
        // A null item draws nothing. The key is built as "x{itemIndex}y{index}", so item 3 in row
        // 2 gives "x3y2". The view model is cast to ISourceRepositories, and the cast throws if it
        // does not implement that interface.
        item?.let { sourceItem ->
            ShowContentCard(
                sourceItem,
                "x${itemIndex}y$index",
                viewModel.navigationSettings,
                viewModel as ISourceRepositories,
                contentDisplay,
                displayLocation,
                suppliesAssets,
                stringResourceProvider,
                loggedInUserProvider
            )
        }
    }
}
