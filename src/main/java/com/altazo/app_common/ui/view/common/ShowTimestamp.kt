/*
 * Renders an already formatted timestamp string as one line of text, taking color and style from
 * the current theme template's timestamp settings when the caller passes none.
 */
package com.altazo.app_common.ui.view.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun ShowTimestamp(
    modifier: Modifier = Modifier,
    timestampString: String,
    color: Color = LocalThemeTemplate.current.timestampTemplate().timestampDefaultTextColor,
    style: TextStyle = LocalThemeTemplate.current.timestampTemplate().timestampDefaultTextStyle
) {
    val context = LocalContext.current

    // Text clips at the line end by default, so a string too long for one line is cut off.
    Text(
        text = timestampString,
        modifier = modifier,
        color = color,
        maxLines = 1,
        style = style
    )
}
