/*
 * Gathers the texts, icons, colors and text styles for setting up a live stream, along with a
 * composable factory that builds them. generate resolves each omitted argument from one of several
 * sources: strings from the module's resources, painters remembered from Material icons, and
 * colors and styles from the theme, the generic template and shared switch colors. It returns an
 * anonymous object that stores each argument as given, so a reader gets all of them from one
 * object.
 */
package com.altazo.common.compose.ui.theme.templates.views.livestream

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchCheckedTrackColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.switchUncheckedTrackColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Texts, icons and colors of the screen that sets up a live stream: its app bar with the go-live
 * button, the stream name field and the option rows with their switches.
 */
interface LiveStreamCreationSettingsTemplate {
    /**
     * The title and go-live label are resolved strings, not resource ids, so they are in the
     * language that was active when generate ran.
     */
    val liveStreamCreationSettingsAppBarTitle: String
    val liveStreamCreationSettingsAppBarTitleTextStyle: TextStyle
    val liveStreamCreationSettingsAppBarGoLiveButtonText: String
    /**
     * Container and content colors default to primary and onPrimary of primaryColorScheme, where
     * onPrimary is the color for content drawn on primary. Overriding only one can leave the label
     * on a color it was not paired with.
     */
    val liveStreamCreationSettingsAppBarGoLiveButtonContainerColor: Color
    val liveStreamCreationSettingsAppBarGoLiveButtonContentColor: Color

    /**
     * The surface and content colors follow the generic template's surface and content colors
     * unless they are passed.
     */
    val liveStreamCreationSettingsSurfaceColor: Color
    val liveStreamCreationSettingsContentColor: Color

    val liveStreamCreationSettingsStreamNameInputLabelText: String
    /**
     * The error text is held whether or not an error is shown; nothing here checks the stream
     * name.
     */
    val liveStreamCreationSettingsStreamNameInputErrorText: String

    val liveStreamCreationSettingsOptionTextStyle: TextStyle
    val liveStreamCreationSettingsOptionDividerColor: Color
    /**
     * Each option has a text and a Painter. The three pairs are separate arguments, so changing
     * one icon leaves the others at their defaults.
     */
    val liveStreamCreationSettingsOptionPrivateText: String
    /**
     * A Painter is a drawing object, not an image id, so a caller passing its own can use any
     * painter, such as one from painterResource.
     */
    val liveStreamCreationSettingsOptionPrivateIcon: Painter
    val liveStreamCreationSettingsOptionShowInLandscapeText: String
    val liveStreamCreationSettingsOptionShowInLandscapeIcon: Painter
    val liveStreamCreationSettingsOptionChatText: String
    /**
     * The default chat icon comes from the AutoMirrored set, so it flips in right-to-left layouts.
     * The lock and rotation defaults come from the plain set, which does not flip.
     */
    val liveStreamCreationSettingsOptionChatIcon: Painter
    /**
     * The four switch colors default to the shared switchChecked and switchUnchecked values, so
     * these switches take the same colors as any other code that uses those shared values.
     */
    val liveStreamCreationSettingsOptionSwitchCheckedThumbColor: Color
    val liveStreamCreationSettingsOptionSwitchCheckedTrackColor: Color
    val liveStreamCreationSettingsOptionSwitchUncheckedThumbColor: Color
    val liveStreamCreationSettingsOptionSwitchUncheckedTrackColor: Color

