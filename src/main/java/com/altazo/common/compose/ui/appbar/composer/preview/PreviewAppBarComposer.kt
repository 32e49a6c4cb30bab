/*
 * Implements AppBarComposer with mutable, empty composable slots, so a preview gets a visible bar
 * with no content unless it assigns its own slots.
 */
package com.altazo.common.compose.ui.appbar.composer.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

/** App bar composer for previews; all slots render nothing by default. */
internal class PreviewAppBarComposer : AppBarComposer {

    /**
     * Starts null, so no scroll behavior is supplied unless a caller assigns one.
     */
    override var scrollBehavior: TopAppBarScrollBehavior? = null
    override var visible = true
    override var leftActions: @Composable RowScope.() -> Unit = {}
    override var title: @Composable () -> Unit = {}
    override var rightActions: @Composable RowScope.() -> Unit = {}
    override var floatingActionButton: @Composable () -> Unit = {}
    /**
     * Places the floating action button at the end by default, even though its slot is empty.
     */
    override var floatingActionButtonPosition = FabPosition.End
}
