/*
 * Provides the title's cross-fade spec; being an object, one shared instance serves every
 * composition.
 */
package com.altazo.neveralone.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.runtime.Composable

@OptIn(ExperimentalAnimationApi::class)
internal object AppBarTitleTransition : Function1<AnimatedContentTransitionScope<@Composable () ->
    Unit>, ContentTransform> {
  /**
   * The scope is unused: the old title fades out as the new one fades in, with default timings.
   */
  public override fun invoke(scope: AnimatedContentTransitionScope<@Composable () -> Unit>):
      ContentTransform = fadeIn() with fadeOut()
}
