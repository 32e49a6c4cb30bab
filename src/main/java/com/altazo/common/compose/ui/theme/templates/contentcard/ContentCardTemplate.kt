package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonDarkGrayBackground
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.timestampTextColor
import com.altazo.common.compose.ui.theme.userHandleTextColor
import com.altazo.common.compose.ui.theme.userNameTextColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Content card template.  This template is used to style content cards.
 *
 * @property contentCardBorderColor the color to use for the content card border color
 * @property contentCardShape the shape to use for the content card shape
 * @property contentCardContentIdentificationAreaColor the color of the area where the content identification is displayed.
 * @property contentCardContentIdentificationContentColor the color to use for the color of the content identification content
 * @property contentCardContentIdentificationTextStyle the text style to use for the content identification text
 * @property contentCardDescriptionAreaBackgroundColor the background color of the description area
 * @property contentCardUserRowIconSize the size to use for the user row icon size
 * @property contentCardUserRowNameSize the size for the user name text
 * @property contentCardUserRowHandleSize the size of the user handle text
 * @property contentCardUserRowNameTextColor the color to use for the user name text
 * @property contentCardUserRowHandleTextColor the color to use for the user handle text
 * @property contentCardTimestampTextColor the color to use for the timestamp text color
 * @property contentCardAttributionTextColor the color to use for the attribution text color
 * @property contentCardAttributionTextStyle the text style for the attribution text
 * @property contentCardAttributionSmallTextSize the size of the small attribution text
 * @property contentCardAttributionLargeTextSize the size of the large attribution text
 * @property contentCardOverflowButtonColor the button color to use for the overflow button
 * @property contentCardOverflowButtonBorderColor the border color for the overflow button
 * @property contentCardOverflowButtonContentColor the content color for the overflow button
 * @property contentCardOverflowButtonShape the shape to use for the overflow button
 * @property showOverflowButton whether or not to show the overflow button
 * @property contentCardCustomListZeroStateImage the painter for the custom list zero state image
 * @property contentCardNewsShowsIdentification whether or not the content identification is shown for the news content card
 * @property contentCardNewsShowsDetails whether or not the details of the news content card are displayed
 * @property contentCardNewsDetailsTextColor the color of the news details text
 * @property contentCardNewsByLinesTextColor the color of the news by lines text
 * @property contentCardNewsDetailsTextSize the size of the news details text
 * @property contentCardNewsByLineTextSize the size of the news by lines text
 * @property contentCardNewsDetailTextStyle the text style to use for the news details text
 * @property contentCardNewsByLinesTextStyle the text style to use for the news byline text
 * @property contentCardEventTitleTextColor the color of the title text for the event content card
 * @property contentCardEventStartTimeTextColor the color of the start time text for the event content card
 * @property contentCardEventLocationTextColor the color of the location text for the event content card
 * @property contentCardEventTextSize the size of the event title text
 * @property contentCardEventTimeTextSize the size of the time text
 * @property contentCardEventLocationTextSize the size of the location text
 * @property contentCardEventTitleTextStyle the text style to use for the event title text
 * @property contentCardEventTimeTextStyle the text style to use for the event time text
 * @property contentCardEventLocationTextStyle the text style to use for the event location text
 * @property contentCardEventPriceTextStyle the text style to use for the event price text
 * @property contentCardProductRetailerNameTextStyle the text style to use for the product retailer name text
 * @property contentCardProductPriceTextStyle the text style to use for the product price text
 */
