package com.altazo.views.ui.utility

import android.content.Context
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog

/**
 * Texts come from the given context's resources; the dialog has a single button, which closes it.
 */
fun IViewModelShowAlertDialog.showComingSoonAlertDialog(context: Context) {

     this.showAlertDialog(
         titleText = context.getString(R.string.toast_coming_soon),
         msgText = context.getString(R.string.this_feature_is_coming_soon),
         dismissText = context.getString(R.string.ok)
     )

}
