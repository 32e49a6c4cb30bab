package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.altazo.app_default_views.R

/**
 * Used for the text on buttons on the content detail screen
 */
@Composable
fun RowScope.ContentDetailButtonText(){
    // The label comes from R.string.dialog_ok, so it follows the device locale.
    Text(text = stringResource(id = R.string.dialog_ok))
}
