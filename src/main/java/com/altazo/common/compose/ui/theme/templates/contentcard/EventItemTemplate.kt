/*
 * Defines the colors, text styles, strings, icons and shape that an event item reads for its look,
 * plus a composable factory that fills them in. Every factory parameter has a default taken from
 * the current theme: fixed highlight colors, titleSmall typography in bold or normal weight,
 * localized string resources, drawable painters, and the generics template from
 * LocalThemeTemplateInternal. Callers override only the values they need and get back an anonymous
 * implementation whose properties are fixed when it is created.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.EventItemSelectedHighlight
import com.altazo.common.compose.ui.theme.EventItemUnselectedHighlight
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Holds only read-only values and no behaviour, so any implementation just supplies the values.
 */
interface EventItemTemplate {
    val selectedHighlightColor: Color
    val unselectedHighlightColor: Color
    val contentColor: Color
    val startTimeTextStyle: TextStyle
    val titleTextStyle: TextStyle
    val endTimeTextStyle: TextStyle
    val locationDescriptionTextStyle: TextStyle
    /**
     * Heading text for the item; the factory default is the event_information string.
     */
    val generalTitleText: String
    /**
     * Paid and free each come as a text and an icon; the defaults pair this_is_paid_event with
     * icn_paid and this_is_free_event with icn_free.
     */
    val isPaidEventText: String
    val isFreeEventText: String
    val isPaidEventIcon: Painter
    val isFreeEventIcon: Painter
    val reservationText: String
    val reservationIcon: Painter
    val isOnsiteEventText: String
    val isOffsiteEventText: String
    val isOnsiteEventIcon: Painter
    val isOffsiteEventIcon: Painter

    /**
     * Shape for clickable icons; the default is the generic circle shape from the generics
     * template.
     */
    val clickableIconShape: Shape


    companion object {
        /**
         * Must be composable because its defaults call stringResource, painterResource,
         * MaterialTheme.typography and LocalThemeTemplateInternal.current, which work only inside
         * a composition. Each call reads them again, so calling it again after a theme or locale
         * change gives an object with the new values. An object kept from an earlier call keeps
         * the old ones.
         */
        @Composable
        fun generate(
            selectedHighlightColor: Color = EventItemSelectedHighlight,
            unselectedHighlightColor: Color = EventItemUnselectedHighlight,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            startTimeTextStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
            titleTextStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
            endTimeTextStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
            locationDescriptionTextStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
            generalTitleText: String = stringResource(R.string.event_information),
            isPaidEventText: String = stringResource(R.string.this_is_paid_event),
            isFreeEventText: String = stringResource(R.string.this_is_free_event),
            isPaidEventIcon: Painter = painterResource(R.drawable.icn_paid),
            isFreeEventIcon: Painter = painterResource(R.drawable.icn_free),
            reservationText: String = stringResource(R.string.this_is_a_reservation),
            reservationIcon: Painter = painterResource(R.drawable.icn_reservation),
            isOnSiteEventText: String = stringResource(R.string.this_is_on_site_event),
            isOffsiteEventText: String = stringResource(R.string.this_is_off_site_event),
            isOnSiteEventIcon: Painter = painterResource(R.drawable.icn_on_site) ,
            isOffsiteEventIcon: Painter = painterResource(R.drawable.icn_off_site) ,
            clickableIconShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape
        ): EventItemTemplate = object : EventItemTemplate {
            override val selectedHighlightColor: Color = selectedHighlightColor
            override val unselectedHighlightColor: Color = unselectedHighlightColor
            override val contentColor: Color = contentColor
            // With the defaults, start time and title both use titleSmall in bold, while end time
            // and location use titleSmall in normal weight, so times and titles stand out from the
            // rest.
            override val startTimeTextStyle: TextStyle = startTimeTextStyle
            override val titleTextStyle: TextStyle = titleTextStyle
            override val endTimeTextStyle: TextStyle = endTimeTextStyle
            override val locationDescriptionTextStyle: TextStyle = locationDescriptionTextStyle
            override val generalTitleText: String = generalTitleText
            override val isPaidEventText: String = isPaidEventText
            override val isFreeEventText: String = isFreeEventText
            override val isPaidEventIcon: Painter = isPaidEventIcon
            override val isFreeEventIcon: Painter = isFreeEventIcon
            override val reservationText: String = reservationText
            override val reservationIcon: Painter = reservationIcon
            // The parameter spelled isOnSiteEventText fills the property isOnsiteEventText, so
            // named arguments must use the parameter spelling. The same holds for
            // isOnSiteEventIcon below.
            override val isOnsiteEventText: String = isOnSiteEventText
            override val isOffsiteEventText: String = isOffsiteEventText
            override val isOnsiteEventIcon: Painter = isOnSiteEventIcon
            override val isOffsiteEventIcon: Painter = isOffsiteEventIcon

            override val clickableIconShape: Shape = clickableIconShape
        }
    }
}
