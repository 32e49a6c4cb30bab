/*
 * Bundles the styling values for a content-detail top header, namely a title color, a text style,
 * a divider color, subtitle overflow and underflow colors, and two subtitle strings. A composable
 * factory builds them into one object. Each default is read at call time from the theme template
 * locals, Material typography, the primary color scheme or string resources. For that reason the
 * factory must run inside a composition where those locals are provided.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Content Detail Elements
 */
interface CustomListDetailTemplate {

    /**
     * ContentDetailTopHeader
     */
    // Text color for the Top Header Title Large
    val contentDetailHeaderLargeTitleColor: Color

    // Text style for the Top Header Title Large
    val contentDetailHeaderLargeTitleTextStyle: TextStyle

    // Top Header Title Large divider color
    val contentDetailHeaderLargeTitleDividerColor: Color

    // Top Header Title Large subtitle overflow color
    val contentDetailHeaderLargeTitleSubtitleOverflowColor: Color

    // Top Header Title Large subtitle underflow color
    val contentDetailHeaderLargeTitleSubtitleUnderflowColor: Color

    // Top Header Title Large subtitle overflow text
    val subtitleOverflowText: String

    // Top Header Title Large subtitle underflow text
    val subtitleUnderflowText: String


    companion object {
        @Composable
        fun generate(
            contentDetailHeaderLargeTitleColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentDetailHeaderLargeTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            contentDetailHeaderLargeTitleDividerColor: Color = getPrimaryColorScheme().secondary,
            contentDetailHeaderLargeTitleSubtitleOverflowColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultOverflowColor,
            contentDetailHeaderLargeTitleSubtitleUnderflowColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultUnderflowColor,
            subtitleOverflowText: String = stringResource(id = R.string.more_text_overflow),
            subtitleUnderflowText: String = stringResource(id = R.string.more_text_underflow)
        ) = object : CustomListDetailTemplate {

            // Each property is a val set from the argument of the same name when generate runs. A
            // later theme change shows only once generate is called again.
            override val contentDetailHeaderLargeTitleColor = contentDetailHeaderLargeTitleColor

            override val contentDetailHeaderLargeTitleTextStyle = contentDetailHeaderLargeTitleTextStyle

            override val contentDetailHeaderLargeTitleDividerColor = contentDetailHeaderLargeTitleDividerColor

            // Both subtitle colors default to the expandable text template's overflow and
            // underflow colors, so they match that template unless overridden.
            override val contentDetailHeaderLargeTitleSubtitleOverflowColor = contentDetailHeaderLargeTitleSubtitleOverflowColor

            override val contentDetailHeaderLargeTitleSubtitleUnderflowColor = contentDetailHeaderLargeTitleSubtitleUnderflowColor

            // Both strings default to resources resolved for the current configuration, so their
            // language follows the device locale.
            override val subtitleOverflowText = subtitleOverflowText

            override val subtitleUnderflowText = subtitleUnderflowText

        }
    }

}
