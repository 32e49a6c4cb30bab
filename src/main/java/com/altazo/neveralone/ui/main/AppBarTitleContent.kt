/*
 * Builds the app bar title slot, cross-fading through AppBarTitleTransition whenever the
 * composer's title lambda changes; appBarComposer must be non-null.
 */
package com.altazo.neveralone.ui.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import com.altazo.views.ui.main.MainViewModel

internal fun AppBarTitleContent(
    viewModel: MainViewModel,
): @Composable () -> Unit = {
  AnimatedContent(targetState = viewModel.appBarComposer!!.title, transitionSpec =
      AppBarTitleTransition, content = { title -> title() })
}
