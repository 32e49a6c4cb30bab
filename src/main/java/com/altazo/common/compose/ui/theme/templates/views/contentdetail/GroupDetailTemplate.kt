/*
 * Defines the icons, colors, shapes, text styles and strings used by the group detail screen, plus
 * a composable factory that supplies each one. generate takes every value as a parameter. Each
 * default comes from app resources, theme constants, MaterialTheme typography or the generics
 * template read from a composition local. It wraps the values in an anonymous object whose getters
 * return them. Callers pass only the values they want to change. Because the defaults read
 * composition state, generate must run inside a composable, and the returned object keeps the
 * values resolved during that call.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.pendingOrange
import com.altazo.common.compose.ui.theme.whiteTextColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

/**
 * Every property is read-only, so an instance is a fixed set of values; generate builds the
 * implementation.
 */
interface GroupDetailTemplate {

    /**
     * Edit icon; it defaults to the edit-profile drawable loaded through painterResource.
     */
    val contentDetailGroupEditIcon: Painter
    //Stats Group

    //Join Group Button
    //Button Border Color
    val contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined: Color
    /**
     * Each join-button color comes in three variants, for the unjoined, joined and pending states,
     * and the consumer picks one by state. The defaults give an outlined white button when
     * unjoined, a button filled with the generic button color when joined, and an orange outline
     * when pending.
     */
    val contentDetailStatsGroupsJoinGroupButtonBorderColorJoined: Color
    val contentDetailStatsGroupsJoinGroupButtonBorderColorPending: Color

    //Button Color
    val contentDetailStatsGroupsJoinGroupButtonColorUnjoined: Color
    /**
     * The container defaults to Color.Transparent for unjoined and pending, so only the joined
     * state is filled by default.
     */
    val contentDetailStatsGroupsJoinGroupButtonColorJoined: Color
    val contentDetailStatsGroupsJoinGroupButtonColorPending: Color

    //Button Content Color
    val contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined: Color
    /**
     * Joined and pending content colors default to genericContentColor, while unjoined uses
     * appWhite.
     */
    val contentDetailStatsGroupsJoinGroupButtonContentColorJoined: Color
    val contentDetailStatsGroupsJoinGroupButtonContentColorPending: Color

    //Button Shape
    val contentDetailStatsGroupsJoinGroupButtonShape: Shape

    /**
     * Defaults to MaterialTheme labelLarge, as resolved when generate runs.
     */
    val contentDetailStatsGroupsJoinGroupButtonTextStyle: TextStyle

    /**
     * Label for the post button. The default is the post string resource passed through
     * uppercase(), which uses locale-invariant rules, so the device locale does not change the
     * casing.
     */
    val groupPostButtonText: String

    //Chat Button
    val groupChatButtonIcon: Painter
    /**
     * Chat border and container both default to commonBlue, so the border only stands out when one
     * of them is overridden.
     */
    val groupChatButtonBorderColor: Color
    val groupChatButtonContainerColor: Color
    val groupChatButtonContentColor: Color
    val groupChatButtonShape: Shape

    //Teleport Button
    val groupTeleportButtonText: String
    /**
     * Defaults to bodyMedium with only the font size replaced by 9.sp; every other attribute
     * follows the theme.
     */
    val groupTeleportButtonTextStyle: TextStyle
    val groupTeleportButtonBorderColor: Color
    val groupTeleportButtonContainerColor: Color
    val groupTeleportButtonContentColor: Color
    val groupTeleportButtonShape: Shape


