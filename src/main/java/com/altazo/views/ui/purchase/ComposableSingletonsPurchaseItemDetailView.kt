/*
 * Holds top app bar title slots for the purchase item detail screen. Four slots show the same logo
 * title. One shows a subscription detail text title taken from string resources.
 */
package com.altazo.views.ui.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.ui.main.MainTopAppBarLogoTitle

internal object ComposableSingletonsPurchaseItemDetailViewKt {
  internal var lambda_1: @Composable () -> Unit = { MainTopAppBarLogoTitle()
  }
  internal var lambda_2: @Composable () -> Unit = { MainTopAppBarLogoTitle()
  }
  internal var lambda_3: @Composable () -> Unit = { MainTopAppBarLogoTitle()
  }
  /**
   * This is the only slot here that shows text instead of the logo.
   */
  internal var lambda_4: @Composable () -> Unit = { TopAppBarTitleText3(text = stringResource(R.string.subscription_detail))
  }
  internal var lambda_5: @Composable () -> Unit = { MainTopAppBarLogoTitle()
  }
}
