package com.altazo.common.compose.ui.theme.templates.shared.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface FilterTemplate {
    val filterViewSurfaceColor: Color
    val filterViewSurfaceContentColor: Color
    val filterViewTabRowBGColor: Color
    val filterViewTabTextColor: Color
    val filterViewTabIndicatorColor: Color

    /**
     * Defaults to Color.Transparent, so only the commonBlue content colour marks the button unless
     * a container colour is passed.
     */
    val filterDoneButtonContainerColor: Color
    val filterDoneButtonContentColor: Color
    /**
     * Nullable here, but generate always supplies a value: the localized done string upper-cased
     * with locale-invariant rules. A text passed in is used as given, without upper-casing.
     */
    val filterDoneButtonText: String?

    /**
     * The companion object containing default values and generation functions...
     *
     * @param filterViewSurfaceColor the color to be used as the background color of the`FilterView`. Defaults to [genericSurfaceColor].
     * @param filterViewSurfaceContentColor the color to be used as the content color of the`FilterView`. Defaults to [genericContentColor].
     * @param filterViewTabRowBGColor the background color to be used for the`TabRow` in the `FilterView`. Defaults to [genericTabRowBgColor].
     * @param filterViewTabTextColor the color used for the text of the tabs in the `FilterView`. Defaults to [genericTabTextColor].
     * @param filterViewTabIndicatorColor the color used for the`TabRow` indicator in the `FilterView`,
     * indicating the active tab. Defaults to [genericTabIndicatorColor].
     * @param filterDoneButtonContainerColor the color to be used as the background color of the "Done" button. Defaults to [Color.Transparent].
     * @param filterDoneButtonContentColor the color to be used as the content color of the "Done" button. Defaults to [commonBlue].
     * @param filterDoneButtonText the text to be displayed on the "Done" button. Defaults to the localized "Done" string resource in upper case.
     */
    companion object {
        // Each generic default is looked up from LocalThemeTemplateInternal when generate runs, so
        // it must run in composition, and the filter view follows whichever generics template is
        // provided at that point.
        @Composable
        fun generate(
            filterViewSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            filterViewSurfaceContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            filterViewTabRowBGColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            filterViewTabTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabTextColor,
            filterViewTabIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabIndicatorColor,

            filterDoneButtonContainerColor: Color = Color.Transparent,
            filterDoneButtonContentColor: Color = commonBlue,
            filterDoneButtonText: String = stringResource(R.string.menu_action_done).uppercase()
        ) = object : FilterTemplate {
            override val filterViewSurfaceColor: Color = filterViewSurfaceColor
            override val filterViewSurfaceContentColor: Color = filterViewSurfaceContentColor
            override val filterViewTabRowBGColor: Color = filterViewTabRowBGColor
            override val filterViewTabTextColor: Color = filterViewTabTextColor
            override val filterViewTabIndicatorColor: Color = filterViewTabIndicatorColor

            override val filterDoneButtonContainerColor: Color = filterDoneButtonContainerColor
            override val filterDoneButtonContentColor: Color = filterDoneButtonContentColor
            // Narrowed to a non-null String, which an override of a read-only val may do.
            override val filterDoneButtonText: String = filterDoneButtonText
        }
    }
}
