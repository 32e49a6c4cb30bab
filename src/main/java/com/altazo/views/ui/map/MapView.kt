/*
 * Draws a Google map with one marker for each located item in a list of mappable groups, and loads
 * each marker's icon asynchronously. MapView sets the starting camera, refreshes stale mappables
 * and hands off to ShowGoogleMap once the pager is ready. ShowGoogleMap walks the items, picks a
 * circle-border transformation by item type and asks getBitmapDescriptorFromUri for an icon. That
 * helper keeps the loaded descriptor in state remembered per URI, starts a Coil load in the view
 * model's scope while that state is empty, and composes the marker only once a descriptor exists,
 * falling back to a bundled icon if loading throws.
 */
package com.altazo.views.ui.map

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.transform.Transformation
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.altazo.app_common.ui.coil.transformation.CircleCropWithBorderTransformation
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.PeopleMappableItem
import com.altazo.views.ui.map.mappables.ProductMappableItem
import com.altazo.views.ui.map.mappables.RetailerMappableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun <T> MapView(
    itemPager: ILazyItemPager<T>,
    mapViewModel: IMapViewViewModel,
    startingPosition: Location,
    mappables: List<IMappable>
) {
    val startLoc = LatLng(startingPosition.latitude, startingPosition.longitude)
    // The initializer runs only on the first composition, so a later startingPosition does not
    // move the camera; zoom 10 is the initial level.
    val state = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(startLoc, 10f)
    }

    // Until the pager reports it is initialized, nothing is composed here, not even an empty map.
    if (itemPager.itemPagerInitialized) {

        // Stale mappables are refreshed on each recomposition before their items are read for
        // drawing.
        mappables.forEach {
            if (it.needsUpdate)
                it.update()
        }
        ShowGoogleMap(mapViewModel, state, mappables)
    }

}

@Composable
private fun ShowGoogleMap(
    mapViewModel: IMapViewViewModel,
    state: CameraPositionState,
    mappables: List<IMappable>
) {
    // The style JSON turns visibility off for every point-of-interest feature, so only these
    // markers stand out.
    val mapStyleOptions =
        MapStyleOptions("[{\n\t\"featureType\": \"poi\",\n\t\"elementType\": \"all\",\n\t\"stylers\": [{\n\t\t\"visibility\": \"off\"\n\t}]\n}]")
    val p = MapProperties(
        isMyLocationEnabled = false,
        isBuildingEnabled = false,
        isIndoorEnabled = false,
        isTrafficEnabled = false,
        mapStyleOptions = mapStyleOptions
    )
    val context = LocalContext.current
    Box(contentAlignment = Alignment.TopStart) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = state,
            properties = p,
        ) {
            // Shared across all groups, so each drawn marker gets a higher z-index than the ones
            // before it: the third marker gets 2 × 0.1 = 0.2 and is stacked above the first two.
            var zIndex = 0
            var totalMappables = 0
            mappables.forEach { mappable ->
                var mappableItemsShown = 0
                mappable.mappableItems.forEach { item ->
                    val location = item.location ?: return@forEach
                    // People get a white border, products and retailers use their own border
                    // colour, and any other item type gets no transformation.
                    val transformation = when(item) {
                        is PeopleMappableItem -> CircleCropWithBorderTransformation(
                            LocalDensity.current,
                            2.dp,
                            Color.White
                        )
                        is ProductMappableItem -> CircleCropWithBorderTransformation(
                            LocalDensity.current,
                            2.dp,
                            item.iconBorderColor,
                        )
                        is RetailerMappableItem -> CircleCropWithBorderTransformation(
                            LocalDensity.current,
                            2.dp,
                            item.iconBorderColor,
                        )
                        else -> null
                    }
                    // Items are counted when their icon is requested, before it loads, so the
                    // logged totals can be higher than the number of markers on screen at that
                    // moment.
                    totalMappables++
                    mappableItemsShown++
                    getBitmapDescriptorFromUri(
                        context,
                        item.iconUri,
                        imageSize = 30.dp,
                        transformation = transformation,
                        scope = mapViewModel.scope
                    ) { icon ->
                        icon?.let {bmp ->
                            MarkerInfoWindowContent(
                                title = item.title,
                                state = MarkerState(LatLng(location.latitude!!, location.longitude!!)),
                                icon = bmp,
                                zIndex = zIndex++ * 0.1f,
                                onClick = { false },
                                content = item.infoWindowContent,
                                onInfoWindowClick = item.onInfoWindowClick
                            )
                        } ?: MarkerInfoWindowContent(
                            title = item.title,
                            state = MarkerState(LatLng(location.latitude!!, location.longitude!!)),
                            zIndex = zIndex++ * 0.1f,
                            onClick = { false },
                            content = item.infoWindowContent,
                            onInfoWindowClick = item.onInfoWindowClick
                        )
                    }
                }
                // An empty search identifier is logged as "Unspecified".
                LogCat.d("Map Info", "Map Items displayed for search (${mappable.searchIdentifier.ifEmpty { "Unspecified" }}): $mappableItemsShown")
            }
            LogCat.d("Map Info", "Map Items displayed: $totalMappables")
        }
    }
}

