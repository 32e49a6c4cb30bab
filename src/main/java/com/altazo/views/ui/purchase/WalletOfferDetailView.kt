/*
 * Renders the detail screen for a purchased wallet offer as Jetpack Compose UI, driven by
 * IPurchaseItemDetailViewModel. WalletOfferDetailUI reads showRedemptionCode and animates between
 * two views. One is a full-screen redemption view with a bold code banner above an image built
 * from that code. The other is a scrolling LazyColumn of offer details. The list adds title,
 * phone, website and address rows only when their source text is non-blank, then always ends with
 * a divider, the chosen location and the redeem button. The public listing views below report taps
 * through callbacks and take their colours and shapes from LocalThemeTemplate.
 */
package com.altazo.views.ui.purchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.OpenInBrowser
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_default_views.R
import com.altazo.common.compose.image.loader.BarcodeFetcher
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Both branches read the same flag with opposite conditions, so once an animation settles exactly
 * one view is shown. During a switch the outgoing view fades and slides out while the incoming one
 * fades and slides in, so both are briefly composed together. The caller's modifier is handed to
 * whichever view is shown.
 */
@Composable
fun WalletOfferDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel
){
    AnimatedVisibility(
        visible = viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        RedemptionCode(
            modifier = modifier,
            viewModel = viewModel
        )
    }

    // When this branch's exit animation finishes, AnimatedVisibility removes the list from
    // composition. The list's scroll state is kept on the view model so it outlives that removal.
    AnimatedVisibility(
        visible = !viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        WalletOfferDetailContent(
            modifier = modifier,
            viewModel = viewModel
        )
    }
}

/**
 * codeNameText defaults to the offer_code string resource, which is resolved during composition.
 * The outer column always fills the whole screen. The caller's modifier is applied only to the
 * code image, not to the column.
 */
