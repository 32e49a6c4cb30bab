/*
 * Shows the details of a purchased external reservation and lets the user check out of it.
 * ExternalReservationDetailUI switches between a redemption-code view and the detail content,
 * depending on the view model's showRedemptionCode flag. The detail content is a scrolling list of
 * header, title, check-in and check-out times, and the retailer's map, phone and web entries, with
 * a check-out button pinned beneath it. Two rules drive what is shown: the button is enabled only
 * on the reservation's end date, and check-in and check-out times appear only when the item
 * carries no transactionMetadata.
 */
package com.altazo.views.ui.purchase

import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonSecondaryTheme3

/**
 * The two conditions are complements, so the code view and the detail content swap places with a
 * fade-and-slide whenever showRedemptionCode changes.
 */
@Composable
fun ExternalReservationDetailUI(modifier: Modifier = Modifier, viewModel: IPurchaseItemDetailViewModel) {
    AnimatedVisibility(visible = viewModel.showRedemptionCode, enter = fadeIn() + slideInHorizontally(), exit = fadeOut() + slideOutHorizontally()) {
        RedemptionCode(modifier, viewModel, stringResource(id = R.string.reservation_code))
    }
    AnimatedVisibility(visible = !viewModel.showRedemptionCode, enter = fadeIn() + slideInHorizontally(), exit = fadeOut() + slideOutHorizontally()) {
        ExternalReservationDetailContent(modifier, viewModel)
    }
}

