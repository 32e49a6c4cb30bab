/*
 * Supplies the transition spec for changes to the app bar's right actions: the outgoing Row
 * content fades out while the incoming one fades in.
 */
package com.altazo.neveralone.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalAnimationApi::class)
internal object AppBarRightActionsTransition : Function1<AnimatedContentTransitionScope<@Composable
    RowScope.() -> Unit>, ContentTransform> {
  // The scope is ignored, so every change of target state gets the same default fade pair.
  public override fun invoke(scope: AnimatedContentTransitionScope<@Composable RowScope.() ->
      Unit>): ContentTransform = fadeIn() with fadeOut()
}
