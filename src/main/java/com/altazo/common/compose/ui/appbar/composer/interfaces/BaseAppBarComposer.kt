/*
 * Gives every AppBarComposer property a default value, so subclasses override only what they need.
 * All properties except scrollBehavior are backed by mutableStateOf, so assigning one recomposes
 * the composables that read it.
 */
package com.altazo.common.compose.ui.appbar.composer.interfaces

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class BaseAppBarComposer : AppBarComposer {
    /**
     * The bar starts visible, and each content slot starts as an empty lambda.
     */
    override var visible: Boolean by mutableStateOf(true)

    override var leftActions: @Composable RowScope.() -> Unit by mutableStateOf({ })
    override var rightActions: @Composable RowScope.() -> Unit by mutableStateOf({ })
    override var title: @Composable () -> Unit by mutableStateOf({ })
    override var floatingActionButton: @Composable () -> Unit by mutableStateOf({ })
    override var floatingActionButtonPosition: FabPosition by mutableStateOf(FabPosition.End)
    /**
     * A plain field rather than snapshot state, so replacing it does not by itself recompose
     * readers; it defaults to null.
     */
    override var scrollBehavior: TopAppBarScrollBehavior? = null
}
