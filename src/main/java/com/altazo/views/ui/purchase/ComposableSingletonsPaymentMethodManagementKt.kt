/*
 * Supplies a fixed label showing the localized save string in upper case, meant for a RowScope
 * content slot such as a button's.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

internal object ComposableSingletonsPaymentMethodManagementKt {
  /**
   * Vertical centring needs the RowScope receiver; the padding adds 20 dp on the left and right
   * and 5 dp above and below, and uppercase() converts with the invariant locale, not the
   * device's.
   */
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(modifier= Modifier.align(Alignment.CenterVertically).padding(horizontal= 20.dp, vertical= 5.dp), text = stringResource(id= R.string.save).uppercase())
  }
}
