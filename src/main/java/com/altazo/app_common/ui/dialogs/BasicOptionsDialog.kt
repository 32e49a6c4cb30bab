/*
 * Draws a bottom-anchored action sheet in Compose: a full-screen scrim holds a panel with the
 * caller's buttons above a dismiss text row. ActionSheetDialog wraps the internal content
 * composable, and in both of its dismiss paths it calls Utility.hideBasicOptionsDialog before the
 * caller's callback. Nothing is drawn unless isDisplayed is true.
 */
package com.altazo.app_common.ui.dialogs

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun PreviewBasicOptionsDialog() {
    val context = LocalContext.current
    // The theme templates resolve their resources through this provider
    IThemeTemplate.resources = { context.resources }
    AppCommonTheme3 {
        // No callbacks are passed, so taps and back presses in the preview do nothing.
        BasicOptionsDialogContent(
            isDisplayed = true,
            dismissText = "Cancel",
        )
    }
}

/**
 * A basic option dialog used to generate an action sheet or menu.
 * Pass in the significant components to produce your desired dialog style.
 */
@Composable
fun ActionSheetDialog(
    context: Context,
    isDisplayed: Boolean = false,
    dismissText: String,
    dismissAction: (() -> Unit)? = null,
    dismissRequest: () -> Unit = {},
    buttons: (@Composable () -> Unit)? = null,

) {
    // The dismiss button always hides the dialog, then runs dismissAction only if one was given.
    BasicOptionsDialogContent(
        isDisplayed = isDisplayed,
        dismissText = dismissText,
        onDismissButton = {
            Utility.hideBasicOptionsDialog(context)
            dismissAction?.let { it() }
        },
        onDismissRequest = {
            dismissRequest?.let {
                // dismissRequest is non-null with a default of {}, so this block always runs and a
                // scrim tap hides the dialog even with no dismissRequest passed.
                Utility.hideBasicOptionsDialog(context)
                dismissRequest()
            }
        },
        buttons = buttons,
    )
}

@Composable
internal fun BasicOptionsDialogContent(
    isDisplayed: Boolean = false,
    dismissText: String,
    onDismissButton: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    buttons: (@Composable () -> Unit)? = null,
) {
    // When this is false nothing is composed, so the BackHandler is removed too and back presses
    // fall through to other handlers.
    if (isDisplayed) {
        // Back presses use the dismiss-button callback, not onDismissRequest, so in
        // ActionSheetDialog they run dismissAction.
        BackHandler {
            if (onDismissButton != null) onDismissButton()
        }
        // Arrangement.Bottom on this full-screen column pushes the panel to the bottom edge, and
        // tapping the scrim calls onDismissRequest.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalThemeTemplate.current.dialogTemplate().actionSheetScrimColor)
                .clickable { if (onDismissRequest != null) onDismissRequest() },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // The panel has no top padding; the vertical padding on the buttons row supplies that
            // space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalThemeTemplate.current.dialogTemplate().actionSheetBackgroundColor)
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // Buttons are composed inside a Row, so several of them are laid out side by
                    // side from the start edge.
                    buttons?.let { it() }
                }

                // The tap target spans the full panel width, not just the text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { if (onDismissButton != null) onDismissButton() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = dismissText, modifier = Modifier, color = LocalThemeTemplate.current.dialogTemplate().actionSheetItemTextColor)
                }
            }
        }
    }
}
