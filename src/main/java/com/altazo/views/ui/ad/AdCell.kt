/*
 * Shows one tappable ad image whose URL and height come from an AdRotateViewModel kept per key.
 * AdCell gets that model through AdRotateViewModelFactory using the mission id, creative type and
 * repository, then passes in the navigation settings. It wraps clicks with optional analytics and
 * a pre-click gate. AdCellContent loads the image with Coil and sizes it from the model's
 * imageHeight, which a launched effect sets from the configured button size.
 */
package com.altazo.views.ui.ad

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.sdk.enums.CreativeType
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun AdCell(
    modifier: Modifier = Modifier,
    key: String,
    adNavigationSettings: MasterNavigationSettings,
    missionId: Long,
    adType: CreativeType,
    adSize: ExploreWidgetButtonSize,
    adRepository: AdRepository,
    analytic: Analytic? = null,
    onPreAdClicked: () -> Boolean = { true },
    onAfterAdClicked: () -> Unit = {}
) {

    // The factory is rebuilt on every recomposition, but viewModel uses it only when no model
    // exists yet for key, so changed arguments never reach an existing model.
    val factory = AdRotateViewModelFactory(missionId, adType, adRepository)

    // Cells on one screen need distinct keys; two cells with the same key share one model and show
    // the same ad.
    val model: AdRotateViewModel = viewModel(
        key = key,
        factory = factory
    )
    // Reassigned on each recomposition so the model holds the latest settings before any click.
    model.adNavigationSettings = adNavigationSettings
    val onClick = {
        analytic?.let {
            // Analytics is recorded before the gate, so it is logged even when onPreAdClicked
            // returns false; items holds the current ad's name, or is empty when ad() returns
            // null.
            val ad = model.ad()
            AppCommonApplication.addAnalytic(
                Analytic(
                    it.category,
                    it.section,
                    type = it.type,
                    action = it.action,
                    items = ad?.let { listOf(it.name) } ?: listOf()
                )
            )
        }
        if (onPreAdClicked()) {
            // The model's click handling and onAfterAdClicked run only when onPreAdClicked returns
            // true.
            model.onClickAd()
            onAfterAdClicked()
        }
    }

    AdCellContent(
        modifier = modifier,
        model = model,
        adSize = adSize,
        imageUrl = model.currentAdUrl,
        onClick = onClick
    )
}

@Composable
private fun AdCellContent(
    modifier: Modifier = Modifier,
    model: AdRotateViewModel,
    imageUrl: String,
    adSize: ExploreWidgetButtonSize,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Re-apply the configured height whenever the orientation changes
    LaunchedEffect(key1 = BaseComponentActivity.orientationState) {
        // Converts points one-to-one into dp, so a heightPoints of 120 gives 120.dp.
        model.imageHeight = adSize.heightPoints.dp
    }
    // Crossfade animates the change whenever imageUrl switches to another ad.
    val request = ImageRequest
        .Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .build()

    // Crop fills the full width and fixed height, trimming overflow around the centre.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(model.imageHeight)
            .onGloballyPositioned(remember(density) {
                { coordinates: LayoutCoordinates -> }
            })
            .background(Color.Transparent)
            .padding(0.dp, 0.dp)
            .clip(RectangleShape)
            .clickable(
                onClick = remember(onClick) {
                    {
                        // The wrapper is remembered per onClick instance, so a new lambda from
                        // AdCell replaces it.
                        onClick()
                    }
                }
            ),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewAdCell() {

    AppCommonTheme3 {


    }

}
