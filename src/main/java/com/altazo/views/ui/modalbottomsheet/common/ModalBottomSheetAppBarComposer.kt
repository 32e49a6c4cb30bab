/*
 * Holds the app bar settings for a modal bottom sheet as mutable properties, so callers can
 * reassign any of them after construction. It starts visible, with no scroll behavior, an empty
 * title and empty left and right actions, and an empty floating action button placed at the end.
 */
package com.altazo.views.ui.modalbottomsheet.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

class ModalBottomSheetAppBarComposer(
    val viewModel: ModalBottomSheetViewModel
): AppBarComposer {

    /**
     * AppBarComposer Implementation
     */
    override var visible: Boolean = true
    /**
     * Null means no scroll behavior is attached until a caller assigns one.
     */
    override var scrollBehavior: TopAppBarScrollBehavior? = null
    override var leftActions: @Composable() (RowScope.() -> Unit) = AppBarComposer.emptyAction
    override var title: @Composable() (() -> Unit) = AppBarComposer.emptyTitle
    override var rightActions: @Composable() (RowScope.() -> Unit) = AppBarComposer.emptyAction
    override var floatingActionButton: @Composable() (() -> Unit) = {}
    override var floatingActionButtonPosition: FabPosition =
        FabPosition.End
}
