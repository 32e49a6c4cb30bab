/*
 * Renders a scrolling detail screen for the view model's purchase item: a title and description
 * block, then a cancel button below it. The list's scroll state is stored on the view model rather
 * than in this composition, so the same state object is reused whenever the screen is composed
 * again with that view model. The padding value is built once and shared by both rows so their
 * edges line up. CancelButton is private and used only by this screen.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.R

/**
 * Shows a purchase item's title and description followed by a cancel button.
 */
@Composable
fun SubscriptionDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
) {
    val purchaseItem = viewModel.purchaseItem
    // remember keeps one PaddingValues instance across recompositions; both items use it, giving
    // 20dp on each side and 10dp above and below every row.
    val padding = remember { PaddingValues(horizontal = 20.dp, vertical = 10.dp)}
    val context = LocalContext.current

    // The state is created only while the view model has none. Later compositions skip this branch
    // and read the stored object, so the scroll position stays tied to the view model's lifetime.
    if (viewModel.isLazyListStateInitialized().not()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    // Items appear in declaration order, so the title block always sits above the cancel button.
    LazyColumn(
        modifier = modifier,
        state = viewModel.lazyListState
    ) {
        item {
            PurchaseItemTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding),
                title = purchaseItem.title,
                details = purchaseItem.description,
            )
        }
        item {
            CancelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding),
                onClickCancel = {
                    // No cancel action is wired up yet
                },
            )
        }
    }
}

/**
 * The outer Surface takes the caller's full-width and padding modifier, while the button inside
 * keeps its own width of at least 100dp.
 */
@Composable
private fun CancelButton(
    modifier: Modifier = Modifier,
    onClickCancel: () -> Unit = {}
) {
    Surface(
        modifier = modifier
    ) {
        // Colours are inverted from the surrounding surface: the container is inverseSurface with
        // inverseOnSurface text. The border uses the same colour as the container, so the outline
        // blends into the fill. Content padding is only 5dp horizontally.
        OutlinedButton(
            modifier = Modifier
                .defaultMinSize(minWidth = 100.dp)
            ,
            onClick = { onClickCancel() },
            enabled = true,
            shape = RoundedCornerShape(Constants.BUTTON_ROUNDED_CORNER),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.inverseSurface,
                contentColor = MaterialTheme.colorScheme.inverseOnSurface,
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.inverseSurface),
            contentPadding = PaddingValues(horizontal = 5.dp)
        ) {
            // IntrinsicSize.Max sizes the row to the label's widest intrinsic width, and the text
            // is centred on both axes.
            Row(
                modifier = Modifier.width(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(stringResource(id = R.string.purchase_cancel_button_title))
            }
        }
    }
}
