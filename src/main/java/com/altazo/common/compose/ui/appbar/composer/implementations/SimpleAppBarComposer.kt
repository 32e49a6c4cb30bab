/*
 * Holds the app bar's left actions, title and right actions as Compose snapshot state. The
 * inherited delegates for these three are replaced by new ones that start with the shared empty
 * placeholders from AppBarComposer. Visibility, the floating action button and scroll behavior
 * come unchanged from BaseAppBarComposer.
 */
package com.altazo.common.compose.ui.appbar.composer.implementations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.BaseAppBarComposer

class SimpleAppBarComposer: BaseAppBarComposer() {

    /**
     * Each override has its own state holder, so composables that read the slot recompose when a
     * new lambda is assigned.
     */
    override var leftActions: @Composable RowScope.() -> Unit
            by mutableStateOf(AppBarComposer.emptyAction)

    override var title: @Composable () -> Unit
            by mutableStateOf(AppBarComposer.emptyTitle)

    override var rightActions: @Composable RowScope.() -> Unit
            by mutableStateOf(AppBarComposer.emptyAction)

}
