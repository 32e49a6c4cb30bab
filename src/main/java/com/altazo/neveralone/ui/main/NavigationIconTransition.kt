/*
 * Gives the navigation icon slot the same cross-fade as the title and right actions: the new icon
 * content fades in while the old one fades out.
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
internal object NavigationIconTransition : Function1<AnimatedContentTransitionScope<@Composable
    RowScope.() -> Unit>, ContentTransform> {
  // The scope is ignored, so every icon change uses the default fade timings.
  public override fun invoke(scope: AnimatedContentTransitionScope<@Composable RowScope.() ->
      Unit>): ContentTransform = fadeIn() with fadeOut()
}
