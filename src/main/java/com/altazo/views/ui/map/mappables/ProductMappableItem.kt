/*
 * Wraps a single Offer as a map marker item. Location, title and marker icon come straight from
 * the offer, and validity is left to the offer itself. The icon border colour and the info window
 * layout are read from the current theme's map template during composition. A click on the info
 * window launches a coroutine on the main dispatcher that opens the offer's detail screen.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.Marker
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductMappableItem(val context : Context, val offer : Offer, val navigationSettings : MasterNavigationSettings) : MappableItem {

    override val location: AppLocation?
        get() = offer.location

    override val title: String
        get() = offer.title

    /**
     * Parsed on every read, so the Uri follows whatever primaryImageUrl holds at access time.
     */
    override val iconUri: Uri
        get() = Uri.parse(offer.primaryImageUrl)

    override val iconBorderColor: Color
        @Composable get() = LocalThemeTemplate.current.mapTemplate()
            .let {
                it.mappableItemProduceIconBorderColor
            }

    /**
     * Built once at construction. The lambda ignores the Marker it receives and reads offer each
     * time it composes.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = markerFunc()

    /**
     * Each access returns a new lambda. Each click starts a coroutine on Dispatchers.Main, so the
     * navigation call runs on the main thread.
     */
    override val onInfoWindowClick: (Marker)->Unit
        get() = {
            GlobalScope.launch(Dispatchers.Main) {
                onInfoWindowClickCoroutine(this@ProductMappableItem)
            }
        }

    override fun isValidItem() = offer.isValid()

    /**
     * Opens the detail screen of the item's offer.
     */
    private fun onInfoWindowClickCoroutine(item: ProductMappableItem) {
        // The detail screen is keyed by the offer's offerLocationId.
        item.navigationSettings.toOfferDetail(OfferDetailParameters(item.offer.offerLocationId))
    }

    /**
     * Places the title and retailer name stacked at the start, then a spacer, then the detail
     * arrow centred vertically.
     */
    private fun markerFunc(): @Composable (Marker) -> Unit = { _: Marker ->
        val mapTemplate = LocalThemeTemplate.current.mapTemplate()

        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = offer.title,
                     style = mapTemplate.mappableItemTitleTextStyle,
                     color = mapTemplate.mappableItemTitleTextColor)
                Text(text = offer.retailerName,
                     style = mapTemplate.mappableItemDescriptionTextStyle,
                     color = mapTemplate.mappableItemDescriptionTextColor)
            }

            // The 20dp padding applies to every side of an empty Spacer, which makes a 40dp gap
            // between the text and the arrow.
            Spacer(modifier = Modifier.padding(20.dp))

            Icon(painter = mapTemplate.mappableMarkerDetailArrow,
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = mapTemplate.mappableItemIconTintColor)
        }
    }
}
