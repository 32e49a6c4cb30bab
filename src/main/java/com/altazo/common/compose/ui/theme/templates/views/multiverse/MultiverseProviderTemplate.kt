/*
 * Collects the texts, colors, styles and edit icon for a multiverse provider row and its teleport
 * URL field. A composable factory fills omitted values from string resources, the theme, the
 * generic template and shared colors. The row and field values are separate argument groups, so a
 * caller can restyle one without touching the other. generate returns an anonymous object that
 * keeps each argument as its property.
 */
package com.altazo.common.compose.ui.theme.templates.views.multiverse

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Texts, colors and styles of the multiverse provider row of group and influencer management, and
 * of the teleport URL field shown once a provider is chosen.
 */
interface MultiverseProviderTemplate {
    val multiverseProviderText: String
    val multiverseProviderTextColor: Color
    /**
     * The label styles are bodyMedium copied with SemiBold weight: the copy keeps bodyMedium's
     * size and other settings and changes only the weight. The selected value keeps plain
     * bodyMedium.
     */
    val multiverseProviderTextStyle: TextStyle
    /**
     * Shown in place of the provider's title while no valid provider is chosen.
     */
    val multiverseProviderUnselectedText: String
    /**
     * The selected value defaults to placeholderTextColor, the same color as the teleport field
     * placeholder, so the two look alike unless one of them is passed.
     */
    val multiverseProviderSelectedTextColor: Color
    val multiverseProviderSelectedTextStyle: TextStyle
    /**
     * The default arrow comes from the AutoMirrored set, so it points the other way in
     * right-to-left layouts. Its color is set by the separate edit icon color.
     */
    val multiverseProviderEditIcon: Painter
    val multiverseProviderEditIconColor: Color
    /**
     * Overrides and named arguments must use this exact spelling.
     */
    val multiversProviderDividerColor: Color

    /**
     * The teleport label's color and style default to the same values as the provider label's, but
     * each is its own argument.
     */
    val multiverseProviderTeleportText: String
    val multiverseProviderTeleportTextColor: Color
    val multiverseProviderTeleportTextStyle: TextStyle
    val multiverseProviderTeleportFieldLabelText: String
    val multiverseProviderTeleportFieldLabelTextColor: Color
    /**
     * The field label and placeholder are plain strings resolved in generate. By default the label
     * uses the generic content color and the placeholder uses placeholderTextColor.
     */
    val multiverseProviderTeleportFieldPlaceholderText: String
    val multiverseProviderTeleportFieldPlaceholderTextColor: Color

    /**
     * Called as MultiverseProviderTemplate.generate(...). Default texts are resolved in the locale
     * active at the call, and the arrow painter is remembered at the call site.
     */
    companion object {
        /**
         * Defaults read string resources and the theme during composition; the values are fixed
         * when this is called.
         */
        @Composable
        fun generate(
            multiverseProviderText: String = stringResource(R.string.multiverse_provider_label),
            multiverseProviderTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            multiverseProviderTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            multiverseProviderUnselectedText: String = stringResource(R.string.multiverse_provider_none),
            multiverseProviderSelectedTextColor: Color = placeholderTextColor,
            multiverseProviderSelectedTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            multiverseProviderEditIcon: Painter = rememberVectorPainter(Icons.AutoMirrored.Filled.KeyboardArrowRight),
            multiverseProviderEditIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            multiversProviderDividerColor: Color = grayDivider,
            multiverseProviderTeleportText: String = stringResource(R.string.teleport),
            multiverseProviderTeleportTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            multiverseProviderTeleportTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            multiverseProviderTeleportFieldLabelText: String = stringResource(R.string.teleport_url_label),
            multiverseProviderTeleportFieldLabelTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            multiverseProviderTeleportFieldPlaceholderText: String = stringResource(R.string.teleport_url_placeholder),
            multiverseProviderTeleportFieldPlaceholderTextColor: Color = placeholderTextColor,
        ): MultiverseProviderTemplate = object : MultiverseProviderTemplate {
            // Each right-hand name is the generate parameter, because a local hides the property
            // of the same name. A new object with identity equality is made on every call.
            override val multiverseProviderText: String = multiverseProviderText
            override val multiverseProviderTextColor: Color = multiverseProviderTextColor
            override val multiverseProviderTextStyle: TextStyle = multiverseProviderTextStyle
            override val multiverseProviderUnselectedText: String = multiverseProviderUnselectedText
            override val multiverseProviderSelectedTextColor: Color = multiverseProviderSelectedTextColor
            override val multiverseProviderSelectedTextStyle: TextStyle = multiverseProviderSelectedTextStyle
            override val multiverseProviderEditIcon: Painter = multiverseProviderEditIcon
            override val multiverseProviderEditIconColor: Color = multiverseProviderEditIconColor
            override val multiversProviderDividerColor: Color = multiversProviderDividerColor
            override val multiverseProviderTeleportText: String = multiverseProviderTeleportText
            override val multiverseProviderTeleportTextColor: Color = multiverseProviderTeleportTextColor
            override val multiverseProviderTeleportTextStyle: TextStyle = multiverseProviderTeleportTextStyle
            override val multiverseProviderTeleportFieldLabelText: String = multiverseProviderTeleportFieldLabelText
            override val multiverseProviderTeleportFieldLabelTextColor: Color = multiverseProviderTeleportFieldLabelTextColor
            override val multiverseProviderTeleportFieldPlaceholderText: String = multiverseProviderTeleportFieldPlaceholderText
            // Any property added to the interface needs an override here, or the anonymous object
            // will not compile.
            override val multiverseProviderTeleportFieldPlaceholderTextColor: Color = multiverseProviderTeleportFieldPlaceholderTextColor
        }
    }
}
