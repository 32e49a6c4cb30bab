package com.altazo.views.ui.schedule

import android.content.Context

import com.altazo.common.compose.Utility

/**
 * Shows the site text in a basic alert dialog under the shared general title.
 */
private class ShowSiteInfoAction(
  private val context: Context,
  private val generalTitleText: String,
  private val siteText: String,
) : () -> Unit {

  override fun invoke() {
    with(Utility) {
      context.showBasicAlertDialog(
        generalTitleText,
        siteText,
      )
    }
  }
}

/**
 * Click action of the on-site/off-site icon of an event: explains it in a dialog.
 */
internal fun OnsiteEventClick(
  context: Context,
  generalTitleText: String,
  siteText: String,
): () -> Unit = ShowSiteInfoAction(context, generalTitleText, siteText)