@Composable
fun RedemptionCode(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
    codeNameText: String = stringResource(id = R.string.offer_code),
){
    // The context is needed to build the Coil ImageRequest for the code image below.
    val context = LocalContext.current
    val purchaseItem = viewModel.purchaseItem
    // Remembered so that one PaddingValues instance, 20.dp at the sides and 10.dp top and bottom,
    // is reused across recompositions.
    val values = remember { PaddingValues(horizontal = 20.dp, vertical = 10.dp) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner spans the full width on the primary colour. contentColor sets the default for
        // its children, although the two texts below also pass the same colour explicitly.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(values),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // code label and redemption code
                // The row is centred across the banner even though the column aligns its children
                // to the start.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label is the resource text plus a colon and a space. With a label of
                    // Code and a redemption code of AB12, the banner reads Code: AB12, and only
                    // AB12 is bold.
                    Text(
                        text = "$codeNameText: ",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = purchaseItem.redemptionCode,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }

        // The request is rebuilt on each recomposition from the current redemption code. The code
        // is wrapped in BarcodeFetcher.QRCode rather than passed as a URL, and crossfade(true)
        // fades the image in once it loads.
        val request = ImageRequest.Builder(context)
            .data(BarcodeFetcher.QRCode(viewModel.purchaseItem.redemptionCode))
            .crossfade(true)
            .build()
        // weight(1f) gives the image all the column height left below the banner. Modifiers apply
        // in order, so the 20.dp padding comes before the clip and the theme shape clips the inset
        // area. FillWidth scales the image to the padded width, and TopCenter pins it to the top
        // when it is shorter than the space.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .weight(1f)
                .align(Alignment.CenterHorizontally)
                .background(color = Color.Transparent)
                .padding(horizontal = 20.dp, vertical = 20.dp)
                .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Item order in this builder is the order on screen. Some helpers return a function that is called
 * with the LazyItemScope receiver (this). Others return an object whose Content() is called with
 * that object as receiver through with.
 */
@Composable
private fun WalletOfferDetailContent(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel
) {
    val purchaseItem = viewModel.purchaseItem
    // All rows share this one padding object, so they keep the same 20.dp side and 10.dp vertical
    // insets.
    val values = remember { PaddingValues(horizontal = 20.dp, vertical = 10.dp) }
    // The context is passed to the phone, map and chosen-location helpers.
    val context = LocalContext.current
    // rememberLazyListState is called only while the view model has no state yet. Later
    // compositions reuse the stored state, so the scroll position survives the list leaving
    // composition when the code is shown and returning when it is hidden.
    if(!viewModel.isLazyListStateInitialized()){
        viewModel.lazyListState = rememberLazyListState()
    }

    LazyColumn(
        modifier = modifier,
        state = viewModel.lazyListState
    ) {
        item {
            // The header item has no condition and is always the first row.
            HeaderImageItem(viewModel)(this)
        }

        // offer title and description
        if(!purchaseItem.title.isBlank() || !purchaseItem.description.isBlank()) {
            item {
                TitleItem(
                    values,
                    purchaseItem
                )(this)
            }
        }

        // offer phone number
        if(!viewModel.offerItem.retailerPhoneNumber.isBlank()) {
            item {
                PhoneItem(
                    values,
                    viewModel,
                    context
                )(this)
            }
        }

        // offer website
        if(!viewModel.offerItem.retailerWebsite.isBlank()) {
            item {
                WebItem(
                    values,
                    viewModel
                )(this)
            }
        }

        // offer address
        if(!viewModel.offerItem.retailerFullAddress.isBlank()) {
            item {
                with(MapListingItemContent(
                    values,
                    viewModel,
                    context
                )) { Content() }
            }
        }

        // From here on, the divider, chosen location and redeem rows are added unconditionally, so
        // the redeem button is always the last item.
        item {
            with(DividerItemContent(
                values
            )) { Content() }
        }

        item {
            with(ChosenLocationItemContent(
                values,
                viewModel,
                context
            )) { Content() }
        }

        item {
            with(RedeemButtonItemContent(values, viewModel)) { Content() }
        }
    }
}

/**
 * data is handed to Coil as the image model. The image fills the width, is drawn from the top
 * centre and is clipped to the theme's rectangle shape.
 */
@Composable
fun PurchaseItemHeaderImage(
    modifier: Modifier = Modifier,
    data: String,
    contentScale: ContentScale = ContentScale.FillWidth
) {
    // The height starts at 250.dp and is read into the height modifier when the modifier chain is
    // built.
    var imageHeight = remember { 250.dp }
    val context = LocalContext.current
    val density = LocalDensity.current

    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(data)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(imageHeight)
            .onGloballyPositioned { coordinates ->
                imageHeight = with(density) {
                    // Converts the laid-out pixel height to dp with the current density; for
                    // example, 750 px at density 3.0 gives 250.dp.
                    coordinates.size.height.toDp()
                }
            }
            .background(color = Color.Transparent)
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape),
        alignment = Alignment.TopCenter,
        contentScale = contentScale
    )
}

/**
 * The title line is always shown, even when blank, while the details, date and time lines appear
 * only when non-blank. The date and time default to empty, so by default neither they nor the
 * spacer before them appear.
 */
@Composable
fun PurchaseItemTitle(
    modifier: Modifier = Modifier,
    title: String,
    details: String,
    dateFrame: String = "",
    timeFrame: String = ""
){
    // surface background colors
    val backgroundColor =
        LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor

    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every text line shares this one empty Modifier, so a change to it affects all of
            // them.
            val titleModifier = Modifier
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                modifier = titleModifier
            )
            if(details.isNotBlank()) {
                Text(
                    text = details,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = titleModifier
                )
            }
            val hasDate = dateFrame.isNotBlank()
            val hasTime = timeFrame.isNotBlank()
            // The 10.dp spacer is added once when either the date or the time is present. With a
            // date but no time, the output is the spacer followed by the date only.
            if(hasDate || hasTime) {
                Spacer(modifier = Modifier.height(10.dp))
                if(hasDate) {
                    Text(
                        text = dateFrame,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = titleModifier
                    )
                }
                if(hasTime) {
                    Text(
                        text = timeFrame,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = titleModifier
                    )
                }
            }
        }
    }
}