    /**
     * Called as LiveStreamCreationSettingsTemplate.generate(...). Each default runs only when its
     * argument is omitted, so passing a painter also skips that rememberVectorPainter call.
     */
    companion object {
        /**
         * Defaults read string resources and the theme during composition; the values are fixed
         * when this is called.
         */
        @Composable
        fun generate(
            liveStreamCreationSettingsAppBarTitle: String = stringResource(R.string.live_stream_settings_title),
            liveStreamCreationSettingsAppBarTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            liveStreamCreationSettingsAppBarGoLiveButtonText: String = stringResource(R.string.live_stream_go_live),
            liveStreamCreationSettingsAppBarGoLiveButtonContainerColor: Color = primaryColorScheme.primary,
            liveStreamCreationSettingsAppBarGoLiveButtonContentColor: Color = primaryColorScheme.onPrimary,
            liveStreamCreationSettingsSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            liveStreamCreationSettingsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            liveStreamCreationSettingsStreamNameInputLabelText: String = stringResource(R.string.live_stream_name_label),
            liveStreamCreationSettingsStreamNameInputErrorText: String = stringResource(R.string.live_stream_name_error),
            liveStreamCreationSettingsOptionTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
            liveStreamCreationSettingsOptionDividerColor: Color = grayDivider,
            liveStreamCreationSettingsOptionPrivateText: String = stringResource(R.string.live_stream_option_private),
            liveStreamCreationSettingsOptionPrivateIcon: Painter = rememberVectorPainter(Icons.Filled.Lock),
            liveStreamCreationSettingsOptionShowInLandscapeText: String = stringResource(R.string.live_stream_option_landscape),
            liveStreamCreationSettingsOptionShowInLandscapeIcon: Painter = rememberVectorPainter(Icons.Filled.ScreenRotation),
            liveStreamCreationSettingsOptionChatText: String = stringResource(R.string.live_stream_option_chat),
            liveStreamCreationSettingsOptionChatIcon: Painter = rememberVectorPainter(Icons.AutoMirrored.Filled.Chat),
            liveStreamCreationSettingsOptionSwitchCheckedThumbColor: Color = switchCheckedThumbColor,
            liveStreamCreationSettingsOptionSwitchCheckedTrackColor: Color = switchCheckedTrackColor,
            liveStreamCreationSettingsOptionSwitchUncheckedThumbColor: Color = switchUncheckedThumbColor,
            liveStreamCreationSettingsOptionSwitchUncheckedTrackColor: Color = switchUncheckedTrackColor,
        ): LiveStreamCreationSettingsTemplate = object : LiveStreamCreationSettingsTemplate {
            // Each right-hand name is the generate parameter, because a local hides the property
            // of the same name. The object only holds these values and never reads resources
            // itself.
            override val liveStreamCreationSettingsAppBarTitle: String = liveStreamCreationSettingsAppBarTitle
            override val liveStreamCreationSettingsAppBarTitleTextStyle: TextStyle = liveStreamCreationSettingsAppBarTitleTextStyle
            override val liveStreamCreationSettingsAppBarGoLiveButtonText: String = liveStreamCreationSettingsAppBarGoLiveButtonText
            override val liveStreamCreationSettingsAppBarGoLiveButtonContainerColor: Color = liveStreamCreationSettingsAppBarGoLiveButtonContainerColor
            override val liveStreamCreationSettingsAppBarGoLiveButtonContentColor: Color = liveStreamCreationSettingsAppBarGoLiveButtonContentColor
            override val liveStreamCreationSettingsSurfaceColor: Color = liveStreamCreationSettingsSurfaceColor
            override val liveStreamCreationSettingsContentColor: Color = liveStreamCreationSettingsContentColor
            override val liveStreamCreationSettingsStreamNameInputLabelText: String = liveStreamCreationSettingsStreamNameInputLabelText
            override val liveStreamCreationSettingsStreamNameInputErrorText: String = liveStreamCreationSettingsStreamNameInputErrorText
            override val liveStreamCreationSettingsOptionTextStyle: TextStyle = liveStreamCreationSettingsOptionTextStyle
            override val liveStreamCreationSettingsOptionDividerColor: Color = liveStreamCreationSettingsOptionDividerColor
            override val liveStreamCreationSettingsOptionPrivateText: String = liveStreamCreationSettingsOptionPrivateText
            // The stored painters are the ones remembered at the generate call site, so they
            // belong to that composition.
            override val liveStreamCreationSettingsOptionPrivateIcon: Painter = liveStreamCreationSettingsOptionPrivateIcon
            override val liveStreamCreationSettingsOptionShowInLandscapeText: String = liveStreamCreationSettingsOptionShowInLandscapeText
            override val liveStreamCreationSettingsOptionShowInLandscapeIcon: Painter = liveStreamCreationSettingsOptionShowInLandscapeIcon
            override val liveStreamCreationSettingsOptionChatText: String = liveStreamCreationSettingsOptionChatText
            override val liveStreamCreationSettingsOptionChatIcon: Painter = liveStreamCreationSettingsOptionChatIcon
            override val liveStreamCreationSettingsOptionSwitchCheckedThumbColor: Color = liveStreamCreationSettingsOptionSwitchCheckedThumbColor
            override val liveStreamCreationSettingsOptionSwitchCheckedTrackColor: Color = liveStreamCreationSettingsOptionSwitchCheckedTrackColor
            override val liveStreamCreationSettingsOptionSwitchUncheckedThumbColor: Color = liveStreamCreationSettingsOptionSwitchUncheckedThumbColor
            // This is the last of twenty-one properties. Any property added to the interface needs
            // an override here, or the anonymous object will not compile.
            override val liveStreamCreationSettingsOptionSwitchUncheckedTrackColor: Color = liveStreamCreationSettingsOptionSwitchUncheckedTrackColor
        }
    }
}
