package com.altazo.views.ui.map.mappables

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.Marker
import com.altazo.common.compose.datamodel.location.AppLocation

interface MappableItem {
    val location: AppLocation
    val iconUri: Uri
    val title: String

    fun getInfoWindowContent(): @Composable (Marker) -> Unit

    fun getOnInfoWindowClick(): (Marker) -> Unit

    fun isValidItem(): Boolean

    @Throws(Resources.NotFoundException::class)
    fun getUriToResource(res: Resources, resId: Int): Uri = Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + res.getResourcePackageName(resId)
                + '/' + res.getResourceTypeName(resId) + '/' + res.getResourceEntryName(resId)
    )

    @Composable
    fun getIconBorderColor(): Long

}
