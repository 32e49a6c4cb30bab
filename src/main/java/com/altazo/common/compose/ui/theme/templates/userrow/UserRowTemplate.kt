/*
 * Bundles the colours, text styles, sizes and profile image shape for a user row into one
 * UserRowTemplate value. The composable generate factory resolves each omitted argument when it is
 * called. The default content colour and profile image shape come from the generics template held
 * by LocalThemeTemplateInternal, the name and handle colours from theme constants, and the styles
 * from MaterialTheme typography. The returned object keeps those values fixed, so a theme change
 * reaches it only when generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.userrow

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.userNameTextColor
import com.altazo.common.compose.ui.theme.userHandleTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface UserRowTemplate{

    val userRowDefaultTextColor: Color
    val userRowProfileImageShape: Shape


    val userRowDefaultNameTextColor: Color
    val userRowNameStyle: TextStyle
    val userRowDefaultHandleTextColor: Color
    val userRowHandleStyle: TextStyle
    val userRowNameAboveHandle: Boolean
    /**
     * These are separate sizes for the top and bottom name/handle lines, defaulting to 18.sp and
     * 16.sp.
     */
    val userRowTopNameHandleTextSize: TextUnit
    val userRowBottomNameHandleTextSize: TextUnit
    val userRowIconSize: Dp

    companion object{
        /**
         * Composable because its defaults read LocalThemeTemplateInternal.current and
         * MaterialTheme.typography; each such default is evaluated on a call only when the
         * matching argument is omitted.
         */
        @Composable
        fun generate(
            defaultTextColor: Color =  LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            profileImageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,

            defaultNameTextColor: Color = userNameTextColor,
            nameStyle: TextStyle = MaterialTheme.typography.bodyLarge,
            defaultHandleTextColor: Color = userHandleTextColor,
            handleStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            nameAboveHandle: Boolean = false,
            topNameHandleTextSize: TextUnit = 18.sp,
            bottomNameHandleTextSize: TextUnit = 16.sp,
            iconSize: Dp = 60.dp,
                         ): UserRowTemplate{
            return object : UserRowTemplate {
                override val userRowDefaultTextColor:Color = defaultTextColor
                override val userRowProfileImageShape:Shape = profileImageShape
                override val userRowDefaultNameTextColor: Color = defaultNameTextColor
                override val userRowNameStyle: TextStyle = nameStyle
                override val userRowDefaultHandleTextColor:Color = defaultHandleTextColor
                override val userRowHandleStyle: TextStyle = handleStyle
                override val userRowNameAboveHandle: Boolean = nameAboveHandle
                override val userRowTopNameHandleTextSize: TextUnit = topNameHandleTextSize
                override val userRowBottomNameHandleTextSize: TextUnit = bottomNameHandleTextSize
                /**
                 * The type is inferred as Dp from iconSize, which defaults to 60.dp.
                 */
                override val userRowIconSize = iconSize
            }
        }
    }


}