@Composable
private fun ExternalReservationDetailContent(modifier: Modifier = Modifier, viewModel: IPurchaseItemDetailViewModel) {
    val purchaseItem = viewModel.purchaseItem
    val properties = AppCommonApplication.properties ?: listOf()
    val contentPadding = remember { PaddingValues(horizontal = 20.dp, vertical = 0.dp) }
    val context = LocalContext.current
    // The list state is created once and stored on the view model, so the scroll position outlives
    // recompositions; it starts at item 0 with offset 0.
    if(!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState(0,0)
    // Nothing is drawn until the first load has finished. The list state above is set up before
    // this return, so it already exists when the content appears.
    if(!viewModel.hasBeenLoadedOnce)
        return
    Column (Modifier.fillMaxHeight()){
        // weight(1f) lets the list take only the height left over, keeping the button and the note
        // below it on screen.
        LazyColumn(modifier = modifier.weight(1f).padding(contentPadding), state = viewModel.lazyListState) {
            item { HeaderImageItem(viewModel)(this) }
            // The title row, and the retailer rows further down, are added only when their text is
            // non-blank, so missing data leaves no empty row.
            if (purchaseItem.title.isNotBlank())
                item { PurchaseItemTitle(title = purchaseItem.title, details = purchaseItem.description) }
            item { PropertiesSection(viewModel, properties) }
            item { with(DividerItemContent(PaddingValues())) { Content() } }
            if (viewModel.offerItem.retailerFullAddress.isNotBlank())
                item { with(MapListingItemContent(PaddingValues(), viewModel, context)) { Content() } }
            if (viewModel.offerItem.retailerPhoneNumber.isNotBlank())
                item { ExternalReservationDetailPhoneListingItem(viewModel, context)(this) }
            if (viewModel.offerItem.retailerWebsite.isNotBlank())
                item { ExternalReservationDetailWebListingItem(viewModel)(this) }
        }
        Box(Modifier.padding(contentPadding)) {
            // DateUtils.isToday tests the end-date millis against the current day in the device's
            // time zone. For example, an end date of today at 11:00 gives true even at 08:00,
            // while yesterday's date gives false.
            val isTodayTheCheckoutDay = isTodayCheckoutDay(viewModel.purchaseItem)
            // Once redeemed, the check-out action is replaced by a checked-out label drawn in the
            // outline color.
            if (viewModel.hasBeenRedeemed) {
                AppCommonSecondaryTheme3 {
                    GenericPillButtonWithText(
                        modifier = Modifier.align(Alignment.TopCenter),
                        text = stringResource(id = R.string.reservation_checked_out),
                        shape = MaterialTheme.shapes.medium,
                        borderColor = Color.Transparent,
                        insideColor = MaterialTheme.colorScheme.outline,
                        contentColor = MaterialTheme.colorScheme.onSecondary,
                        textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                }
            } else {
                // The strings are read here during composition because stringResource is
                // composable and cannot be called from the onClick lambda. Confirming the dialog
                // runs ExternalReservationDetailCheckoutAction, and the no button dismisses it.
                val context = LocalContext.current
                val title = stringResource(id = R.string.reservation_check_out_confirmation_title)
                val message = stringResource(id = R.string.reservation_check_out_confirmation_message)
                val ok = stringResource(id = R.string.yes)
                val cancel = stringResource(id = R.string.no)
                // Checking out is only possible on the reservation's end date; the dialog asks for confirmation first
                GenericPillButtonWithText(
                    modifier = Modifier.align(Alignment.TopCenter),
                    text = stringResource(id = R.string.reservation_check_out),
                    enabled = isTodayTheCheckoutDay,
                    shape = MaterialTheme.shapes.medium,
                    borderColor = if (!isTodayTheCheckoutDay) MaterialTheme.colorScheme.outline else Color.Transparent,
                    insideColor = if (isTodayTheCheckoutDay) MaterialTheme.colorScheme.secondary else Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.onSecondary,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    onClick = {
                        Utility.showBasicAlertDialog(
                            mainActivity = context, titleText = title, msgText = message, confirmText = ok,
                            onConfirm = ExternalReservationDetailCheckoutAction(viewModel, context), dismissText = cancel
                        )
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
        // The early check-in notice is shown under the button whether or not the reservation is
        // redeemed.
        Text(text = stringResource(id = R.string.no_early_check_ins), modifier = Modifier.padding(contentPadding), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Gives the start date formatted by the item's getDateTimeString only when transactionMetadata is
 * null or empty. Otherwise it gives an empty string, which PropertiesSection leaves out.
 */
fun getCheckInTime(item: PurchaseItem, properties: List<PropertyItem>): String {
    if (item.transactionMetadata.isNullOrEmpty()) {
        // The elvis turns a null from the let block into an empty string.
        return item.let {
            item.getDateTimeString(item.startDate)
        } ?: ""
    } else {
        return ""
    }
}

/**
 * Mirrors getCheckInTime, using endDate instead of startDate.
 */
fun getCheckOutTime(item: PurchaseItem, properties: List<PropertyItem>): String {
    if (item.transactionMetadata.isNullOrEmpty()) {
        return item.let {
            item.getDateTimeString(item.endDate)
        } ?: ""
    } else {
        return ""
    }
}

fun isTodayCheckoutDay(item: PurchaseItem): Boolean {
    return DateUtils.isToday(item.endDate)
}

/**
 * Reads the item's isRedeemed flag directly.
 */
fun isReservationCheckedOut(item: PurchaseItem): Boolean {
    return item.isRedeemed
}

/**
 * The reservation's check-in and check-out times; a time that cannot be given is left out.
 */
@Composable
fun PropertiesSection(viewModel: IPurchaseItemDetailViewModel, properties: List<PropertyItem>) {
    // When the item has transactionMetadata, both strings are empty; the column then shows no text
    // but still takes its vertical padding.
    val checkIn = getCheckInTime(viewModel.purchaseItem, properties)
    val checkOut = getCheckOutTime(viewModel.purchaseItem, properties)
    Column(modifier = Modifier.padding(vertical = 10.dp)) {
        if (checkIn.isNotBlank())
            Text(text = stringResource(id = R.string.format_check_in, checkIn), style = MaterialTheme.typography.bodyMedium)
        if (checkOut.isNotBlank())
            Text(text = stringResource(id = R.string.format_check_out, checkOut), style = MaterialTheme.typography.bodyMedium)
    }
}
