/*
 * Describes one marker shown on a map: where it sits, how its icon and title look, and what its
 * info window shows and does when clicked.
 */
package com.altazo.views.ui.map.mappables

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.Marker
import com.altazo.common.compose.datamodel.location.AppLocation

interface MappableItem {
    val location: AppLocation?
    val iconUri: Uri
    val title: String

    val infoWindowContent: @Composable (Marker) -> Unit

    val onInfoWindowClick: (Marker) -> Unit

    fun isValidItem(): Boolean

    @Throws(Resources.NotFoundException::class)
    fun Resources.getUriToResource(resId: Int): Uri = Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getResourcePackageName(resId)
                + '/' + getResourceTypeName(resId) + '/' + getResourceEntryName(resId)
    )

    val iconBorderColor: Color
        @Composable get

}
