package com.altazo.views.ui.livestream

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R

/**
 * Pre-compiled lambda composable singletons used in [LiveStreamList] composable.
 * 
 * This pattern optimizes performance by providing stable references to lambda composables
 * that don't capture state. Compose uses this to avoid unnecessary recompositions.
 */
internal object ComposableSingletonsLiveStreamListKt {
  /**
   * Pre-compiled composable for the title.
   * 
   * Renders the live_streams string resource using the current theme's titleMedium typography.
   */
  val lambda_1: @Composable () -> Unit = @Composable {
    // The string resolves for the current configuration and titleMedium comes from the enclosing
    // MaterialTheme. Nothing needs capturing, so one shared instance serves every caller.
    Text(text = stringResource(R.string.live_streams),
        style = MaterialTheme.typography.titleMedium)
  }
}
