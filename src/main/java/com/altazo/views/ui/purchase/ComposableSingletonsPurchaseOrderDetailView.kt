/*
 * Holds two composable slots for the purchase order detail screen, kept as vars on one object. One
 * is empty row content. The other is a thin divider drawn as a lazy list item.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.GrayDivider

/**
 * The opt-in covers animateItemPlacement in the divider slot, which is experimental in foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
internal object ComposableSingletonsPurchaseOrderDetailViewKt {
  // Row slot that intentionally draws nothing
  internal var lambda_1: @Composable RowScope.() -> Unit = {
  }
  /**
   * The divider is full width with 20 dp inset at each side and 2 dp above and below. It is 0.5 dp
   * thick and animates when its list position changes.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit = { Divider(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 2.dp).animateItemPlacement(),
        thickness = 0.5.dp,
        color = GrayDivider
      )
  }
}
