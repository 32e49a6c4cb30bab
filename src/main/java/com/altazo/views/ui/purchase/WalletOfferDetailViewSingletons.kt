/*
 * Holds composable content as object fields, so each lambda is created once and reused wherever a
 * slot expects it. The RowScope lambdas can only be passed where a row-scoped content slot is
 * taken. The label lambdas pass fixed strings to WalletOfferLabel, while the button text reads a
 * string resource. The arrow's tint follows LocalContentColor at its call site.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

// Shared composable lambdas used by the wallet offer detail screen.
internal object WalletOfferDetailViewSingletons {
  /**
   * Label and value are hard-coded literals, so they do not change with locale or data.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit =
      {
        WalletOfferLabel("Offer Expires in", "60 mins")
      }

  /**
   * Uses the same two-string pattern as lambda_1, with its own fixed label and value.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit =
      {
        WalletOfferLabel("Distance From You", "2.3 miles")
      }

  // Content of the "website" outlined button.
  internal val lambda_3: @Composable RowScope.() -> Unit =
      {
        val modifier = Modifier
        val websiteText = stringResource(com.altazo.app_default_views.R.string.website)
        Text(
          text = websiteText,
          modifier = modifier,
          style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
      }

  // Drop-down arrow tinted with the current content color.
  internal val lambda_4: @Composable () -> Unit =
      {
        Image(
          imageVector = Icons.Default.ArrowDropDown,
          contentDescription = "",
          colorFilter = ColorFilter.tint(LocalContentColor.current),
        )
      }
}
