/*
 * Shows a themed Material3 alert dialog with a confirm button and an optional dismiss button.
 * BasicAlertDialog wraps each caller callback so that Utility.hideBasicAlertDialog(context) runs
 * first and the caller's action after it. It then hands the wrapped callbacks to
 * BasicAlertDialogContent, which composes nothing unless isDisplayed is true. Shapes and colors
 * come from LocalThemeTemplate.current.dialogTemplate().
 */
package com.altazo.app_common.ui.dialogs

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.app_common.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

// If you want to keep the most common (typical) parts of a basic alert dialog you can use this composable
// no customization of the template is done here instead the defaults of the app template are used
@Composable
fun BasicAlertDialog(
    context: Context,
    isDisplayed: Boolean = false,
    titleText: String,
    msgText: String,
    confirmText: String?,
    confirmAction: (() -> Unit)? = null,
    dismissText: String? = null,
    dismissAction: (() -> Unit)? = null,
    dismissRequest: (() -> Unit)? = null
)
{
	// A null confirmText falls back to the R.string.ok resource, so the confirm button always has
	// a label.
	BasicAlertDialogContent(
		isDisplayed = isDisplayed,
		titleText = titleText,
		msgText = msgText,
		confirmText = if(confirmText != null) confirmText else stringResource(R.string.ok),
		onConfirmButton = {
			Utility.hideBasicAlertDialog(context)
			confirmAction?.invoke()
		},
		dismissText = dismissText,
		onDismissButton = if(dismissText != null && dismissText!!.isBlank()) null else {
			{
				// The hide call comes before the caller's dismissAction, the same order used for
				// confirm and for dismiss requests.
				Utility.hideBasicAlertDialog(context)
				dismissAction?.invoke()
			}
		},
		onDismissRequest = if(dismissRequest == null) null else {
			{
				// When dismissRequest is null, no handler is built at all, so back presses and
				// outside taps run nothing, not even the hide call.
				Utility.hideBasicAlertDialog(context)
				dismissRequest?.invoke()
			}
		},
	)
}

/**
 * Draws the dialog from fully resolved texts and handlers. Any handler left null makes its click a
 * no-op.
 */
@Composable
fun BasicAlertDialogContent(
    isDisplayed: Boolean = false,
    titleText: String,
    msgText: String,
    confirmText: String,
    onConfirmButton: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismissButton: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null
)
{
	// With isDisplayed false nothing is composed, so the caller controls visibility by recomposing
	// with a new value.
	if(isDisplayed)
	{
		// The dismiss button is only shown when there is a non-blank dismiss text
		val dismissButton: (@Composable () -> Unit)? = if(dismissText != null && !dismissText!!.isBlank()) {
			{
				// Example: dismissText "Cancel" gives this button. Both "" and null give no
				// button, so AlertDialog receives a null dismissButton.
				Button(
					onClick = {
						onDismissButton?.invoke()
					},
					shape = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonShape,
					colors = ButtonDefaults.buttonColors(
						containerColor = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonContainerColor,
						contentColor = LocalThemeTemplate.current.dialogTemplate().basicAlertDismissButtonContentColor
					)
				) {
					Text( dismissText!! )
				}
			}
		} else null

		// onDismissRequest is wrapped in a non-null lambda because AlertDialog needs one even when
		// the caller supplied none.
		AlertDialog(
			onDismissRequest = { onDismissRequest?.invoke() },
			confirmButton = {
				Button(
					onClick = { onConfirmButton?.invoke() },
					shape = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonShape,
					colors = ButtonDefaults.buttonColors(
						containerColor = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonContainerColor,
						contentColor = LocalThemeTemplate.current.dialogTemplate().basicAlertConfirmationButtonContentColor
					)
				)
				{
					Text( confirmText )
				}
			},
			dismissButton = dismissButton,
			title = { if(titleText.length > 0) Text( titleText ) },
			text = { if(msgText.length > 0) Text( msgText ) },
			containerColor = LocalThemeTemplate.current.dialogTemplate().basicAlertContainerColor,
			titleContentColor = LocalThemeTemplate.current.dialogTemplate().basicAlertTitleTextColor,
			textContentColor = LocalThemeTemplate.current.dialogTemplate().basicAlertMessageTextColor
		)
	}
}

@Preview(name = "basic dialog", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun PreviewBasicDialog()
{
    val context = LocalContext.current
    // Resources are registered with IThemeTemplate before AppCommonTheme3 is composed.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3()
	{
        // Shows both buttons. Their click handlers are null, so clicks do nothing here.
        BasicAlertDialogContent(
            isDisplayed = true,
            titleText = "Test Title",
            msgText = "Test Body",
            confirmText = "Ok",
            dismissText = "Dismiss",
            onDismissRequest = {}
        )
	}
}

@Preview(name = "basic dialog dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewBasicDialogDark()
{
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
	AppCommonTheme3()
	{
        // No dismissText is given, so this preview shows only the confirm button.
        BasicAlertDialogContent(
            isDisplayed = true,
            titleText = "Test Title",
            msgText = "Test Body",
            confirmText = "Ok",
            onDismissRequest = {}
        )
	}
}
