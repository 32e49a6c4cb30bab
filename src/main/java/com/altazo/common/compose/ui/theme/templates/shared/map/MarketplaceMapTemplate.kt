/*
 * Holds the colors, text sizes, text styles and arrow painter used to draw mappable items on a
 * marketplace map, plus a composable factory that builds one. The factory fills each argument left
 * out from fixed theme colors, the current text style, the theme template read from a composition
 * local, and a remembered chevron painter. It then returns an anonymous object that stores every
 * value once.
 */
package com.altazo.common.compose.ui.theme.templates.shared.map

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.darkGray
import com.altazo.common.compose.ui.theme.eventSearchPinBorderColor
import com.altazo.common.compose.ui.theme.productSearchPinBorderColor
import com.altazo.common.compose.ui.theme.retailerSearchPinBorderColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Four border colors are kept apart by item kind (default, event, produce and retailer), but the
 * interface itself does not choose between them.
 */
interface MarketplaceMapTemplate {
    val mappableItemDefaultIconBorderColor: Color
    val mappableItemEventIconBorderColor: Color
    val mappableItemProduceIconBorderColor: Color
    val mappableItemRetailerIconBorderColor: Color

    val mappableItemTitleTextColor: Color
    val mappableItemTitleTextSize: TextUnit
    /**
     * Size and style are separate values, so a style passed to generate keeps its own font size
     * even when the size property says otherwise.
     */
    val mappableItemTitleTextStyle: TextStyle

    val mappableItemDescriptionTextColor: Color
    val mappableItemDescriptionTextSize: TextUnit
    val mappableItemDescriptionTextStyle: TextStyle

    val mappableItemIconTintColor: Color
    /**
     * Painter for the arrow shown in a marker's detail view; by default a right-pointing chevron.
     */
    val mappableMarkerDetailArrow: Painter

    companion object {
        /**
         * Must run inside composition because its defaults read composition locals and call
         * rememberVectorPainter. Defaults can use earlier parameters, so passing only
         * titleTextSize = 16.sp gives a SemiBold title style at 16.sp.
         */
        @Composable
        fun generate(
            defaultIconBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            eventIconBorderColor: Color = eventSearchPinBorderColor,
            produceIconBorderColor: Color = productSearchPinBorderColor,
            retailerIconBorderColor: Color = retailerSearchPinBorderColor,

            titleTextColor: Color = darkGray,
            titleTextSize: TextUnit = 14.sp,
            titleTextStyle: TextStyle = LocalTextStyle.current.copy(
                fontSize = titleTextSize,
                fontWeight = FontWeight.SemiBold
            ),

            descriptionTextColor: Color = darkGray,
            descriptionTextSize: TextUnit = 11.sp,
            descriptionTextStyle: TextStyle = LocalTextStyle.current.copy(
                fontSize = descriptionTextSize,
                fontWeight = FontWeight.Normal
            ),


            iconTintColor: Color = darkGray,

            markerDetailArrow: Painter = rememberVectorPainter(Icons.Default.ChevronRight)
        ): MarketplaceMapTemplate = object : MarketplaceMapTemplate {
            // Each property is set once from the arguments, so a later change to a composition
            // local does not reach an object that was already returned.
            override val mappableItemDefaultIconBorderColor: Color = defaultIconBorderColor
            override val mappableItemEventIconBorderColor: Color = eventIconBorderColor
            override val mappableItemProduceIconBorderColor: Color = produceIconBorderColor
            override val mappableItemRetailerIconBorderColor: Color = retailerIconBorderColor
            override val mappableItemTitleTextColor: Color = titleTextColor
            override val mappableItemTitleTextSize: TextUnit = titleTextSize
            override val mappableItemTitleTextStyle: TextStyle = titleTextStyle
            override val mappableItemDescriptionTextColor: Color = descriptionTextColor
            override val mappableItemDescriptionTextSize: TextUnit = descriptionTextSize
            override val mappableItemDescriptionTextStyle: TextStyle = descriptionTextStyle
            override val mappableItemIconTintColor: Color = iconTintColor
            override val mappableMarkerDetailArrow: Painter = markerDetailArrow
        }
    }
}