/**
 * The view shows fullAddressFormatted but passes the unformatted fullAddress to onClickMap, so the
 * text shown and the value handed on can differ. The default callback does nothing.
 */
@Composable
fun PurchaseItemMapListingView(
    modifier: Modifier = Modifier,
    fullAddress: String,
    fullAddressFormatted: String,
    onClickMap:(fullAddress: String) -> Unit = {}
) {
    // surface background colors
    val backgroundColor =
        LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor

    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the address take the width the button leaves, so a long address
            // wraps instead of pushing the button out of the row.
            Text(
                text = fullAddressFormatted,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The button is always enabled and at least 100.dp wide. Its container and 1.dp
            // outline both use the theme button colour, so the outline matches the fill.
            OutlinedButton(
                onClick = {
                    onClickMap.invoke(fullAddress)
                },
                modifier = Modifier.defaultMinSize(minWidth = 100.dp),
                enabled = true,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonColor,
                    contentColor = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonContentColor
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonColor
                ), // outline color if needed
                contentPadding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
            ){
                Row {
                    // This is the 20.dp square size used for the icon.
                    val modifier = Modifier
                        .height(height = 20.dp)
                        .width(width = 20.dp)
                        .align(Alignment.CenterVertically)
                    Icon(
                        imageVector = Icons.Rounded.LocationOn,
                        tint = LocalThemeTemplate.current.genericsTemplate()
                            .genericButtonContentColor,
                        contentDescription = null,
                        modifier = modifier
                    )
                    // The label sits centred vertically beside the icon with 5.dp on each side,
                    // and its text comes from the map string resource.
                    Text(
                        text = stringResource(id = R.string.map),
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 5.dp, end = 5.dp)
                    )
                }
            }
        }
    }
}

/**
 * The layout matches the map view, but the shown text and the value passed to onClickPhone are the
 * same phoneNumber string. This view only reports the tap; it does nothing with the number itself.
 */
@Composable
fun PurchaseItemPhoneListingView(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    onClickPhone:(phoneNumber: String) -> Unit = {}
) {
    // surface background colors
    val backgroundColor =
        LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor

    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = phoneNumber,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            OutlinedButton(
                onClick = {
                    onClickPhone.invoke(phoneNumber)
                },
                modifier = Modifier.defaultMinSize(minWidth = 100.dp),
                enabled = true,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonColor,
                    contentColor = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonContentColor
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonColor
                ), // outline color if needed
                contentPadding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
            ){
                Row {
                    // This is the same 20.dp square as in the other listing buttons, so icons line
                    // up across rows.
                    val modifier = Modifier
                        .height(height = 20.dp)
                        .width(width = 20.dp)
                        .align(Alignment.CenterVertically)
                    Icon(
                        imageVector = Icons.Rounded.Phone,
                        tint = LocalThemeTemplate.current.genericsTemplate()
                            .genericButtonContentColor,
                        contentDescription = null,
                        modifier = modifier
                    )
                    Text(
                        text = stringResource(id = R.string.call),
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 5.dp, end = 5.dp)
                    )
                }
            }
        }
    }
}

/**
 * The view shows website as given and passes the same string to onClickWebsite. Acting on it is
 * left to the caller.
 */
