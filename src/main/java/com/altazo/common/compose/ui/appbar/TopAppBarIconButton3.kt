/*
 * Draws a top app bar icon button in two families of overloads: one extends RowScope and one does
 * not. Each drawable-resource or ImageVector overload turns its icon into a Painter and passes it
 * to a painter overload in the same family, with a default 48 dp button and 22 dp icon. The
 * painter overloads put an IconButton around a full-size Box and centre an Image of iconSize
 * inside it. By default the icon is tinted with the theme's generic content colour from
 * LocalThemeTemplateInternal, and the RowScope family also centres the button vertically in its
 * Row.
 */
package com.altazo.common.compose.ui.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Inside a Row, the unqualified call below resolves to the private RowScope painter overload,
 * because extensions on the implicit RowScope receiver win over top-level functions, so the button
 * is centred vertically. Passing null for colorFilter draws the icon in its own colours.
 */
@Composable
fun RowScope.TopAppBarIconButton3(modifier: Modifier = Modifier,
                            @DrawableRes iconRes: Int,
                            buttonSize: Dp = 48.dp,
                            iconSize : Dp = 22.dp,
                            contentDescription : String? = "",
                            colorFilter : ColorFilter? = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor),
                            onClick: () -> Unit = {}) {
    TopAppBarIconButton3(modifier = modifier, painter = painterResource(iconRes), buttonSize = buttonSize, iconSize = iconSize, contentDescription = contentDescription, colorFilter = colorFilter, onClick = onClick)
}

/**
 * Follows the same path as the resource overload, but rememberVectorPainter keeps the vector's
 * painter across recompositions.
 */
@Composable
fun RowScope.TopAppBarIconButton3(modifier: Modifier = Modifier,
                            imageVector: ImageVector,
                            buttonSize: Dp = 48.dp,
                            iconSize : Dp = 22.dp,
                            contentDescription : String? = "",
                            colorFilter : ColorFilter? = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor),
                            onClick: () -> Unit = {}) {
    TopAppBarIconButton3(modifier = modifier, painter = rememberVectorPainter(imageVector), buttonSize = buttonSize, iconSize = iconSize, contentDescription = contentDescription, colorFilter = colorFilter, onClick = onClick)
}

/**
 * Has no size defaults, so both sizes must come from the public RowScope overloads. The caller's
 * modifier comes first, and the button size and CenterVertically alignment are chained after it.
 */
@Composable
private fun RowScope.TopAppBarIconButton3(modifier: Modifier = Modifier,
                                       painter: Painter,
                                       buttonSize: Dp,
                                       iconSize : Dp,
                                       contentDescription : String? = "",
                                       colorFilter : ColorFilter? = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor),
                                       onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.then(Modifier.size(buttonSize)
            .align(Alignment.CenterVertically))
    ) {
        // The Box fills the whole button so the Image can be centred in it at iconSize. For
        // example, a 22 dp icon in a 48 dp button leaves (48 - 22) / 2 = 13 dp on each side.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(painter = painter, contentDescription = contentDescription,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center),
                colorFilter = colorFilter
            )
        }
    }
}

/**
 * With no RowScope receiver here, the call resolves to the public painter overload, so no vertical
 * alignment is added.
 */
@Composable
fun TopAppBarIconButton3(modifier: Modifier = Modifier,
                         @DrawableRes iconRes: Int,
                         contentDescription : String? = "",
                         colorFilter : ColorFilter? = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor),
                   buttonSize: Dp = 48.dp,
                   iconSize : Dp = 22.dp,
                   onClick: () -> Unit = {}) {
    TopAppBarIconButton3(modifier = modifier, painter = painterResource(iconRes), contentDescription = contentDescription, colorFilter = colorFilter, buttonSize = buttonSize, iconSize = iconSize, onClick = onClick)
}


@Composable
fun TopAppBarIconButton3(modifier: Modifier = Modifier,
                   imageVector: ImageVector,
                         contentDescription : String? = "",
                         colorFilter : ColorFilter? = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor),
                         buttonSize : Dp = 48.dp,
                         iconSize : Dp = 22.dp,
                         onClick: () -> Unit = {}
) {
    // These arguments are positional and must follow the public painter overload's parameter
    // order. buttonSize and iconSize are both Dp, so swapping them there would still compile but
    // would swap the sizes.
    TopAppBarIconButton3(modifier, rememberVectorPainter(imageVector), contentDescription, colorFilter, buttonSize, iconSize, onClick)
}


/**
 * When called directly, both sizes default to Dp.Unspecified rather than 48 and 22 dp, so callers
 * who want those sizes must pass them.
 */
@Composable
fun TopAppBarIconButton3(modifier: Modifier = Modifier,
                         painter: Painter,
                   contentDescription : String? = "",
                   colorFilter : ColorFilter? = ColorFilter.tint(LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor),
                   buttonSize : Dp = Dp.Unspecified,
                   iconSize : Dp = Dp.Unspecified,
                   onClick: () -> Unit = {}) {
    IconButton(
        onClick = onClick,
        modifier = modifier.then( Modifier.size(buttonSize))
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(painter = painter, contentDescription = contentDescription,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center),
                colorFilter = colorFilter
            )
        }
    }
}



@Preview
@Composable
fun PreviewTopBarIconButton3() {
 // The Row asks for Top alignment, but the call resolves to the RowScope ImageVector overload,
 // whose CenterVertically alignment overrides Top for this button.
 Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
     TopAppBarIconButton3(imageVector = Icons.Outlined.ArrowBack)
 }
}