interface ContentCardTemplate {
    /**
     * Every value is a plain read-only property, so a template is a fixed snapshot. To change one
     * entry, call generate again with that argument; nothing here copies or mutates an existing
     * instance.
     */
    val contentCardBorderColor: Color
    val contentCardShape: Shape
    val contentCardContentIdentificationAreaColor: Color
    val contentCardContentIdentificationContentColor: Color
    /**
     * This style already carries a color. By default it gets
     * contentCardContentIdentificationContentColor, but a caller who passes their own style can
     * make the two disagree.
     */
    val contentCardContentIdentificationTextStyle: TextStyle
    val contentCardDescriptionAreaBackgroundColor: Color
    /**
     * Plain Dp and sp values, not tied to a text style. The defaults give the name text 8.sp,
     * smaller than the handle at 10.sp.
     */
    val contentCardUserRowIconSize: Dp
    val contentCardUserRowNameSize: TextUnit
    val contentCardUserRowHandleSize: TextUnit
    val contentCardUserRowNameTextColor: Color
    val contentCardUserRowHandleTextColor: Color
    val contentCardTimestampTextColor: Color
    val contentCardAttributionTextColor: Color
    val contentCardAttributionTextStyle: TextStyle
    /**
     * Both small and large sizes go only into the template. The attribution style defaults to
     * labelSmall, and these sizes are not copied into it.
     */
    val contentCardAttributionSmallTextSize: TextUnit
    val contentCardAttributionLargeTextSize: TextUnit
    val contentCardOverflowButtonColor: Color
    val contentCardOverflowButtonBorderColor: Color
    val contentCardOverflowButtonContentColor: Color
    val contentCardOverflowButtonShape: Shape
    /**
     * The interface declares this here, but generate takes it as its last parameter. Pass it by
     * name so reordering other arguments cannot shift it.
     */
    val showOverflowButton: Boolean
    /**
     * This is a Painter built by painterResource during composition. It is not a resource id, so
     * it only exists for a template made inside a composable.
     */
    val contentCardCustomListZeroStateImage: Painter
    val contentCardNewsShowsIdentification: Boolean
    val contentCardNewsShowsDetails: Boolean
    val contentCardNewsDetailsTextColor: Color
    val contentCardNewsByLinesTextColor: Color
    /**
     * The news color and size properties are kept beside the styles below. The default styles are
     * derived from them once, at generate time; later reads do not link them.
     */
    val contentCardNewsDetailsTextSize: TextUnit
    val contentCardNewsByLineTextSize: TextUnit
    /**
     * Default is labelSmall with the details color, the details size (8.sp) and SemiBold weight. A
     * caller's own style replaces all three.
     */
    val contentCardNewsDetailTextStyle: TextStyle
    val contentCardNewsByLinesTextStyle: TextStyle
    val contentCardEventTitleTextColor: Color
    val contentCardEventStartTimeTextColor: Color
    val contentCardEventLocationTextColor: Color
    /**
     * Default is the current MaterialTheme bodyMedium size, not a fixed sp value.
     */
    val contentCardEventTextSize: TextUnit
    val contentCardEventTimeTextSize: TextUnit
    val contentCardEventLocationTextSize: TextUnit
    /**
     * The title, time and location styles each copy their matching color and size at construction.
     */
    val contentCardEventTitleTextStyle: TextStyle
    val contentCardEventTimeTextStyle: TextStyle
    val contentCardEventLocationTextStyle: TextStyle
    /**
     * The price style defaults to the event location color and size (9.sp), not to a
     * price-specific value.
     */
    val contentCardEventPriceTextStyle: TextStyle
    /**
     * Both product styles also default to the event location color and size. A caller who changes
     * contentCardEventLocationTextSize to 12.sp therefore also gets 12.sp product text, unless
     * these are passed explicitly.
     */
    val contentCardProductRetailerNameTextStyle: TextStyle
    val contentCardProductPriceTextStyle: TextStyle
    companion object {
        // Builds a [ContentCardTemplate] from the given values; keep in sync with the interface.
        @Composable
        fun generate(
            contentCardBorderColor: Color = Color.Transparent,
            contentCardShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            contentCardContentIdentificationAreaColor: Color = commonDarkGrayBackground,
            contentCardContentIdentificationContentColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentCardContentIdentificationTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(color = contentCardContentIdentificationContentColor, fontWeight = FontWeight.Bold),
            contentCardDescriptionAreaBackgroundColor: Color = commonDarkGrayBackground,
            contentCardUserRowIconSize: Dp = 24.dp,
            contentCardUserRowNameSize: TextUnit = 8.sp,
            contentCardUserRowHandleSize: TextUnit = 10.sp,
            contentCardUserRowNameTextColor: Color = userNameTextColor,
            contentCardUserRowHandleTextColor: Color = userHandleTextColor,
            contentCardTimestampTextColor: Color = timestampTextColor,
            contentCardAttributionTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentCardAttributionTextStyle: TextStyle = MaterialTheme.typography.labelSmall,
            contentCardAttributionSmallTextSize: TextUnit = 10.sp,
            contentCardAttributionLargeTextSize: TextUnit = 16.sp,
            contentCardOverflowButtonColor: Color = primaryColorScheme.tertiary,
            contentCardOverflowButtonBorderColor: Color = primaryColorScheme.tertiary,
            contentCardOverflowButtonContentColor: Color = primaryColorScheme.onSurface,
            contentCardOverflowButtonShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            contentCardCustomListZeroStateImage: Painter = painterResource(R.drawable.icn_card_zerostate),
            contentCardNewsShowsIdentification: Boolean = true,
            contentCardNewsShowsDetails: Boolean = false,
            contentCardNewsDetailsTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentCardNewsByLinesTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentCardNewsDetailsTextSize: TextUnit = 8.sp,
            contentCardNewsByLineTextSize: TextUnit = 10.sp,
            contentCardNewsDetailTextStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(color = contentCardNewsDetailsTextColor, fontSize = contentCardNewsDetailsTextSize, fontWeight = FontWeight.SemiBold),
            contentCardNewsByLinesTextStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(color = contentCardNewsByLinesTextColor, fontSize = contentCardNewsByLineTextSize, fontWeight = FontWeight.Normal),
            contentCardEventTitleTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentCardEventStartTimeTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentCardEventLocationTextColor: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentCardEventTextSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
            contentCardEventTimeTextSize: TextUnit = 9.sp,
            contentCardEventLocationTextSize: TextUnit = 9.sp,
            contentCardEventTitleTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = contentCardEventTitleTextColor, fontSize = contentCardEventTextSize, fontWeight = FontWeight.SemiBold),
            contentCardEventTimeTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(color = contentCardEventStartTimeTextColor, fontSize = contentCardEventTimeTextSize, fontWeight = FontWeight.Normal),
            contentCardEventLocationTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(color = contentCardEventLocationTextColor, fontSize = contentCardEventLocationTextSize, fontWeight = FontWeight.Normal),
            contentCardEventPriceTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(color = contentCardEventLocationTextColor, fontSize = contentCardEventLocationTextSize, fontWeight = FontWeight.Normal),
            contentCardProductRetailerNameTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(color = contentCardEventLocationTextColor, fontSize = contentCardEventLocationTextSize, fontWeight = FontWeight.Normal),
            contentCardProductPriceTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(color = contentCardEventLocationTextColor, fontSize = contentCardEventLocationTextSize, fontWeight = FontWeight.Normal),
            showOverflowButton: Boolean = true,
        ): ContentCardTemplate {
            // This is an anonymous object, so equals is identity. Each generate call gives an
            // instance that compares unequal to the last one, even with identical arguments. A
            // consumer that compares templates will treat every call as a change.
            return object: ContentCardTemplate {
                /**
                 * The right-hand name resolves to the generate parameter, not to this property,
                 * because a local name takes precedence over a member of the object. Renaming a
                 * parameter without renaming its property would break that match.
                 */
                override val contentCardBorderColor: Color = contentCardBorderColor
                override val contentCardShape: Shape = contentCardShape
                override val contentCardContentIdentificationAreaColor: Color = contentCardContentIdentificationAreaColor
                override val contentCardContentIdentificationContentColor: Color = contentCardContentIdentificationContentColor
                override val contentCardContentIdentificationTextStyle: TextStyle = contentCardContentIdentificationTextStyle
                override val contentCardDescriptionAreaBackgroundColor: Color = contentCardDescriptionAreaBackgroundColor
                override val contentCardUserRowIconSize: Dp = contentCardUserRowIconSize
                override val contentCardUserRowNameSize: TextUnit = contentCardUserRowNameSize
                override val contentCardUserRowHandleSize: TextUnit = contentCardUserRowHandleSize
                override val contentCardUserRowNameTextColor: Color = contentCardUserRowNameTextColor
                override val contentCardUserRowHandleTextColor: Color = contentCardUserRowHandleTextColor
                override val contentCardTimestampTextColor: Color = contentCardTimestampTextColor
                override val contentCardAttributionTextColor: Color = contentCardAttributionTextColor
                override val contentCardAttributionTextStyle: TextStyle = contentCardAttributionTextStyle
                override val contentCardAttributionSmallTextSize: TextUnit = contentCardAttributionSmallTextSize
                override val contentCardAttributionLargeTextSize: TextUnit = contentCardAttributionLargeTextSize
                override val contentCardOverflowButtonColor: Color = contentCardOverflowButtonColor
                override val contentCardOverflowButtonBorderColor: Color = contentCardOverflowButtonBorderColor
                override val contentCardOverflowButtonContentColor: Color = contentCardOverflowButtonContentColor
                override val contentCardOverflowButtonShape: Shape = contentCardOverflowButtonShape
                /**
                 * This sits in a different position here than in the parameter list. Each property
                 * must be assigned from the parameter of the same name, whatever the order.
                 */
                override val showOverflowButton: Boolean = showOverflowButton
                /**
                 * The object keeps the same Painter passed in or created by the default, not a new
                 * one.
                 */
                override val contentCardCustomListZeroStateImage: Painter = contentCardCustomListZeroStateImage
                override val contentCardNewsShowsIdentification: Boolean = contentCardNewsShowsIdentification
                override val contentCardNewsShowsDetails: Boolean = contentCardNewsShowsDetails
                override val contentCardNewsDetailsTextColor: Color = contentCardNewsDetailsTextColor
                override val contentCardNewsByLinesTextColor: Color = contentCardNewsByLinesTextColor
                override val contentCardNewsDetailsTextSize: TextUnit = contentCardNewsDetailsTextSize
                override val contentCardNewsByLineTextSize: TextUnit = contentCardNewsByLineTextSize
                /**
                 * The stored styles are the exact values computed in the parameter list. Changing
                 * contentCardNewsDetailsTextColor afterward is impossible, so the color and the
                 * style stay as they were at construction.
                 */
                override val contentCardNewsDetailTextStyle: TextStyle = contentCardNewsDetailTextStyle
                override val contentCardNewsByLinesTextStyle: TextStyle = contentCardNewsByLinesTextStyle
                override val contentCardEventTitleTextColor: Color = contentCardEventTitleTextColor
                override val contentCardEventStartTimeTextColor: Color = contentCardEventStartTimeTextColor
                override val contentCardEventLocationTextColor: Color = contentCardEventLocationTextColor
                override val contentCardEventTextSize: TextUnit = contentCardEventTextSize
                override val contentCardEventTimeTextSize: TextUnit = contentCardEventTimeTextSize
                override val contentCardEventLocationTextSize: TextUnit = contentCardEventLocationTextSize
                override val contentCardEventTitleTextStyle: TextStyle = contentCardEventTitleTextStyle
                override val contentCardEventTimeTextStyle: TextStyle = contentCardEventTimeTextStyle
                override val contentCardEventLocationTextStyle: TextStyle = contentCardEventLocationTextStyle
                override val contentCardEventPriceTextStyle: TextStyle = contentCardEventPriceTextStyle
                override val contentCardProductRetailerNameTextStyle: TextStyle = contentCardProductRetailerNameTextStyle
                override val contentCardProductPriceTextStyle: TextStyle = contentCardProductPriceTextStyle
            }
        }
    }
}