@Composable
fun PurchaseItemWebListingView(
    modifier: Modifier = Modifier,
    website: String,
    onClickWebsite: (website: String) -> Unit = {}
) {
    // surface background colors
    val backgroundColor =
        LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor

    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = website,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            OutlinedButton(
                onClick = {
                    onClickWebsite.invoke(website)
                },
                modifier = Modifier.defaultMinSize(minWidth = 100.dp),
                enabled = true,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonColor,
                    contentColor = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonContentColor
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.genericsTemplate()
                        .genericButtonColor
                ), // outline color if needed
                contentPadding = PaddingValues(horizontal = 5.dp, vertical = 0.dp)
            ){
                Row {
                    val modifier = Modifier
                        .height(height = 20.dp)
                        .width(width = 20.dp)
                        .align(Alignment.CenterVertically)
                    Icon(
                        imageVector = Icons.Rounded.OpenInBrowser,
                        tint = LocalThemeTemplate.current.genericsTemplate()
                            .genericButtonContentColor,
                        contentDescription = null,
                        modifier = modifier
                    )
                    Text(
                        text = stringResource(id = R.string.visit),
                        modifier = Modifier.align(Alignment.CenterVertically).padding(start = 5.dp, end = 5.dp)
                    )
                }
            }
        }
    }
}

/**
 * Unlike the other views, modifier has no default here, so callers must pass one. The text is
 * centred in a full-width row and uses the Surface's default colours rather than the theme
 * template.
 */
@Composable
fun PurchaseItemDetailsView(
    modifier: Modifier,
    detailsText: String
){
    Surface(
        modifier = modifier,
    ) {
        val rowModifier = Modifier.fillMaxWidth()
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = detailsText,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The view shows the selected location's full address when isValid() holds, and otherwise the
 * choose_location prompt. The text is bold in both cases. The edit icon only reports taps through
 * onChooseLocation.
 */
@Composable
fun PurchaseItemChosenLocationView(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
    onChooseLocation: () -> Unit = {}
){
    val text = if(viewModel.selectedOfferLocation.isValid()) {
        viewModel.selectedOfferLocation.fullAddress
    } else{
        stringResource(id = R.string.choose_location)
    }

    Surface(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the text wrap within the width left by the icon button rather than
            // push it off the row.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                ),
            )
            IconButton(
                onClick = {
                    onChooseLocation.invoke()
                },
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                Icon(
                    imageVector = Icons.Rounded.Edit,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The two label texts default to string resources and are handed on to PurchaseItemRedeemLabel.
 * onClickRedeem is passed straight to the button, so it fires only while the button is enabled.
 */
@Composable
fun PurchaseItemRedeemButton(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
    redeemedText: String = stringResource(id = R.string.redeemed),
    redeemText: String = stringResource(id = R.string.redeem),
    onClickRedeem: () -> Unit = {}
){
    // surface background colors
    val backgroundColor =
        LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor

    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
    ) {
        val purchaseItem = viewModel.purchaseItem
        // Both conditions must hold. A redeemable item with no valid chosen location stays
        // disabled, and so does a valid location on an item whose canRedeem is false.
        val enabled = purchaseItem.canRedeem && viewModel.selectedOfferLocation.isValid()

        val strokeColor = if(enabled){
            LocalThemeTemplate.current.genericsTemplate()
                .genericButtonColor
        } else {
            // GreyDarkColor is used only for the outline of the disabled button; the container
            // colour does not change here.
            GreyDarkColor
        }
        // Content colour here is the generic content colour, not the button content colour the
        // listing buttons use. Zero content padding leaves all inner spacing to the label.
        OutlinedButton(
            onClick = onClickRedeem,
            modifier = Modifier,
            enabled = enabled,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = LocalThemeTemplate.current.genericsTemplate()
                    .genericButtonColor,
                contentColor = LocalThemeTemplate.current.genericsTemplate()
                    .genericContentColor
            ),
            border = BorderStroke(
                width = 1.dp,
                color = strokeColor
            ), // outline color if needed
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        ){
            // Here, this is the RowScope of the button content, passed to the function returned by
            // PurchaseItemRedeemLabel.
            PurchaseItemRedeemLabel(
                purchaseItem = purchaseItem,
                redeemedText = redeemedText,
                redeemText = redeemText
            )(this)
        }
    }
}
