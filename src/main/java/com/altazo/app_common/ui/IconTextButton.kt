/*
 * Renders a tappable button that pairs an icon with a one-line text label, stacked vertically or
 * placed side by side. Callers can supply the icon as a drawable resource, an ImageVector or a
 * Painter. The first two overloads only turn that input into Painters and hand everything to the
 * Painter overload, which does all layout, state selection and click handling. When isChecked is
 * true, a non-null checked painter, tint or text color replaces its normal counterpart, and each
 * replacement is decided on its own. drawImage and drawText draw the two parts, and most defaults
 * are read from LocalThemeTemplate's iconTextButtonTemplate.
 */
package com.altazo.app_common.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.R
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Drawable-resource entry point. It does not expose clickEnabled, click background, click shape,
 * spacing or text background, so those fall back to the Painter overload's theme defaults. Its
 * paddingValues default is ButtonDefaults.TextButtonContentPadding, while the Painter overload
 * defaults to the theme padding, so the two entry points can pad differently when the caller
 * passes nothing.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @DrawableRes checkedIconRes: Int? = null,
    isChecked: Boolean = false,
    textValue: String,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    paddingValues: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    iconTintColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTintColor,
    checkedIconTintColor: Color? = null,
    textColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextColor,
    checkedTextColor: Color? = null,
    isLayoutVertical: Boolean = true,
    drawIconFirst: Boolean = true,
    minWidth: Dp? = ButtonDefaults.MinWidth,
    minHeight: Dp? = ButtonDefaults.MinHeight,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    fontWeight: FontWeight = FontWeight.Normal,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {

    // painterResource loads the drawable during composition, so iconRes must name a drawable
    // resource id.
    val painterIcon = painterResource(id = iconRes)
    // Stays null when no checked icon is given; the Painter overload then keeps showing the normal
    // icon even while checked.
    var painterIconChecked: Painter? = null
    checkedIconRes?.let {
        // This composable call runs only when checkedIconRes is non-null, so switching that
        // argument between null and a value adds or removes this call from the composition.
        painterIconChecked = painterResource(id = it)
    }

    // Forwards every argument unchanged; only the icon source differs from the other entry points.
    IconTextButton(
        modifier = modifier,
        painter = painterIcon,
        checkedPainter = painterIconChecked,
        isChecked = isChecked,
        textValue = textValue,
        onClick = onClick,
        contentDescription = contentDescription,
        paddingValues = paddingValues,
        iconTintColor = iconTintColor,
        checkedIconTintColor = checkedIconTintColor,
        textColor = textColor,
        checkedTextColor = checkedTextColor,
        isLayoutVertical = isLayoutVertical,
        drawIconFirst = drawIconFirst,
        minWidth = minWidth,
        minHeight = minHeight,
        iconSize = iconSize,
        textSize = textSize,
        fontWeight = fontWeight,
        verticalAlignment = verticalAlignment,

    )
}


