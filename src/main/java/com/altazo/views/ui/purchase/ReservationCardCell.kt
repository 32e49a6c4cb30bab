/*
 * Renders one reservation as a fixed-size clickable card. The public composable gets a Hilt view
 * model for the caller's key, copies the navigation settings and purchase item into it, and passes
 * it to the private content composable. The content reads the item back from the model and shows
 * the title, the start date with the duration, a check-in time and a check-out time. All times are
 * formatted in the device's default time zone. The card surface and the bottom button both call
 * the same callback, and the button's border colour depends on whether the item can be redeemed.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Entry point for a reservation card; the key picks the view model instance, so cards with the
 * same key within one ViewModelStoreOwner get the same model, and cards with distinct keys keep
 * separate models.
 */
@Composable
fun ReservationCardCell(
    modifier: Modifier = Modifier,
    key: String,
    masterNavigationSettings: MasterNavigationSettings,
    purchaseItem: PurchaseItem,
    onClickAttend: () -> Unit = {}
){
    val viewModel: PurchaseItemCardCellViewModel = hiltViewModel(key = key)
    // Both assignments run on every recomposition before the content is called, so the content
    // always reads the parameters passed most recently rather than values left over from an
    // earlier item.
    viewModel.navigationSettings = masterNavigationSettings
    viewModel.purchaseItem = purchaseItem

    // Tapping anywhere on the card or on its button reaches onClickAttend through this wrapper.
    ReservationCardCellContent(
        modifier = modifier,
        model = viewModel,
        onClickRedeem = {
            onClickAttend()
        }
    )
}

/**
 * Accepts the base view model type, so any subtype that supplies purchaseItem can drive this
 * layout; titleMaxLines caps the title, which ellipsizes beyond two lines by default.
 */
@Composable
private fun ReservationCardCellContent(
    modifier: Modifier = Modifier,
    model: BasePurchaseItemCardCellViewModel,
    titleMaxLines: Int = 2,
    detailsMaxLines: Int = 4,
    onClickRedeem: () -> Unit = {}
) {

    val purchaseItem = model.purchaseItem

    // The border and the surface use the same template shape so the outline follows the clipped
    // corners; a 0.dp stroke is drawn by Compose as a one-pixel hairline.
    Surface(
        onClick = onClickRedeem,
        modifier = modifier
            .padding(Constants.CARD_PADDING)
            .border(
                BorderStroke(0.dp, MaterialTheme.colorScheme.onSurfaceVariant),
                LocalThemeTemplate.current.genericsTemplate().genericCardShape,
            ),
        shape = LocalThemeTemplate.current.genericsTemplate().genericCardShape,
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        // The column and the button share this 200 by 200 box: text stacks from the top-left, and
        // the button is pinned to the bottom centre over whatever space the text leaves.
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(200.dp),
            contentAlignment = Alignment.TopStart
        ) {Column(
            Modifier.fillMaxWidth(),
            Arrangement.Top,
            Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(7.dp))

            Text(
                text = purchaseItem.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp, vertical = 1.5.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
            )

            // A zero duration shows the localized unknown-duration text; otherwise the days value
            // of the duration is put into the date line, for example 3 days gives 3.
            val duration = model.purchaseItem.getDuration()
            val durationText = if (duration.isZero) {
                stringResource(id = R.string.unknown_duration)
            } else {
                duration.days
            }

            // startDate is epoch milliseconds; it is turned into a local date-time in the device
            // zone, so the same reservation can show a different calendar day on devices in other
            // zones.
            val startDate = model.purchaseItem.startDate
            val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
            val startDateString = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(startDate),
                TimeZone.getDefault().toZoneId()
            ).format(formatter)

            // The resource string combines the formatted start date and the duration text on a
            // single line, which ellipsizes when too long.
            Text(
                text = stringResource(R.string.format_reservation_date, startDateString ?: "", durationText),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp, vertical = 1.5.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
            )

            Spacer(modifier = Modifier.height(5.dp))

            // The check-in time comes from the same startDate as the date line, in 12-hour form,
            // so 14:05 local time shows as 2:05 PM.
            val checkInStartTime = model.purchaseItem.startDate
            val checkInFormatter = DateTimeFormatter.ofPattern("h:mm a")
            val checkInTimeString = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(checkInStartTime),
                TimeZone.getDefault().toZoneId()
            ).format(checkInFormatter)

            Text(
                text = String.format(stringResource(R.string.format_check_in, checkInTimeString ?: "")),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 1.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )

            // The check-out time uses endDate with the same zone and pattern as check-in.
            val checkOutEndTime = model.purchaseItem.endDate
            val checkOutFormatter = DateTimeFormatter.ofPattern("h:mm a")
            val checkOutTimeString = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(checkOutEndTime),
                TimeZone.getDefault().toZoneId()
            ).format(checkOutFormatter)
            Text(
                text = String.format(stringResource(R.string.format_check_out, checkOutTimeString ?: "")),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 1.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }

            // canRedeem affects only the border colour below; the button stays enabled and calls
            // the same handler as the card in either case.
            val canRedeem = purchaseItem.canRedeem
            val buttonText = stringResource(id = R.string.view)
            OutlinedButton(
                onClick = { onClickRedeem() },
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 15.dp),
                enabled = true,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.inverseSurface,
                    contentColor = MaterialTheme.colorScheme.inverseOnSurface
                ),
                border = BorderStroke(
                    1.5.dp, if (canRedeem) {
                        // When redeemable, the border matches the button's container colour and
                        // blends into it; otherwise a GreyDarkColor border outlines the button.
                        MaterialTheme.colorScheme.inverseSurface
                    } else GreyDarkColor
                ),
                contentPadding = PaddingValues(
                    0.dp
                )
            ) { Text(
                text = buttonText,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 30.dp, vertical = 0.dp)
            ) }
        }
    }
}
