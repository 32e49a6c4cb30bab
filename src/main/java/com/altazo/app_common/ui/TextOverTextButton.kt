/*
 * Draws a Material 3 text button with two single-line texts stacked and centred: a bold upper line
 * over a smaller lower one. DefaultRipple is supplied as the ripple theme for everything inside
 * the button. The caller's padding goes outside the caller's modifier, and the content colour
 * turns cyan once either text colour is given.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.altazo.app_common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.ripple.DefaultRipple
import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * Unspecified text colours make each line fall back to the content colour; sizes default to 20 sp
 * over 14 sp.
 */
@Composable
fun TextOverTextButton(
    modifier: Modifier = Modifier,
    textTopValue: String,
    textBottomValue: String,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    textTopColor: Color = Color.Unspecified,
    textBottomColor: Color = Color.Unspecified,
    textTopSize: TextUnit = 20.sp,
    textBottomSize: TextUnit = 14.sp
) {
    // Cyan as soon as either colour is set: with the top magenta and the bottom unspecified, the
    // bottom line takes this content colour and draws cyan, while two unspecified colours keep the
    // surrounding content colour.
    val contentColor = if(textTopColor == Color.Unspecified && textBottomColor == Color.Unspecified) LocalContentColor.current else Color.Cyan
    CompositionLocalProvider(LocalRippleTheme provides DefaultRipple){
        // Padding sits outside the caller's modifier, so in the preview the 5 dp and 2 dp paddings
        // wrap the fixed 100 dp height, 114 dp tall in all.
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .padding(paddingValues)
                .then(modifier),
            colors = ButtonDefaults.textButtonColors(
                contentColor = contentColor,
            ),
        ){
            // Start alignment applies only to children without their own; both texts override it
            // and centre within the column, whose width the wider line sets.
            androidx.compose.foundation.layout.Column (
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Visible overflow lets a too-long line draw past its bounds instead of being cut.
                Text(
                    text = textTopValue,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(0.dp),
                    color = textTopColor,
                    fontSize = textTopSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    maxLines = 1
                )
                // Unlike the upper line, a too-long lower line is clipped at its bounds.
                Text(
                    text = textBottomValue,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(0.dp),
                    color = textBottomColor,
                    fontSize = textBottomSize,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    maxLines = 1
                )

            }
        }
    }
}

@Preview(showBackground = true, name = "Preview Card")
@Composable
fun PreviewTextOverTextButton() {
    AppCommonTheme3 {
        TextOverTextButton(
            modifier = Modifier
                .padding(2.dp)
                .wrapContentWidth()
                .height(100.dp),
            textTopValue = "TestÃ§|_",
            textBottomValue = "01/01/2021",
            onClick = { },
            paddingValues = PaddingValues(5.dp),
            textTopColor = Color.Magenta,
            textBottomColor = Color.Magenta
        )
    }

}
