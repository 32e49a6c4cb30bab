/*
 * Shows one wallet offer as a fixed-size clickable card with an image, a title, a description and
 * a redeem button. WalletOfferCardCell gets a keyed view model and copies the navigation settings
 * and purchase item into it. It then hands that view model to WalletOfferCardCellContent, which
 * reads the item back out to draw the card. createHiltViewModelFactory supplies a Hilt factory
 * only when the current store owner is a navigation back-stack entry.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.app_default_views.R

/**
 * Public entry point for the card; key decides which view model instance is reused, so two cells
 * given the same key share one view model and its fields.
 */
@Composable
fun WalletOfferCardCell(
    modifier: Modifier = Modifier,
    key: String,
    masterNavigationSettings: MasterNavigationSettings,
    purchaseItem: PurchaseItem,
    onClickRedeem: () -> Unit = {}
) {
    // When createHiltViewModelFactory returns null, viewModel() falls back to the store owner's
    // default factory instead of the Hilt one.
    val detailsPurchaseViewModel = viewModel<PurchaseItemCardCellViewModel>(
        key = key,
        factory = createHiltViewModelFactory()
    )
    // These fields are reassigned on every recomposition, so the view model always holds the
    // latest arguments before the content reads them.
    detailsPurchaseViewModel.navigationSettings = masterNavigationSettings
    detailsPurchaseViewModel.purchaseItem = purchaseItem

    // The view model is passed as its base type, and the content reads purchaseItem from it rather
    // than taking the parameter directly.
    WalletOfferCardCellContent(
        modifier = modifier,
        model = detailsPurchaseViewModel,
        onClickRedeem = { onClickRedeem() }
    )
}

/**
 * Draws the card from model.purchaseItem; the whole surface and the button both call the same
 * onClickRedeem.
 */
@Composable
private fun WalletOfferCardCellContent(
    modifier: Modifier = Modifier,
    model: BasePurchaseItemCardCellViewModel,
    titleMaxLines: Int = 2,
    detailsMaxLines: Int = 4,
    onClickRedeem: () -> Unit = {}
) {
    // Read once per composition, so a new item reaches this code only when the caller recomposes
    // with it.
    val purchaseItem = model.purchaseItem
    // The primary color is used for the outer border, the surface fill and the enabled button's
    // border, so the card reads as one colored block.
    val borderColor = MaterialTheme.colorScheme.primary

    // Because Surface gets onClick, tapping anywhere on the card triggers redeem, even when the
    // button itself is disabled.
    Surface(
        modifier = modifier
            .padding(Constants.CARD_PADDING)
            .border(
                BorderStroke(0.dp, borderColor),
                shape = LocalThemeTemplate.current.genericsTemplate().genericCardShape
            ),
        color = borderColor,
        shape = LocalThemeTemplate.current.genericsTemplate().genericCardShape,
        onClick = onClickRedeem
    ) {
        // The column is fixed at 175 by 325 dp. The 175 dp image sits at the top, the title
        // follows, the weighted description takes the leftover height, and the button ends up at
        // the bottom.
        Column(
            modifier = Modifier
                .width(175.dp)
                .height(325.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Card header - Image
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(purchaseItem.imageUrl)
                    .crossfade(true)
                    .build(),
                imageLoader = AppCommonApplication.adImageLoader,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp)
                    .padding(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                error = painterResource(R.drawable.icn_card_zerostate),
                fallback = painterResource(R.drawable.icn_card_zerostate),
                onSuccess = {
                    // Should we change state to loaded
                },
                onError = {
                    println("Wallet Offer Failed: ${it.result}")
                },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            // Card content - Title
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        horizontal = 8.dp,
                        vertical = 1.5.dp
                    ),
                text = purchaseItem.title,
                maxLines = titleMaxLines,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )

            // Card content - Description
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        horizontal = 8.dp,
                        vertical = 1.dp
                    ),
                text = purchaseItem.description,
                maxLines = detailsMaxLines,
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis
            )

            // canRedeem picks the label: true gives the "redeem" string with an enabled button,
            // and false gives "redeemed" with a disabled button and a GreyDarkColor border.
            val buttonEnabled = purchaseItem.canRedeem
            val redeemButtonText = if (buttonEnabled) stringResource(R.string.redeem) else stringResource(
                R.string.redeemed
            )

            // With zero content padding, the button's size comes only from the label's own 30 dp
            // horizontal padding.
            val contentPadding = PaddingValues(0.dp)

            // Card button - Redeem
            OutlinedButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 6.dp,
                        top = 0.dp,
                        end = 6.dp,
                        bottom = 6.dp
                    ),
                onClick = onClickRedeem,
                enabled = buttonEnabled,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
                ),
                border = BorderStroke(1.5.dp, if (buttonEnabled) borderColor else GreyDarkColor),
                contentPadding = contentPadding
            ) {
                // The label is uppercased at runtime, so the string resources can stay in normal
                // case.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            horizontal = 30.dp,
                            vertical = 0.dp
                        ),
                    text = redeemButtonText.uppercase(),
                )
            }
        }
    }
}

/**
 * Defaults to the ambient store owner and throws IllegalStateException with the given message when
 * none is provided.
 */
@Composable
fun createHiltViewModelFactory(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
): ViewModelProvider.Factory? {
    // Only a NavBackStackEntry can scope a HiltViewModelFactory here. Any other owner, such as a
    // plain activity, leads to null and the default factory.
    val backStackEntry = if (viewModelStoreOwner is NavBackStackEntry) {
        viewModelStoreOwner
    } else {
        null
    }
    // If not null, return a HiltViewModelFactory scoped to this NavBackStackEntry
    return backStackEntry?.let { HiltViewModelFactory(LocalContext.current, it) }
}
