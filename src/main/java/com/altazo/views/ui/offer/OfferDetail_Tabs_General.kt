/*
 * Shows an offer's address, phone number and website as rows of text, each followed by a pill
 * button that hands the value to an external activity. The three buttons share one remembered
 * width: each reports its laid-out width, and the largest width becomes the minimum width for all
 * of them. The phone button checks CALL_PHONE when tapped. If the permission is held it places the
 * call at once; otherwise it asks through a launcher whose result callback places the same call.
 */
package com.altazo.views.ui.offer

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.map.CreateMapIntent
import com.altazo.views.utility.telephony.createCallIntent
import com.altazo.views.utility.telephony.makeCall
import com.altazo.views.utility.web.openWebsiteExternally

/**
 * Composable function that renders the "About" tab for an offer detail screen.
 *
 * Displays the offer's address, contact information (phone number and website),
 * and interactive buttons to launch external actions such as opening a map,
 * making a phone call, or visiting the website. Uses Android permissions via
 * `rememberLauncherForActivityResult` to handle phone call access.
 *
 * UI Elements:
 * - Address display with optional secondary address and city, state, country
 * - "Map" button that launches a map intent with the full address
 * - "Phone" button that handles permission prompts and places a call
 * - "Website" button that opens the external browser if a URL is provided
 *
 * @param modifier Optional modifier for customizing layout or styling.
 * @param viewModel The [BaseOfferDetailViewModel] instance managing offer state and actions.
 * @param content The [Offer] object containing address, phone and website data.
 * @param lazyListScope The enclosing lazy list scope.
 */
@Composable
fun OfferDetailTabAbout(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
    lazyListScope: LazyListScope
) {
    // The caller's modifier is applied to this outer column and again to each row below, so
    // anything it sets acts at both levels.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read once during composition and captured by the click lambdas and the permission
        // callback, which start activities with it.
        val context = LocalContext.current
        // Used to turn each button's measured pixel width into dp; for example, 300 px at density
        // 2.0 becomes 150.dp.
        val density = LocalDensity.current
        // Shared minimum width so all action buttons line up at the widest one
        var maxButtonWidth by remember { mutableStateOf(50.dp) }

        // Display Address
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take all width the button and spacer leave free,
            // which pushes each button to the row's end edge.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The first address line and cityStateCountry are always rendered, even when
                // blank; only address2 is skipped when blank.
                Text(content.address)
                if (content.address2.isNotBlank()) {
                    Text(content.address2)
                }
                Text(content.cityStateCountry)
            }
            // Horizontal padding on an empty Spacer counts toward its size, so 10.dp on each side
            // makes a 20.dp gap.
            Spacer(modifier = Modifier.padding(horizontal = 10.dp))

            // After layout, the callback feeds the button's width into maxOf, so maxButtonWidth
            // only grows, starting from 50.dp. A change to that state recomposes every button with
            // the new minimum width. For example, if the map button measures 80.dp and the website
            // button 110.dp, the value becomes 110.dp and the map button widens to match.
            GenericPillButtonWithText(
                modifier = Modifier
                    .defaultMinSize(minWidth = maxButtonWidth)
                    .onGloballyPositioned { coordinates: LayoutCoordinates ->
                        maxButtonWidth = maxOf(maxButtonWidth, with(density) { coordinates.size.width.toDp() })
                    },
                text = stringResource(R.string.button_map),
                borderColor = MaterialTheme.colorScheme.outline,
                strokeSize = 1.dp,
                insideColor = Color.Transparent,
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                textStyle = MaterialTheme.typography.labelLarge,
                onClick = {
                    if (content.fullAddress.isNotBlank()) {
                        // The map button is shown even for a blank fullAddress; tapping it then
                        // does nothing.
                        context.startActivity(CreateMapIntent(content.fullAddress))
                    }
                }
            )
        }
        // Vertical padding of 10.dp on each side makes this Spacer 20.dp tall.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // Display Phone
        if (content.phoneNumber.isNotBlank()) {
            // To handle call permissions
            val callPermissionLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions()
            ) { result: Map<String, Boolean> ->
                val granted = result.values.all { it }
                // Only CALL_PHONE is requested, so all{} is true exactly when that permission was
                // granted; all{} on an empty result map is also true. A denial is only logged and
                // nothing is shown to the user.
                if (!granted) LogCat.e(
                    "OfferDetail",
                    "Call permissions not granted."
                ) else {
                    // Permissions accepted; Retry the action
                    makeCall(
                        context = context,
                        intent = createCallIntent(
                            content.phoneNumber,
                            content.phoneNumberExt
                        )
                    )
                }
            }

            // The row and the permission launcher are created only inside the non-blank phone
            // branch, so an offer with no phone number registers no launcher.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Only the main number is displayed, but the extension is still passed to
                    // createCallIntent for both call paths.
                    Text(content.phoneNumber)
                }
                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                GenericPillButtonWithText(
                    modifier = Modifier
                        .defaultMinSize(minWidth = maxButtonWidth)
                        .onGloballyPositioned { coordinates: LayoutCoordinates ->
                            maxButtonWidth =
                                maxOf(maxButtonWidth, with(density) { coordinates.size.width.toDp() })
                        },
                    text = stringResource(R.string.button_phone),
                    borderColor = MaterialTheme.colorScheme.outline,
                    strokeSize = 1.dp,
                    insideColor = Color.Transparent,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    textStyle = MaterialTheme.typography.labelLarge,
                    onClick = {
                        val requiredPermission = Manifest.permission.CALL_PHONE
                        if (context.let {
                                // A fresh permission check on every tap, because the user can
                                // revoke the permission in system settings between taps.
                                ActivityCompat.checkSelfPermission(
                                    it,
                                    requiredPermission
                                )
                            } == PackageManager.PERMISSION_GRANTED) {
                            // Permission already granted; Perform the action
                            makeCall(
                                context = context,
                                intent = createCallIntent(
                                    content.phoneNumber,
                                    content.phoneNumberExt
                                )

                            )
                        } else {
                            // Permission is not granted
                            callPermissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.CALL_PHONE
                                )
                            )
                        }

                    }
                )
            }
        }
        // This spacer is outside the phone condition. When the phone row is missing, it sits right
        // after the 20.dp spacer above, leaving a 40.dp gap between the address and website rows.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // Display Website
        if (content.website.isNotBlank()) {
            // The website row is omitted when website is blank, so its button does not report a
            // width and the shared width is set by the remaining buttons.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The website string is displayed exactly as stored, and the same string is
                    // passed on unchanged when the button opens it.
                    Text(content.website)
                }
                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                // Unlike the phone button, this button needs no permission; openWebsiteExternally
                // gets the context and the raw URL string directly.
                GenericPillButtonWithText(
                    modifier = Modifier
                        .defaultMinSize(minWidth = maxButtonWidth)
                        .onGloballyPositioned { coordinates: LayoutCoordinates ->
                            maxButtonWidth =
                                maxOf(maxButtonWidth, with(density) { coordinates.size.width.toDp() })
                        },
                    text = stringResource(R.string.button_website),
                    borderColor = MaterialTheme.colorScheme.outline,
                    strokeSize = 1.dp,
                    insideColor = Color.Transparent,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    textStyle = MaterialTheme.typography.labelLarge,
                    onClick = { openWebsiteExternally(context, content.website) }
                )
            }
        }
    }
}
