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
import com.altazo.common.compose.ui.theme.templates.shared.map.MarketplaceMapTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductMappableItem(val context : Context, val user : Offer, val navigationSettings : MasterNavigationSettings) : MappableItem {

    override val location: AppLocation?
        get() = user.location

    override val title: String
        get() = user.title

    override val iconUri: Uri
        get() = Uri.parse(user.primaryImageUrl)

    override val iconBorderColor: Color
        /**
         * Requires the current theme's map template to be a MarketplaceMapTemplate; any other
         * template throws ClassCastException here.
         */
        @Composable get() = LocalThemeTemplate.current.mapTemplate()
            .let {
                (it as MarketplaceMapTemplate).mappableItemProduceIconBorderColor
            }

    /**
     * Built once per item. The lambda reads the offer and theme each time it composes and ignores
     * the marker.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = markerFunc()

    /**
     * Every access returns a new lambda. Each click launches in GlobalScope on the main thread, so
     * the handler is not cancelled when the map leaves composition.
     */
    override val onInfoWindowClick: (Marker)->Unit
        get() = {
            GlobalScope.launch(Dispatchers.Main) {
                onInfoWindowClickCoroutine(this@ProductMappableItem)
            }
        }

    override fun isValidItem() = user.isValid()

    /**
     * Opens the detail screen of the item's offer.
     */
    private fun onInfoWindowClickCoroutine(item: ProductMappableItem) {
        item.navigationSettings.toOfferDetail(OfferDetailParameters(item.user.offerLocationId))
    }

    private fun markerFunc(): @Composable (Marker) -> Unit = { _: Marker ->
        val mapTemplate = LocalThemeTemplate.current.mapTemplate() as MarketplaceMapTemplate

        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = user.title,
                     style = mapTemplate.mappableItemTitleTextStyle,
                     color = mapTemplate.mappableItemTitleTextColor)
                Text(text = user.retailerName,
                     style = mapTemplate.mappableItemDescriptionTextStyle,
                     color = mapTemplate.mappableItemDescriptionTextColor)
            }

            // Padding on a Spacer with no size of its own applies to both sides, giving a 40dp gap
            // (20 + 20) before the arrow.
            Spacer(modifier = Modifier.padding(20.dp))

            Icon(painter = mapTemplate.mappableMarkerDetailArrow,
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = mapTemplate.mappableItemIconTintColor)
        }
    }
}
