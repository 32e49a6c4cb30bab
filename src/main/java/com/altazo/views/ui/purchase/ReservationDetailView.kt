/*
 * Renders a reservation detail screen with Jetpack Compose that switches between a redemption code
 * view and a scrollable list of reservation details, based on the view model's showRedemptionCode
 * flag. ReservationDetailUI wraps each view in an AnimatedVisibility with opposite conditions, so
 * only one settles on screen and the two fade and slide horizontally during the swap.
 * ReservationDetailContent reads purchase and offer data from the view model, adds rows only for
 * fields that have content, and wires taps to the dial, map, browser and location-picker actions.
 * Its redeem button sets the flag that flips the screen to the code view.
 */
package com.altazo.views.ui.purchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.views.utility.map.CreateMapIntent
import com.altazo.views.utility.telephony.createDialIntent

@Composable
fun ReservationDetailUI(modifier: Modifier = Modifier, viewModel: IPurchaseItemDetailViewModel) {
    // While the flag changes, both blocks run their animations together, so for a short time both
    // views are composed.
    AnimatedVisibility(
        visible = viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        RedemptionCode(
            modifier = modifier,
            viewModel = viewModel,
            codeNameText = stringResource(R.string.reservation_code)
        )
    }
    AnimatedVisibility(
        visible = !viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        //Reservation Detail Content
        ReservationDetailContent(modifier = modifier, viewModel = viewModel)
    }
}


@Composable
private fun ReservationDetailContent(modifier: Modifier = Modifier, viewModel: IPurchaseItemDetailViewModel){
    val purchaseItem = viewModel.purchaseItem
    // The padding is remembered, so every row shares one instance across recompositions.
    val buttonPadding = remember { PaddingValues(horizontal = 20.dp, vertical = 10.dp) }
    val ctx = LocalContext.current

    // AnimatedVisibility disposes this content once it is hidden, so a plain remembered state
    // would reset the scroll position. The state is created only when the view model reports that
    // none is set yet, and it is stored there. Later compositions reuse the stored state, so the
    // list returns to where it was after the code view closes.
    val lazyListState = if(!viewModel.isLazyListStateInitialized())
        rememberLazyListState().also{
            viewModel.lazyListState = it
        }
    else
        viewModel.lazyListState

    LazyColumn(modifier = modifier, state = lazyListState){
        item {
            PurchaseItemHeaderImage(Modifier.fillMaxWidth(),
                viewModel.offerItem.primaryImageUrl)
        }
        // The title row appears if either the title or the description is non-blank. A null date
        // range or time range is shown as an empty string.
        if(purchaseItem.title.isNotBlank() || purchaseItem.description.isNotBlank()) {
            item {
                PurchaseItemTitle(
                    Modifier
                        .fillMaxWidth()
                        .padding(buttonPadding),
                    purchaseItem.title,
                    purchaseItem.description,
                    purchaseItem.generateOfferDateRange() ?: "",
                    timeFrame = purchaseItem.generateOfferTimeRange() ?: ""
                )
            }
        }

        // The phone row is omitted when the number is blank. A tap starts a dial intent built from
        // the value the row passes back.
        if(viewModel.offerItem.retailerPhoneNumber.isNotBlank()) {
            item {
                PurchaseItemPhoneListingView(
                    Modifier
                        .fillMaxWidth()
                        .padding(buttonPadding),
                    viewModel.offerItem.retailerPhoneNumber,
                    onClickPhone = {
                        ctx.startActivity(createDialIntent(it))
                    })
            }
        }
        // A tap hands the view model's scope, the website and true to the toInternalBrowser
        // callback.
        if(viewModel.offerItem.retailerWebsite.isNotBlank()) {
            item {
                PurchaseItemWebListingView(
                    Modifier
                        .fillMaxWidth()
                        .padding(buttonPadding),
                    viewModel.offerItem.retailerWebsite,
                    onClickWebsite = {
                        viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, it, true)
                    })
            }
        }
        // A tap on the address launches a map intent built from the value passed back.
        if(viewModel.offerItem.retailerFullAddress.isNotBlank()) {
            item {
                PurchaseItemMapListingView(
                    Modifier
                        .fillMaxWidth()
                        .padding(buttonPadding),
                    viewModel.offerItem.retailerFullAddress,
                    viewModel.offerItem.retailerFullAddressFormatted,
                    onClickMap = {
                        val intent = CreateMapIntent(it)
                        ctx.startActivity(intent)
                    })
            }
        }

        item {
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(buttonPadding), 1.dp, color = grayDivider)
        }

        item {
            // stringResource only works during composition, so the label is read here rather than
            // inside the click callback that opens the dialog.
            val cancelStr = stringResource(R.string.cancel)
            PurchaseItemChosenLocationView(
                Modifier
                    .fillMaxWidth()
                    .padding(buttonPadding),
                viewModel,
                onChooseLocation = {
                    with(Utility) {
                        ctx.showBasicOptionsDialog(cancelStr) {
                            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                // Each offer location gets its own button, and its position is
                                // reported as the selection. For example, tapping the third
                                // address calls onSelectedOfferLocationIndex(2).
                                viewModel.offerItem.offerLocations.forEachIndexed { index, loc ->
                                    SimpleBasicOptionsButton(
                                        modifier = Modifier.padding(vertical = 10.dp),
                                        ctx,
                                        loc.fullAddress,
                                        LocalContentColor.current,
                                        onClick = {
                                            viewModel.onSelectedOfferLocationIndex(index)
                                        })
                                }
                            }
                        }
                    }
                })
        }

        // Setting showRedemptionCode to true hides this list and shows RedemptionCode through
        // ReservationDetailUI. Nothing in this function sets the flag back to false.
        item{
            PurchaseItemRedeemButton(
                Modifier
                    .fillMaxWidth()
                    .padding(buttonPadding),
                viewModel,
                onClickRedeem = {
                    viewModel.showRedemptionCode = true
                }
            )
        }
    }
}
