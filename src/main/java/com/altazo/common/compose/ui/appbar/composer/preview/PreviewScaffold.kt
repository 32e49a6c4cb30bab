/*
 * Builds a Material 3 Scaffold for previews from an AppBarComposer. When visible is true, the top
 * bar is AppCommonSmallAppBar3 made from its scroll behavior, left actions, title and right
 * actions; otherwise the slot stays empty. The floating action button and its position pass
 * straight through.
 */
package com.altazo.common.compose.ui.appbar.composer.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

/**
 * A scaffold for previews whose top bar and floating action button come from [appBarComposer], as
 * the app's main scaffold shows them.
 */
@Composable
fun PreviewScaffold(
    appBarComposer: AppBarComposer,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            if (appBarComposer.visible) {
                AppCommonSmallAppBar3(
                    behavior = appBarComposer.scrollBehavior,
                    navigationIcon = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Called with the Row's scope, so several left actions sit side by
                            // side, centred vertically, inside the bar's single navigation-icon
                            // slot.
                            appBarComposer.leftActions(this)
                        }
                    },
                    title = appBarComposer.title,
                    actions = appBarComposer.rightActions,
                )
            }
        },
        floatingActionButton = appBarComposer.floatingActionButton,
        floatingActionButtonPosition = appBarComposer.floatingActionButtonPosition,
        content = content,
    )
}
