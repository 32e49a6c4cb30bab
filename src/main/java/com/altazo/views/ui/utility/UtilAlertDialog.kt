package com.altazo.views.ui.utility

import android.content.Context
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog

/**
 * Texts come from the given context's resources; the dialog has a single neutral button.
 */
fun IViewModelShowAlertDialog.showComingSoonAlertDialog(context: Context) {

     this.showAlertDialog(
         title = context.getString(R.string.toast_coming_soon),
         message = context.getString(R.string.this_feature_is_coming_soon),
         neutralText = context.getString(R.string.ok)
     )

}
