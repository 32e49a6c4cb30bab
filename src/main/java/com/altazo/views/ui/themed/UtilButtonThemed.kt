/*
 * Provides themed Material 3 buttons that all render through OutlinedButton and differ in default
 * container, content and border colours and in how the label is laid out. Default colours and
 * borders are read from MaterialTheme when each button is composed, so they follow whatever theme
 * encloses the call. ThemedOutlineButton only forwards its arguments to ThemedIconOutlineButton
 * with no icon, while the other two build their own OutlinedButton. Each public button has a
 * private preview rendered inside AppCommonTheme3.
 */
package com.altazo.views.ui.themed

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.view.onboarding.Onboarding
import com.altazo.views.R

/**
 * Gives a filled look on top of OutlinedButton: the container is primary and the 1.5 dp border
 * uses the same primary colour, so the edge blends into the fill. The interactionSource default is
 * remembered per call site, so press state survives recomposition; pass your own to observe
 * presses from outside.
 */
@Composable
fun ThemedFilledButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = Onboarding.buttonShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary
    ),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = BorderStroke(1.5.dp, MaterialTheme.colorScheme.primary),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text : String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        // Inside OutlinedButton's row, align(CenterVertically) centres the Box vertically, and the
        // 5 dp top and bottom padding adds height around the label.
        Box(modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 5.dp)
            .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            // The Text's own align(Center) overrides the Box's TopStart content alignment.
            Text(text = text, modifier = Modifier.align(Alignment.Center), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        }
    }
}

@Preview(showSystemUi = true, showBackground = true, name = "ThemedFilledButton")
@Composable
private fun PreviewThemedFilledButton() {
    // Wrapping the preview in the app theme makes the defaults that read MaterialTheme resolve
    // against that theme.
    AppCommonTheme3() {
        ThemedFilledButton(text = "CONTINUE", onClick = { Log.v("TEST", "R-H") })
    }
}




/**
 * Secondary-coloured variant whose default border matches the container colour, so no outline
 * stands out. It is the only button here that takes a textStyle.
 */
@Composable
fun ThemedNoOutlineButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = Onboarding.buttonShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary
    ),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = BorderStroke(1.5.dp, MaterialTheme.colorScheme.secondary),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text : String,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        // Unlike the other buttons, the label sits directly in the button row with no padded Box,
        // so it lacks the extra 5 dp above and below.
        Text(text = text, modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center, style = textStyle)
    }
}

@Preview(showSystemUi = true, showBackground = true, name = "NaturalThemedButton")
@Composable
private fun PreviewThemedNoOutlineButton() {
    AppCommonTheme3() {
        ThemedNoOutlineButton(text = "CONTINUE", onClick = { Log.v("TEST", "R-H") })
    }
}

/**
 * Secondary fill with an onSecondary border, so the outline contrasts with the fill.
 */
@Composable
fun ThemedOutlineButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = Onboarding.buttonShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary
    ),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = BorderStroke(1.5.dp, MaterialTheme.colorScheme.onSecondary),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text : String,
    onClick: () -> Unit
) {
    // Arguments are passed by position and must follow ThemedIconOutlineButton's parameter order;
    // the null lands in the painter slot, so no icon is drawn, and onClick goes last.
    ThemedIconOutlineButton(
        modifier,
        enabled,
        shape,
        colors,
        elevation,
        border,
        contentPadding,
        interactionSource,
        text,
        null,
        onClick
    )
}




@Preview(showSystemUi = true, showBackground = true, name = "ThemedOutlineButton")
@Composable
private fun PreviewThemedOutlineButton() {
    AppCommonTheme3() {
        ThemedOutlineButton(text = "CONTINUE", onClick = { Log.v("TEST", "R-H") })
    }
}




/**
 * General outlined button with an optional leading icon, and the one that ThemedOutlineButton
 * delegates to.
 */
@Composable
fun ThemedIconOutlineButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = Onboarding.buttonShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary
    ),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = BorderStroke(1.5.dp, MaterialTheme.colorScheme.onSecondary),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text : String,
    painter : Painter? = null,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        // Icon and Text are children of the same Box, so they overlap instead of sitting side by
        // side: the Icon is pinned to the start edge while the Text is centred across the full
        // width.
        Box(modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 5.dp)
            .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            // The optional icon sits at the start, the text stays centred
            if (painter != null)
                // The tint comes from the theme's onPrimary, not from the content colour in the
                // colors argument.
                Icon(painter, contentDescription = "",
                modifier = Modifier.align(Alignment.CenterStart),
                tint = MaterialTheme.colorScheme.onPrimary)
            Text(text = text, modifier = Modifier.align(Alignment.Center), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        }
    }
}

@Preview(showSystemUi = true, showBackground = true, name = "ThemedIconOutlineButton")
@Composable
private fun PreviewThemedIconOutlineButton() {
    AppCommonTheme3() {
        // painterResource loads a drawable from this module's resources, so the preview shows the
        // icon slot filled.
        ThemedIconOutlineButton(text = "CONTINUE", painter = painterResource(id = R.drawable.web_24), onClick = { Log.v("TEST", "R-H") })
    }
}
