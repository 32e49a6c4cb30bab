package com.altazo.views.ui.schedule

import android.content.Context

import com.altazo.common.compose.Utility

/**
 * Shows the reservation text in a basic alert dialog under the shared general title.
 */
private class ShowReservationInfoAction(
  private val context: Context,
  private val generalTitleText: String,
  private val reservationText: String,
) : () -> Unit {

  override fun invoke() {
    with(Utility) {
      context.showBasicAlertDialog(
        generalTitleText,
        reservationText,
      )
    }
  }
}

/**
 * Click action of the reservation icon of an event: explains it in a dialog.
 */
internal fun ReservationClick(
  context: Context,
  generalTitleText: String,
  reservationText: String,
): () -> Unit = ShowReservationInfoAction(context, generalTitleText, reservationText)
