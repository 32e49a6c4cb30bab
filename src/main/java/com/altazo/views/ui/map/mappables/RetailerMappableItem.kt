/*
 * Wraps a RetailerLocation as a MappableItem so the map can draw it as a marker. Position, title
 * and icon address come from the retailer record, while colors, text styles and the arrow painter
 * come from the theme template of the composition that reads them. The info window shows the title
 * over the full address, with a tinted arrow on the right. Clicking it opens the retailer detail
 * screen for that location's id, and validity is decided by the record itself.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import android.net.Uri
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
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RetailerMappableItem(
    val context: Context,
    val retailerLocation: RetailerLocation,
    val navigationSettings: MasterNavigationSettings
) : MappableItem {
    override val location: AppLocation?
        get() = retailerLocation.location
    /**
     * Built once at construction, but it reads retailerLocation and the theme each time it
     * composes.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = markerFunc()
    override val title: String
        get() = retailerLocation.title
    /**
     * Uri.parse builds the Uri from the string as given without checking its format, so a
     * malformed image URL only shows up when the icon is loaded.
     */
    override val iconUri: Uri
        get() = Uri.parse(retailerLocation.primaryImageUrl)
    override val iconBorderColor: Color
        /**
         * This getter is composable because it reads LocalThemeTemplate, so it can only be read
         * during composition.
         */
        @Composable get() {
            val mapTemplate = LocalThemeTemplate.current.mapTemplate()
            return mapTemplate.mappableItemRetailerIconBorderColor
        }
    /**
     * Every read builds a new lambda. Each click launches in GlobalScope on the main dispatcher,
     * so navigation runs on the UI thread and is not cancelled with any screen scope.
     */
    override val onInfoWindowClick: (Marker) -> Unit
        get() = {
            GlobalScope.launch(Dispatchers.Main) {
                navigationSettings.toRetailerDetail(RetailerDetailParameters(retailerLocation.retailerLocationId))
            }
        }

    /**
     * The record's own check decides whether this item is valid.
     */
    override fun isValidItem(): Boolean {
        return retailerLocation.isValid()
    }

    private fun markerFunc(): @Composable (Marker) -> Unit = {
        val mapTemplate = LocalThemeTemplate.current.mapTemplate()
        Row (
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(

            ) {
                Text(
                    text = retailerLocation.title,
                    color = mapTemplate.mappableItemTitleTextColor,
                    style = mapTemplate.mappableItemTitleTextStyle
                )
                Text(
                    text = retailerLocation.fullAddress ,
                    color = mapTemplate.mappableItemDescriptionTextColor,
                    style = mapTemplate.mappableItemDescriptionTextStyle
                )
            }
            // The padding applies to all four sides, so the empty Spacer takes 40.dp of width (20
            // + 20) between the text column and the arrow.
            Spacer(Modifier.padding(20.dp))
            Icon(
                painter = mapTemplate.mappableMarkerDetailArrow,
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = mapTemplate.mappableItemIconTintColor
            )
        }
    }
}
