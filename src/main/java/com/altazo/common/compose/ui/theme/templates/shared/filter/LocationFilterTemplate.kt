/*
 * Holds the styling for a location filter: a current-location button, a divider, a distance slider
 * with its search and distance text, and list items that show a pin icon beside a location name.
 * The composable generate fills each value from a parameter or a default. Defaults come from
 * MaterialTheme typography, genericsTemplate() of LocalThemeTemplateInternal.current, the fixed
 * colours commonBlue and appWhite, or a drawable resource. It returns an anonymous implementation
 * that holds these values, and consumers only read them afterwards.
 */
package com.altazo.common.compose.ui.theme.templates.shared.filter

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every property is a read-only value. Implementations built by generate fix them at construction,
 * so a holder of one instance sees the same values until it obtains a new one.
 */
interface LocationFilterTemplate {
    val currentLocationButtonTextStyle: TextStyle
    val currentLocationButtonShape: Shape
    /**
     * Border and fill default from different parameters. For example, generate(primaryColor =
     * someRed) gives a red border and a red pin tint, but the fill comes from containerColor,
     * which stays primaryColorScheme.primary.
     */
    val currentLocationButtonBorderColor: Color
    val currentLocationButtonColor: Color
    /**
     * This defaults to genericButtonContentColor from the generic template, not to a colour
     * derived from containerColor. Changing only the button fill therefore leaves the button's
     * content colour as it was.
     */
    val currentLocationButtonContentColor: Color
    val filterableLocationDividerColor: Color
    val locationSearchTextTextStyle: TextStyle
    /**
     * The active and inactive track colours both default to commonBlue, so the two parts of the
     * slider track look the same unless one of them is passed.
     */
    val locationSearchDistanceSliderActiveTrackColor: Color
    val locationSearchDistanceSliderInactiveTrackColor: Color
    /**
     * The default is Color.Transparent, so tick marks on the active part of the track draw nothing
     * visible unless a colour is passed.
     */
    val locationSearchDistanceSliderActiveTickColor: Color
    val locationSearchDistanceSliderThumbColor: Color
    val locationSearchDistanceTextStyle: TextStyle
    val locationListItemIcon: Painter
    val locationListItemIconTintColor: Color
    val locationListItemLocationNameTextStyle: TextStyle

    companion object {
        /**
         * Must be called from composition because the defaults read MaterialTheme,
         * LocalThemeTemplateInternal.current and painterResource. Defaults are resolved at call
         * time, so a template built under one theme keeps those values even if the theme later
         * changes. primaryColor and containerColor are the accent and the button fill that the
         * primary-coloured defaults take unless those are passed on their own.
         */
        @Composable
        fun generate(
            primaryColor: Color = primaryColorScheme.primary,
            containerColor: Color = primaryColorScheme.primary,
            currentLocationButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
            currentLocationButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            currentLocationButtonBorderColor: Color = primaryColor,
            currentLocationButtonColor: Color = containerColor,
            currentLocationButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            filterableLocationDividerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,
            locationSearchTextTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
            locationSearchDistanceSliderActiveTrackColor: Color = commonBlue,
            locationSearchDistanceSliderInactiveTrackColor: Color = commonBlue,
            locationSearchDistanceSliderActiveTickColor: Color = Color.Transparent,
            locationSearchDistanceSliderThumbColor: Color = appWhite,
            locationSearchDistanceTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            locationListItemIcon: Painter = painterResource(R.drawable.icn_map_pin_filled),
            locationListItemIconTintColor: Color = primaryColor,
            locationListItemLocationNameTextStyle: TextStyle = MaterialTheme.typography.bodyMedium
        ) = object : LocationFilterTemplate {
            // Each override is initialised once from the parameter of the same name, so reading a
            // property returns the stored value and does not read the theme again.
            override val currentLocationButtonTextStyle: TextStyle = currentLocationButtonTextStyle
            override val currentLocationButtonShape: Shape = currentLocationButtonShape
            override val currentLocationButtonBorderColor: Color = currentLocationButtonBorderColor
            override val currentLocationButtonColor: Color = currentLocationButtonColor
            override val currentLocationButtonContentColor: Color = currentLocationButtonContentColor
            override val filterableLocationDividerColor: Color = filterableLocationDividerColor
            override val locationSearchTextTextStyle: TextStyle = locationSearchTextTextStyle
            override val locationSearchDistanceSliderActiveTrackColor: Color = locationSearchDistanceSliderActiveTrackColor
            override val locationSearchDistanceSliderInactiveTrackColor: Color = locationSearchDistanceSliderInactiveTrackColor
            override val locationSearchDistanceSliderActiveTickColor: Color = locationSearchDistanceSliderActiveTickColor
            override val locationSearchDistanceSliderThumbColor: Color = locationSearchDistanceSliderThumbColor
            override val locationSearchDistanceTextStyle: TextStyle = locationSearchDistanceTextStyle
            override val locationListItemIcon: Painter = locationListItemIcon
            override val locationListItemIconTintColor: Color = locationListItemIconTintColor
            override val locationListItemLocationNameTextStyle: TextStyle = locationListItemLocationNameTextStyle
        }
    }
}
