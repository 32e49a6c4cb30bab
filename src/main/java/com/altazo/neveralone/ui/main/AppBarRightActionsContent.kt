/*
 * Builds the app bar's right-side actions slot, cross-fading each time the view model's composer
 * supplies a different actions lambda.
 */
package com.altazo.neveralone.ui.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.views.ui.main.MainViewModel

/**
 * Requires appBarComposer to be set when this runs, because the !! throws otherwise.
 */
internal fun AppBarRightActionsContent(
    viewModel: MainViewModel,
): @Composable RowScope.() -> Unit = {
  AnimatedContent(targetState = viewModel.appBarComposer!!.rightActions, transitionSpec =
      AppBarRightActionsTransition, content = { actions -> Row { actions() } })
}
