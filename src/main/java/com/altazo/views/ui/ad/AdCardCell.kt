/*
 * Shows a rotating ad as a clickable card. AdCardCell gets an AdRotateViewModel for its key, gives
 * it the navigation settings, and passes its current ad URL and a click handler to a stateless
 * content composable. A click logs an analytics event that carries the current ad's name, then
 * hands the click to the view model. The content loads the image through the shared ad image
 * loader and shows a zero-state drawable while the image loads or when it fails.
 */
package com.altazo.views.ui.ad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.templates.ad.AdCardTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.CreativeType
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.app_default_views.R

@Composable
fun AdCardCell(key:String,
               adNavigationSettings:MasterNavigationSettings,
               missionId:Long, adType:CreativeType,
               adRepository: AdRepository,
               analytic: Analytic){

    // The key scopes the view model, so each distinct key gets its own instance. The factory runs
    // only when no instance exists for that key, so later changes to missionId, adType or
    // adRepository do not reach an existing view model.
    val adRotateViewModel = viewModel<AdRotateViewModel>(key=key, factory=AdRotateViewModelFactory(missionId=missionId, adType = adType, adRepository = adRepository))
    // This runs on every recomposition, so the view model always holds the latest settings passed
    // in.
    adRotateViewModel.adNavigationSettings = adNavigationSettings


    AdCardCellContent(
        adUrl = adRotateViewModel.currentAdUrl,
        onAdClicked = {
            analytic?.let {
            // Copies the caller's category, section, type and action, but replaces items with the
            // current ad's name. Items is an empty list when ad() returns null. The event is
            // logged before onClickAd runs.
            AppCommonApplication.addAnalytic(
                Analytic(
                    category =it.category,
                section = it.section,
                type = it.type,
                action = it.action,
                items = adRotateViewModel.ad()?.let { ad -> listOf(ad.name) } ?: emptyList()))
            }
            adRotateViewModel.onClickAd()
        }
    )
}

@Composable
private fun AdCardCellContent(
    adUrl:String?,
    onAdClicked: () -> Unit
){
    // The theme's ad card template must be an AdCardTemplate. If it is not, the cast throws
    // ClassCastException.
    Surface(
        modifier = Modifier.padding(Constants.CARD_PADDING),
        shape = (LocalThemeTemplate.current.adCardTemplate() as AdCardTemplate).adCardShape
    ) {
        Column(modifier = Modifier
            .defaultMinSize(minWidth = Constants.CARD_CELL_WIDTH)
            .height(Constants.CARD_CELL_HEIGHT),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            //image loader remembered for this composition; the ad image loader is used below
            val context = LocalContext.current
            val imageLoader = remember { ImageLoader(context) }
            // When adUrl is null, as in the preview, the request has no data, so the zero-state
            // drawable is shown.
            val image = ImageRequest.Builder(LocalContext.current)
                .data(adUrl)
                .crossfade(true)
                .build()

            // The image fills the card and carries the click handler, so a tap anywhere on the
            // card counts as an ad click. FillHeight scales the image to the cell height, and
            // TopCenter keeps its middle part when it is wider than the cell.
            AsyncImage(
                model = image,
                contentDescription = null,
                imageLoader = AppCommonApplication.adImageLoader,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .clickable { onAdClicked() }
                ,
                placeholder  = painterResource(R.drawable.icn_card_zerostate),
                error  = painterResource(R.drawable.icn_card_zerostate),
                onSuccess = { result -> println("Ad Success: ${result.result}") },
                onError = { result -> println("Ad Failed: ${result.result}") },
                alignment = Alignment.TopCenter,
                 contentScale = ContentScale.FillHeight
            )

        }

    }

}

/**
 * Renders the content with no URL and a no-op click, so only the zero-state image appears.
 */
@Composable
fun PreviewAdCardCell() {
    AppCommonTheme3{
        AdCardCellContent(adUrl = null, onAdClicked = {})
    }
}