@Composable
private fun getBitmapDescriptorFromUri(
    context: Context,
    uri: Uri,
    imageSize: Dp = 40.dp,
    transformation: Transformation? = null,
    scope: CoroutineScope,
    content: @Composable (BitmapDescriptor) -> (Unit),
) {
    // Keying on the URI resets the state to null when an item's icon changes, which starts a fresh
    // load.
    val retVal = remember(uri) {
        mutableStateOf<BitmapDescriptor?>(null)
    }
    val density = LocalDensity.current
    // A load is started only while no descriptor is held. Once it is set, recompositions reuse it.
    if (retVal.value == null) {
        scope.launch {
            val loader = ImageLoader(context)
            try {
                val transformations = (transformation?.let { listOf(it)} ) ?: listOf()
                // Hardware bitmaps are turned off so the result is a software BitmapDrawable that
                // can be passed to BitmapDescriptorFactory. The size is in pixels: 30.dp at
                // density 2 requests 60 px.
                val req = ImageRequest.Builder(context)
                    .data(uri)
                    .allowHardware(false)
                    .crossfade(true)
                    .transformations(transformations)
                    .scale(Scale.FILL)
                    .size(with(density) { imageSize.roundToPx() })
                    .error(R.drawable.icn_members)
                    .build()

                // An ErrorResult or a drawable that is not a BitmapDrawable makes these casts
                // throw, which sends control to the fallback below.
                val result = (loader.execute(req) as SuccessResult).drawable
                val bitmap = (result as BitmapDrawable).bitmap
                // Writing the state triggers a recomposition, and that recomposition invokes
                // content with the descriptor.
                retVal.value =  BitmapDescriptorFactory.fromBitmap(bitmap)
            }catch(t: Throwable) {
                // The fallback uses the bundled icon with a white circle border and no Scale.FILL,
                // whatever transformation the caller passed.
                LogCat.e("Map Icon Generation", t.message)
                // Fall back to the default icon when the requested image can't be loaded.
                val req = ImageRequest.Builder(context)
                    .data(R.drawable.icn_members)
                    .allowHardware(false)
                    .crossfade(true)
                    .transformations(CircleCropWithBorderTransformation(
                        density,
                        2.dp,
                        Color.White
                    ))
                    .size(with(density) { imageSize.roundToPx() })
                    .error(R.drawable.icn_members)
                    .build()

                val result = (loader.execute(req) as SuccessResult).drawable
                val bitmap = (result as BitmapDrawable).bitmap
                retVal.value =  BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
    }

    // Content is composed only once a descriptor exists, so no marker appears for an item until
    // its icon has loaded.
    retVal.value?.let { content.invoke(it) }
}
