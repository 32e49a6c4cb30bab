/*
 * Holds the colors and shape of the search bar as fixed values and builds them from the current
 * theme. generate() evaluates its defaults once during composition, taking generic surface,
 * content and input-field shape from LocalThemeTemplateInternal and the rest from package colors.
 * It stores them in an anonymous object, so a theme change needs a new call.
 */
package com.altazo.common.compose.ui.theme.templates.shared.searchbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.altazo.common.compose.ui.theme.actionSheetItemTextColor
import com.altazo.common.compose.ui.theme.getSearchBarBackground
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Colors and shape of the search bar, and of the area around it.
 */
interface SearchBarTemplate {
    /**
     * The area around the bar; defaults to the generic surface, while the bar itself uses
     * getSearchBarBackground().
     */
    val searchBarSurroundingColor: Color
    val searchBarBackgroundColor: Color
    val searchBarBorderColor: Color
    /**
     * Defaults to the generic input text field shape, so the bar matches other text inputs.
     */
    val searchBarShape: Shape
    val searchBarTextColor: Color
    /**
     * The search and cancel icons share placeholderTextColor by default; the cancel text uses
     * actionSheetItemTextColor instead.
     */
    val searchBarSearchIconColor: Color
    val searchBarCancelIconColor: Color
    val searchBarCancelTextColor: Color

    /**
     * Exposes the factory as SearchBarTemplate.generate().
     */
    companion object {
        /**
         * Defaults read the theme during composition; the values are fixed when this is called.
         */
        @Composable
        fun generate(
            searchBarSurroundingColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            searchBarBackgroundColor: Color = getSearchBarBackground(),
            searchBarBorderColor: Color = grayBorder,
            searchBarShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericInputTextFieldShape,
            searchBarTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            searchBarSearchIconColor: Color = placeholderTextColor,
            searchBarCancelIconColor: Color = placeholderTextColor,
            searchBarCancelTextColor: Color = actionSheetItemTextColor,
        ): SearchBarTemplate = object : SearchBarTemplate {
            // Stores each argument once; later reads do not go back to the theme.
            override val searchBarSurroundingColor: Color = searchBarSurroundingColor
            override val searchBarBackgroundColor: Color = searchBarBackgroundColor
            override val searchBarBorderColor: Color = searchBarBorderColor
            override val searchBarShape: Shape = searchBarShape
            override val searchBarTextColor: Color = searchBarTextColor
            override val searchBarSearchIconColor: Color = searchBarSearchIconColor
            override val searchBarCancelIconColor: Color = searchBarCancelIconColor
            override val searchBarCancelTextColor: Color = searchBarCancelTextColor
        }
    }
}