/**
 * ImageVector entry point. It mirrors the resource overload's parameters and defaults, including
 * the ButtonDefaults padding default and the unexposed click and text-background settings.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    checkedImageVector: ImageVector? = null,
    isChecked: Boolean = false,
    textValue: String,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    paddingValues: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    iconTintColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTintColor,
    checkedIconTintColor: Color? = null,
    textColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextColor,
    checkedTextColor: Color? = null,
    isLayoutVertical: Boolean = true,
    drawIconFirst: Boolean = true,
    minWidth: Dp? = ButtonDefaults.MinWidth,
    minHeight: Dp? = ButtonDefaults.MinHeight,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    fontWeight: FontWeight = FontWeight.Normal,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {

    // rememberVectorPainter keeps the same painter across recompositions while imageVector is
    // unchanged, so the vector is not rebuilt on every pass.
    val painterIcon = rememberVectorPainter(image = imageVector)
    var painterIconChecked: Painter? = null
    checkedImageVector?.let {
        // Composed only when a checked vector is supplied; otherwise the checked state keeps using
        // the normal painter.
        painterIconChecked = rememberVectorPainter(image = it)
    }

    IconTextButton(
        modifier = modifier,
        painter = painterIcon,
        checkedPainter = painterIconChecked,
        isChecked = isChecked,
        textValue = textValue,
        onClick = onClick,
        contentDescription = contentDescription,
        paddingValues = paddingValues,
        iconTintColor = iconTintColor,
        checkedIconTintColor = checkedIconTintColor,
        textColor = textColor,
        checkedTextColor = checkedTextColor,
        isLayoutVertical = isLayoutVertical,
        drawIconFirst = drawIconFirst,
        minWidth = minWidth,
        minHeight = minHeight,
        iconSize = iconSize,
        textSize = textSize,
        fontWeight = fontWeight,
        verticalAlignment = verticalAlignment,

    )
}

/**
 * Does the real drawing for all three entry points. It picks the checked or normal painter, tint
 * and text color, builds one clickable padded container, and arranges icon and text by
 * isLayoutVertical and drawIconFirst. minWidth and minHeight are nullable so either axis can be
 * left without a minimum.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    checkedPainter: Painter? = null,
    isChecked: Boolean = false,
    textValue: String,
    clickEnabled: Boolean = true,
    clickBackgroundColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonClickBackgroundColor,
    clickShape: Shape = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonClickShape,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    paddingValues: PaddingValues = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonPadding,
    iconTintColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTintColor,
    checkedIconTintColor: Color? = null,
    textColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextColor,
    checkedTextColor: Color? = null,
    iconTextSpacing: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconTextSpacing,
    textBackgroundColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor,
    textBackgroundShape: Shape = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundShape,
    textPadding: PaddingValues = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextPadding,
    isLayoutVertical: Boolean = true,
    drawIconFirst: Boolean = true,
    minWidth: Dp? = ButtonDefaults.MinWidth,
    minHeight: Dp? = ButtonDefaults.MinHeight,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    fontWeight: FontWeight = FontWeight.Normal,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {


    // Supplies the theme's button text style to every Text inside. drawText still sets color, font
    // size and weight explicitly, and those values override the matching fields of this style.
    ProvideTextStyle(
        value = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextStyle
    ) {

        // With both bounds null no minimum is added. With one null, Dp.Unspecified leaves that
        // axis free: minWidth = null and minHeight = 40.dp gives only a 40dp minimum height.
        val buttonMinSize = if (minHeight != null || minWidth != null) {
            Modifier.defaultMinSize(
                minWidth = minWidth ?: Dp.Unspecified,
                minHeight = minHeight ?: Dp.Unspecified
            )
        } else Modifier

        // The caller's modifier runs first, then the minimum size. Clip comes before background
        // and clickable so the fill and the press indication stay inside clickShape. Padding comes
        // last, so it sits inside the colored, clickable area and enlarges the touch target
        // instead of adding dead space around it.
        val clickBackgroundModifier = modifier.then(buttonMinSize).then(
            Modifier
                .clip(clickShape)
                .background(clickBackgroundColor)
                .clickable(
                    enabled = clickEnabled,
                    onClick = onClick
                )
                .padding(paddingValues)
        )

        // Both conditions are needed: isChecked = true with checkedPainter = null still draws
        // painter, so a checked state never leaves the icon empty.
        val painterToDraw = if (isChecked && checkedPainter != null) {
            checkedPainter
        } else {
            painter
        }

        // Same fallback as the painter: the checked tint is used only if it was given.
        val iconTint = if (isChecked && checkedIconTintColor != null) {
            checkedIconTintColor
        } else {
            iconTintColor
        }
        // Text color follows the same rule, independently of the icon choices, so a caller can
        // change only the text color on check.
        val textColorToDraw = if (isChecked && checkedTextColor != null) {
            checkedTextColor
        } else {
            textColor
        }

        // This outer Row carries the click, background and padding modifier and holds a single
        // child, either the vertical Column or the inner horizontal Row.
        Row(
            modifier = clickBackgroundModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (isLayoutVertical) {
                // spacedBy puts iconTextSpacing between icon and text and uses verticalAlignment
                // to place the pair when the column has spare height.
                Column(
                    modifier = Modifier.padding(0.dp),
                    verticalArrangement = Arrangement.spacedBy(iconTextSpacing, verticalAlignment),
                    horizontalAlignment = horizontalAlignment
                ) {
                    // In the vertical layout, both orders center each child horizontally, whatever
                    // horizontalAlignment says.
                    if (drawIconFirst) {
                        drawImage(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            painter = painterToDraw,
                            contentDescription = contentDescription,
                            iconSize = iconSize,
                            iconTintColor = iconTint
                        )
                        drawText(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textValue = textValue,
                            textSize = textSize,
                            textColor = textColorToDraw,
                            backgroundColor = textBackgroundColor,
                            backgroundShape = textBackgroundShape,
                            textPadding = textPadding,
                            fontWeight = fontWeight
                        )
                    } else {
                        // With the text on top, fillMaxHeight lets the label take the column's
                        // available height before the icon is measured, which differs from the
                        // icon-first order.
                        drawText(
                            modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.CenterHorizontally),
                            textValue = textValue,
                            textSize = textSize,
                            textColor = textColorToDraw,
                            backgroundColor = textBackgroundColor,
                            backgroundShape = textBackgroundShape,
                            textPadding = textPadding,
                            fontWeight = fontWeight
                        )
                        drawImage(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            painter = painterToDraw,
                            contentDescription = contentDescription,
                            iconSize = iconSize,
                            iconTintColor = iconTint
                        )
                    }
                }
            } else {
                // Horizontal layout: iconTextSpacing separates the two parts, and
                // horizontalAlignment places the pair within any spare width.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(iconTextSpacing, horizontalAlignment),
                    verticalAlignment = verticalAlignment
                ) {
                    if (drawIconFirst) {
                        // ContentScale.Fit keeps the icon's aspect ratio inside the iconSize
                        // square.
                        drawImage(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            painter = painterToDraw,
                            contentDescription = contentDescription,
                            iconSize = iconSize,
                            iconTintColor = iconTint,
                            contentScale = ContentScale.Fit
                        )
                        // absoluteOffset(0.dp, 0.dp) moves nothing. The 1dp start padding adds to
                        // iconTextSpacing, so the gap after the icon is iconTextSpacing + 1dp.
                        drawText(
                            modifier = Modifier
                                .absoluteOffset(0.dp, 0.dp)
                                .padding(start = 1.dp),
                            textValue = textValue,
                            textSize = textSize,
                            textColor = textColorToDraw,
                            backgroundColor = textBackgroundColor,
                            backgroundShape = textBackgroundShape,
                            textPadding = textPadding,
                            fontWeight = fontWeight
                        )
                    } else {
                        // Text leads in this order and gets no extra start padding; the 1dp moves
                        // to the icon below.
                        drawText(
                            modifier = Modifier
                                .absoluteOffset(0.dp, 0.dp),
                            textValue = textValue,
                            textSize = textSize,
                            textColor = textColorToDraw,
                            backgroundColor = textBackgroundColor,
                            backgroundShape = textBackgroundShape,
                            textPadding = textPadding,
                            fontWeight = fontWeight
                        )
                        // This padding is applied before drawImage's size(iconSize), so the icon
                        // slot is iconSize + 1dp wide. FillHeight scales the image to the square's
                        // height, and the sides may be cropped or leave gaps, depending on the
                        // image's shape.
                        drawImage(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 1.dp),
                            painter = painterToDraw,
                            contentDescription = contentDescription,
                            iconSize = iconSize,
                            iconTintColor = iconTint,
                            contentScale = ContentScale.FillHeight
                        )

                    }
                }


            }
        }
    }

}

/**
 * Draws a painter in a square of iconSize with a tint color filter applied to the whole image. Fit
 * is the default scaling, and the horizontal icon-after-text layout overrides it.
 */