    companion object {
        /**
         * Marked composable because its defaults call painterResource, stringResource,
         * MaterialTheme.typography and CompositionLocal.current, and all of these need an active
         * composition. Join-button defaults come from localThemeTemplateInternal, while chat and
         * teleport defaults come from localThemeTemplate, so the two differ whenever those locals
         * hold different templates. A default is evaluated only when its argument is omitted.
         */
        @Composable
        fun generate(
            contentDetailGroupEditIcon: Painter = painterResource(id = R.drawable.icn_edit_profile),
            contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined: Color = whiteTextColor,
            contentDetailStatsGroupsJoinGroupButtonBorderColorJoined: Color = localThemeTemplateInternal.current.genericsTemplate().genericButtonColor,
            contentDetailStatsGroupsJoinGroupButtonBorderColorPending: Color = pendingOrange,
            contentDetailStatsGroupsJoinGroupButtonColorUnjoined: Color = Color.Transparent,
            contentDetailStatsGroupsJoinGroupButtonColorJoined: Color = localThemeTemplateInternal.current.genericsTemplate().genericButtonColor,
            contentDetailStatsGroupsJoinGroupButtonColorPending: Color = Color.Transparent,
            contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined: Color = appWhite,
            contentDetailStatsGroupsJoinGroupButtonContentColorJoined: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentDetailStatsGroupsJoinGroupButtonContentColorPending: Color = localThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            contentDetailStatsGroupsJoinGroupButtonShape: Shape = localThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            contentDetailStatsGroupsJoinGroupButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
            groupPostButtonText: String = stringResource(R.string.post).uppercase(),
            groupChatButtonIcon: Painter = painterResource(id = R.drawable.icn_profile_chat),
            groupChatButtonBorderColor: Color = commonBlue,
            groupChatButtonContainerColor: Color = commonBlue,
            groupChatButtonContentColor: Color = localThemeTemplate.current.genericsTemplate().genericButtonContentColor,
            groupChatButtonShape: Shape = localThemeTemplate.current.genericsTemplate().genericButtonShape,
            groupTeleportButtonText: String = stringResource(R.string.teleport),
            groupTeleportButtonTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 9.sp
            ),
            groupTeleportButtonBorderColor: Color = commonBlue,
            groupTeleportButtonContainerColor: Color = commonBlue,
            groupTeleportButtonContentColor: Color = localThemeTemplate.current.genericsTemplate().genericContentColor,
            groupTeleportButtonShape: Shape = localThemeTemplate.current.genericsTemplate().genericButtonShape
        ): GroupDetailTemplate {

            // Getters return the captured parameters without recomputing them, so this object does
            // not follow later theme or locale changes. A recomposition that calls generate again
            // produces a new object with freshly resolved values.
            return object : GroupDetailTemplate {
                override val contentDetailGroupEditIcon: Painter
                    get() = contentDetailGroupEditIcon
                override val contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined

                override val contentDetailStatsGroupsJoinGroupButtonBorderColorJoined: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonBorderColorJoined

                override val contentDetailStatsGroupsJoinGroupButtonBorderColorPending: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonBorderColorPending

                override val contentDetailStatsGroupsJoinGroupButtonColorUnjoined: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonColorUnjoined
                override val contentDetailStatsGroupsJoinGroupButtonColorJoined: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonColorJoined
                override val contentDetailStatsGroupsJoinGroupButtonColorPending: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonColorPending

                override val contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined

                override val contentDetailStatsGroupsJoinGroupButtonContentColorJoined: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonContentColorJoined

                override val contentDetailStatsGroupsJoinGroupButtonContentColorPending: Color
                    get() = contentDetailStatsGroupsJoinGroupButtonContentColorPending

                override val contentDetailStatsGroupsJoinGroupButtonShape: Shape
                    get() = contentDetailStatsGroupsJoinGroupButtonShape

                override val contentDetailStatsGroupsJoinGroupButtonTextStyle: TextStyle
                    get() = contentDetailStatsGroupsJoinGroupButtonTextStyle

                override val groupPostButtonText: String
                    get() = groupPostButtonText

                override val groupChatButtonIcon: Painter get() = groupChatButtonIcon
                override val groupChatButtonBorderColor: Color get() = groupChatButtonBorderColor
                override val groupChatButtonContainerColor: Color
                    get() = groupChatButtonContainerColor
                override val groupChatButtonContentColor: Color
                    get() = groupChatButtonContentColor
                override val groupChatButtonShape: Shape get() = groupChatButtonShape

                override val groupTeleportButtonText: String get() = groupTeleportButtonText
                override val groupTeleportButtonTextStyle: TextStyle
                    get() = groupTeleportButtonTextStyle
                override val groupTeleportButtonBorderColor: Color
                    get() = groupTeleportButtonBorderColor
                override val groupTeleportButtonContainerColor: Color
                    get() = groupTeleportButtonContainerColor
                /**
                 * Teleport content defaults to genericContentColor, while chat content uses
                 * genericButtonContentColor from the same generics template.
                 */
                override val groupTeleportButtonContentColor: Color
                    get() = groupTeleportButtonContentColor
                override val groupTeleportButtonShape: Shape
                    get() = groupTeleportButtonShape

            }
        }
    }
}
