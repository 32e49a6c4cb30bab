package com.altazo.views.ui.purchase

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3

// Shared composable lambdas used by the wallet screen.
internal object WalletViewSingletons {
  // Title shown in the wallet top app bar.
  internal val lambda_1: @Composable () -> Unit =
      {
        TopAppBarTitleText3(
          text = stringResource(com.altazo.app_default_views.R.string.wallet),
          style = MaterialTheme.typography.titleMedium,
        )
      }
}
