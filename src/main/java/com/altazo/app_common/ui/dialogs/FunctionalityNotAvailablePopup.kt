package com.altazo.app_common.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.R

/**
 * Tells the user that a feature is not available yet. Both the button and a dismiss request call
 * closePopup, which must stop composing this popup.
 */
@Composable
fun FunctionalityNotAvailablePopup(closePopup: () -> Unit) {
    BasicAlertDialogContent(
        isDisplayed = true,
        titleText = stringResource(R.string.toast_coming_soon),
        msgText = stringResource(R.string.this_feature_is_coming_soon),
        confirmText = stringResource(R.string.ok),
        onConfirmButton = closePopup,
        onDismissRequest = closePopup
    )
}
