/*
 * Defines the mutable description a screen fills in for its top app bar: visibility, left and
 * right action rows, title, a floating action button with its position, and an optional scroll
 * behavior.
 */
package com.altazo.common.compose.ui.appbar.composer.interfaces

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

interface AppBarComposer {
    var
    visible: Boolean

    var leftActions: @Composable RowScope.() -> Unit
    var rightActions: @Composable RowScope.() -> Unit
    var title: @Composable () -> Unit
    var floatingActionButton:  @Composable () -> Unit
    var floatingActionButtonPosition: FabPosition
    /**
     *  For example [scrollBehavior] = [TopAppBarDefaults.enterAlwaysScrollBehavior()]
     */
    var scrollBehavior: TopAppBarScrollBehavior?

    companion object {
        // Because it takes RowScope as a parameter, it can be assigned to the RowScope-receiver
        // action slots; it draws nothing.
        val emptyAction = @Composable { _: RowScope -> }
        val emptyTitle = @Composable { }
    }
}
