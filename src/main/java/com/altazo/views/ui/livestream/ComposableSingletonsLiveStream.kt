package com.altazo.views.ui.livestream

import androidx.compose.runtime.Composable

/**
 * Pre-compiled lambda composable singletons used in [LiveStream] composable.
 * 
 * This pattern optimizes performance by providing stable references to lambda composables
 * that don't capture state. Compose uses this to avoid unnecessary recompositions.
 */
internal object ComposableSingletonsLiveStreamKt {
  /**
   * Pre-compiled no-op composable.
   * 
   * Provides stability to prevent unnecessary recompositions.
   */
  val lambda_1: @Composable () -> Unit = @Composable {
  }
}
