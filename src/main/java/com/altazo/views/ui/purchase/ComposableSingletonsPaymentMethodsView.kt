/*
 * Holds composable content slots for the payment methods list: a screen title, a manage-cards
 * header, a loading row, a no-card message and a ticket balance heading. Each slot is a var on one
 * shared object, and all but the first run with a LazyItemScope receiver, so they belong inside
 * lazy list items.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.altazo.app_default_views.R

/**
 * The opt-in is needed because animateItemPlacement, used by the empty-card and balance slots, is
 * an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
internal object ComposableSingletonsPaymentMethodsViewKt {
  internal var lambda_1: @Composable () -> Unit = { PaymentMethodTitleLambda.paymentMethodTitle()
  }
  /**
   * The item scope is handed on as this, so the callee can use item-scope modifiers.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit = { ManageCardsTitleLambda.manageCardsTitle(this)
  }
  internal var lambda_3: @Composable LazyItemScope.() -> Unit = { LoadingPaymentMethodLambda.loadingRow(this)
  }
  // Shown in place of the card list when no card is saved
  internal var lambda_4: @Composable LazyItemScope.() -> Unit = { SectionItem(
        modifier = Modifier.animateItemPlacement(),
        value = stringResource(R.string.no_card_on_file),
      )
  }
  internal var lambda_5: @Composable LazyItemScope.() -> Unit = { SectionTitle(
        modifier = Modifier.animateItemPlacement(),
        title = stringResource(R.string.ticket_balance)
      )
  }
}
