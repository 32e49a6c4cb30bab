package com.altazo.views.ui.schedule

import android.content.Context

import com.altazo.common.compose.Utility

private class ShowPaidInfoAction(
  private val context: Context,
  private val generalTitleText: String,
  private val paidText: String,
) : () -> Unit {

  override fun invoke() {
    // with(Utility) brings showBasicAlertDialog into scope as a Context extension.
    with(Utility) {
      context.showBasicAlertDialog(
        generalTitleText,
        paidText,
      )
    }
  }
}

/**
 * Click action of the paid/free icon of an event: explains it in a dialog.
 */
internal fun PaidEventClick(
  context: Context,
  generalTitleText: String,
  paidText: String,
): () -> Unit = ShowPaidInfoAction(context, generalTitleText, paidText)
