/*
 * Supplies a lazy-list row that shows the chosen offer location. The lambda it hands to
 * PurchaseItemChosenLocationView opens a basic options dialog with one button for each entry in
 * viewModel.offerItem.offerLocations. Picking a button passes that entry's list index to
 * viewModel.onSelectedOfferLocationIndex, so the view model keeps the selection and the row only
 * reports the index. The padding, view model and context are fixed at construction and reused on
 * every composition.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility

internal class ChosenLocationItemContent(
    private val paddingValues: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel,
    private val context: Context
) {

    /**
     * Declared as a LazyItemScope extension, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The cancel label is read during composition so the dialog lambda below can use the
        // captured string.
        val cancelString = stringResource(id = R.string.cancel)
        PurchaseItemChosenLocationView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            viewModel,
            {
                // Lists every offer location; picking one selects it by index
                Utility.showBasicOptionsDialog(
                    context,
                    cancelString
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // forEachIndexed gives each entry's position in offerLocations, so the
                        // index sent on click follows that list's order; an empty list leaves the
                        // Column with no buttons.
                        viewModel.offerItem.offerLocations.forEachIndexed { index, offerLocation ->
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 10.dp),
                                context,
                                title = offerLocation.fullAddress,
                                textColor = LocalContentColor.current,
                                onClick = {
                                    viewModel.onSelectedOfferLocationIndex(index)
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}