@Composable
fun drawImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    iconTintColor: Color = Color.Unspecified,
    iconSize: Dp = 24.dp,
    contentScale: ContentScale = ContentScale.Fit
) {
    // padding(0.dp) adds no space, so the caller's modifier followed by size(iconSize) decides the
    // final bounds.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .padding(0.dp)
            .size(iconSize),
        contentScale = contentScale,
        colorFilter = ColorFilter.tint(color = iconTintColor)
    )
}

/**
 * Draws a single-line label with its own background shape and inner padding. backgroundColor and
 * backgroundShape have no defaults, so every caller must pass them, as the Painter overload does
 * from its theme-backed parameters.
 */
@Composable
fun drawText(
    modifier: Modifier = Modifier,
    textValue: String,
    textColor: Color = Color.Unspecified,
    textSize: TextUnit = 14.sp,
    textPadding: PaddingValues = PaddingValues(0.dp),
    fontWeight: FontWeight = FontWeight.Normal,
    backgroundColor: Color,
    backgroundShape: Shape,
) {

    // A blank value, empty or whitespace only, hides the label, so an icon-only button needs no
    // separate layout. Changing between blank and non-blank text animates the label in or out
    // instead of switching at once.
    AnimatedVisibility(visible = textValue.isNotBlank()) {

        // The background is drawn in the shape before the clip, and padding comes after both, so
        // textPadding adds colored space around the glyphs instead of outside the background.
        val textBackgroundModifier = modifier.then(
            Modifier
                .background(color = backgroundColor, shape = backgroundShape)
                .clip(backgroundShape)
                .padding(textPadding)
        )

        // maxLines = 1 keeps long labels on one line, so they cannot make the button taller.
        Text(
            text = textValue,
            modifier = textBackgroundModifier,
            color = textColor,
            fontSize = textSize,
            fontWeight = fontWeight,
            maxLines = 1
        )
    }
}

@Preview
@Composable
fun PreviewIconTextButton() {

    AppCommonTheme3 {

        // A fixed 100dp white row; safeContentPadding insets the buttons from system bars and
        // cutouts in the preview.
        Row(
            modifier = Modifier
                .height(100.dp)
                .background(color = Color.White)
                .safeContentPadding()
        ) {

            // Uses the theme default icon size, with explicit tint, text color and 5dp padding.
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                iconRes = R.drawable.icon_cart,
                textValue = "Text",
                onClick = {},
                paddingValues = PaddingValues(5.dp),
                iconTintColor = Color.Blue,
                textColor = Color.Black,
                textSize = 14.sp
            )

            // Same settings as the first button but with a 20dp icon, so the two can be compared
            // for icon size and label placement.
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                iconRes = R.drawable.icon_cart,
                textValue = "Buy",
                onClick = {},
                paddingValues = PaddingValues(5.dp),
                iconTintColor = Color.Blue,
                textColor = Color.Black,
                textSize = 14.sp,
                iconSize = 20.dp
            )

        }

    }
}
