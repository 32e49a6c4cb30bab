/*
 * Wraps an event offer as a map marker item. Location and title are read live from the offer, and
 * the pin icon comes from a drawable resource. The info window content and the icon border color
 * are composable and take their colors, text styles and arrow icon from the current theme's map
 * template, so they can only be used inside a composition. An item is valid exactly when its offer
 * is valid, and owning mappables use that to drop items.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.Marker
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventMappableItem(
    val context: Context,
    val offer: Offer,
    val navigationSettings: MasterNavigationSettings
) : MappableItem {
    /**
     * This is nullable and passed straight through from the offer, so an offer without a location
     * gives a null location here.
     */
    override val location: AppLocation? get() = offer.location
    override val title: String get() = offer.title
    override val iconUri: Uri get() = context.resources.getUriToResource(R.drawable.icn_events_map_pin)

    override val onInfoWindowClick: (Marker) -> Unit get() = {
        GlobalScope.launch(Dispatchers.Main) {
        }

    }

    /**
     * The lambda is built once, when the item is constructed, but it reads the theme template only
     * when it runs inside a composition, so theme changes still show.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = markerFunc()

    /**
     * The lambda lays out a row: a column with the offer title above its location description,
     * then a gap, then a detail arrow icon centred vertically.
     */
    private fun markerFunc(): @Composable (Marker) -> Unit = {
                val mapTemplate = LocalThemeTemplate.current.mapTemplate()
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = offer.title,
                            color = mapTemplate.mappableItemTitleTextColor,
                            style = mapTemplate.mappableItemTitleTextStyle
                        )
                        Text(
                            text = offer.locationDescription,
                            color = mapTemplate.mappableItemDescriptionTextColor,
                            style = mapTemplate.mappableItemDescriptionTextStyle
                        )
                    }
                    // Padding on an empty Spacer gives it 20dp on each side, so this adds about
                    // 40dp of gap between the text column and the arrow.
                    Spacer(Modifier.padding(20.dp))
                    Icon(
                        mapTemplate.mappableMarkerDetailArrow,
                        "arrow",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = mapTemplate.mappableItemIconTintColor
                    )
                }

        }
    /**
     * This is a composable getter, so it is read again from the theme on each access and cannot be
     * read outside composition.
     */
    override val iconBorderColor: Color
        @Composable get() = LocalThemeTemplate.current.mapTemplate().mappableItemEventIconBorderColor

    override fun isValidItem(): Boolean {
        return offer.isValid()
    }
}
