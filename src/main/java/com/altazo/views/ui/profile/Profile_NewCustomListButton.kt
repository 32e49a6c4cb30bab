/*
 * Shows an optional pill-shaped button labelled with the new custom list text. The INewCustomList
 * implementation both decides whether the button appears and handles the click, which delegates
 * navigation to custom list management back to it. The theme wrapper supplies the color scheme the
 * pill reads.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.profile.interfaces.INewCustomList

@Composable
fun showNewCustomListButton(newCustomList : INewCustomList) {
    // The pill reads MaterialTheme.colorScheme inside this wrapper, so it gets this theme's
    // secondary and onSecondary colors rather than the caller's.
    AppCommonTheme3 {
        // When this returns false, nothing but the empty theme wrapper is emitted.
        if (newCustomList.showShowNewCustomListButton()) {
            // The pill is at least 100dp wide with 5dp of outer side padding. PaddingValues(5.dp,
            // 10.dp) sets 5dp horizontal and 10dp vertical inner padding. maxLines = 1 keeps a
            // long label on one line.
            GenericPillButtonWithText(
                modifier = Modifier
                    .defaultMinSize(minWidth = 100.dp)
                    .padding(horizontal = 5.dp),
                text = stringResource(R.string.new_custom_list_button),
                fontSize = 14.sp,
                maxLines = 1,
                insideColor =
                MaterialTheme.colorScheme.secondary,
                borderColor =
                Color.Transparent,
                contentColor =
                MaterialTheme.colorScheme.onSecondary,
                contentPadding =
                PaddingValues(
                    5.dp,
                    10.dp
                ),
                onClick = { newCustomList.navigateToCustomListManagement() }
            )
        }
    }
}
