/*
 * Draws a 48 dp icon button for a row, such as a top app bar, with a small round red badge pinned
 * to its top-right corner. The resource-id and ImageVector overloads only turn their input into a
 * Painter and pass everything to the Painter overload, which does all of the layout.
 */
package com.altazo.common.compose.ui.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Loads the drawable as a Painter and forwards it, with the other arguments unchanged, to the
 * Painter overload.
 */
@Composable
fun RowScope.TopAppBarBadgedIconButton3(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
    badgeText: String = "",
    contentDescription: String = ""
) {
    TopAppBarBadgedIconButton3(
        modifier = modifier,
        painter = painterResource(id = iconRes),
        onClick = onClick,
        badgeText = badgeText,
        contentDescription = contentDescription
    )
}

/**
 * rememberVectorPainter keeps the same painter across recompositions while imageVector is
 * unchanged.
 */
@Composable
fun RowScope.TopAppBarBadgedIconButton3(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    onClick: () -> Unit = {},
    badgeText: String = "",
    contentDescription: String = ""
) {
    TopAppBarBadgedIconButton3(
        modifier = modifier,
        painter = rememberVectorPainter(imageVector),
        onClick = onClick,
        badgeText = badgeText,
        contentDescription = contentDescription
    )
}

@Composable
fun RowScope.TopAppBarBadgedIconButton3(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: () -> Unit = {},
    badgeText: String = "",
    contentDescription: String = ""
) {
    // The caller's modifier comes first, then a fixed 48 dp size. align is a RowScope modifier,
    // which is why all three overloads are RowScope extensions.
    IconButton(
        modifier = modifier.then(
            Modifier
                .size(48.dp)
                .align(Alignment.CenterVertically)
        ),
        onClick = onClick
    ) {
        // The Box fills the button so the icon can sit in the center while the badge sits in a
        // corner; both children set their own alignment.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // With FillBounds the icon is stretched to exactly 20 by 22 dp, so the source aspect
            // ratio is not kept. It is tinted with the theme's onPrimary color.
            Image(
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(width = 20.dp, height = 22.dp)
                    .align(Alignment.Center),
                painter = painter,
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
            )

            // Padding comes before background, so the red circle is 15 dp and sits 4 dp in from
            // the top and end edges. The circle is drawn even when badgeText is empty.
            Text(
                text = badgeText,
                textAlign = TextAlign.Center,
                color = Color.Gray,
                fontSize = 10.sp,
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .size(width = 15.dp, height = 15.dp)
                    .background(Color.Red, CircleShape)
                    .align(Alignment.TopEnd),
            )
        }
    }
}
