/*
 * Draws a single ad cell for a content row when that row is an ad, and draws nothing otherwise.
 * The ad's mission id, type and size come from the row's ad data. Clicks are reported as a
 * header-ad usage analytic for the view model's section. The cell always uses the fixed key "y0".
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.ad.AdCell

internal class QuizAdItem(
    private val item: ContentDetailRowContent,
    private val viewModel: BaseContentBrowseViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // When isAd() returns true, the !! on item.ad and on viewModel.adRepository throw if
        // either value is null.
        if (item.isAd()) {
            AdCell(
                modifier = Modifier.padding(horizontal = 0.dp),
                key = "y0",
                adNavigationSettings = viewModel.navigationSettings,
                missionId = item.ad!!.ads_mission_id,
                adType = item.ad!!.ad_type,
                adSize = item.ad!!.ad_size,
                adRepository = viewModel.adRepository!!,
                analytic = Analytic(
                    category = Category.Usage,
                    section = viewModel.section,
                    type = Type.HeaderAd,
                    action = Action.Clicked
                )
            )
        }
    }
}
