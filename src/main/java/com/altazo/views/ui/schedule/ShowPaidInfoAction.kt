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
