/*
 * Renders one lazy-list item: a full-width rectangular button showing the multiverse provider row
 * for the same view model, with a divider line below it. Clicking calls pickMultiverseProvider,
 * and enableMultiverseEdit decides whether the button is enabled. The divider colour comes from
 * the current theme template.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.groups.MultiverseProviderRowContent

/**
 * Represents the cell that contains the edit multiverse button, followed by a divider line.
 */
internal class EditMultiverseItemContent(
    private val viewModel: IInfluencerManagementViewModel
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // When enableMultiverseEdit is false, the button ignores clicks and its container
            // turns transparent. Its content builds a MultiverseProviderRowContent and invokes it
            // with the button's RowScope.
            Button(
                onClick = viewModel::pickMultiverseProvider,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                enabled = viewModel.enableMultiverseEdit,
                colors = ButtonDefaults.buttonColors(disabledContainerColor = Color.Transparent),
                content = { MultiverseProviderRowContent(viewModel)(this) }
            )
            // The padding comes before background, so the 1 dp line stops 16 dp short of the end
            // edge instead of colouring the padded area.
            Spacer(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(LocalThemeTemplate.current.multiverseProviderTemplate().multiversProviderDividerColor)
            )
        }
    }
}
