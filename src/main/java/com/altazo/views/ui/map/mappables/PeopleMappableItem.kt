/*
 * Exposes a user as a map item: location, title, icon and border colour are read from the user
 * entity or the theme's map template on each access. The info-window content is a composable
 * lambda built once at construction, which lays out the handle, the full name and an arrow.
 * Tapping the info window opens the user's profile through the navigation settings passed in.
 * Reading the border colour or drawing the window needs an active composition, because both read
 * LocalThemeTemplate.
 */
package com.altazo.views.ui.map.mappables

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
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PeopleMappableItem(val user: UserEntity,
                         val navigationSettings: MasterNavigationSettings): MappableItem {
    /**
     * Assigned once at construction, so markerFunc runs once per item, but the lambda it returns
     * reads the user's fields again on every recomposition.
     */
    override val infoWindowContent: @Composable (marker: Marker) -> Unit = markerFunc()

    override val location: AppLocation?
        get() = user.location

    override val title: String
        get() = user.fullname()

    override val iconUri: Uri
        get() = Uri.parse(user.photoUrl)

    override val iconBorderColor: Color
        /**
         * The colour comes from the composition-local theme, so it can only be read inside a
         * composition.
         */
        @Composable get() {
            val template = LocalThemeTemplate.current.mapTemplate()
            return template.mappableItemDefaultIconBorderColor
        }

    // Opens the user's profile on the main thread when the info window is tapped
    override val onInfoWindowClick: (Marker) -> Unit
        get() = {
            GlobalScope.launch(Dispatchers.Main) {
                navigationSettings.toProfile(user.userId)
            }
        }

    override fun isValidItem(): Boolean {
        return user.isValidUser
    }

    private fun markerFunc(): @Composable (Marker) -> Unit {
        return {
            val template = LocalThemeTemplate.current.mapTemplate()
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // This modifier is used only by the Icon, to centre the arrow vertically in the
                // row.
                val modifier = Modifier
                    .align(Alignment.CenterVertically)

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(text = user.handle,
                         color = template.mappableItemTitleTextColor,
                         style = template.mappableItemTitleTextStyle)

                    Text(text = user.fullname(),
                         color = template.mappableItemDescriptionTextColor,
                         style = template.mappableItemDescriptionTextStyle)
                }

                // Padding of 20.dp on every side gives the empty Spacer a 40dp by 40dp size, so
                // the text and the arrow sit 40dp apart.
                Spacer(modifier = Modifier.padding(20.dp))

                Icon(painter = template.mappableMarkerDetailArrow,
                     contentDescription = "arrow",
                     modifier = modifier,
                     tint = template.mappableItemIconTintColor)
            }
        }
    }
}
