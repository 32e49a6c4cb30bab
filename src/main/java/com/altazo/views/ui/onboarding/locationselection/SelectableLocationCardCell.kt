/*
 * Draws a tappable card for one retailer location, with a cover image above a details panel
 * showing the title, description and distance in miles. SelectableLocationCardCell keeps a view
 * model remembered per location, copies the current selection flag into it on each recomposition,
 * and passes it to SelectableLocationCardCellContent, which along with the details and image
 * helpers reads only from that view model and its content. Tapping the card calls the view model's
 * onClick with its location, and a selected card gets a 2dp primary-colour outline.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

val CARD_SIZE = 170.dp
/**
 * Fixed height of the cover image; its width fills the card, and ContentScale.Fit scales the image
 * to fit inside this box without cropping.
 */
val IMAGE_SIZE = 95.dp

@Composable
fun SelectableLocationCardCell(
    modifier: Modifier = Modifier,
    content: RetailerLocation,
    isSelected: Boolean,
    selectedLocation: RetailerLocation?,
    onClick: (RetailerLocation) -> Unit
) {
    // remember is keyed on content, so a new location rebuilds this view model; a later onClick
    // is not picked up here.
    val viewModel = remember(content) {
        SelectableLocationCardViewModel(
            content = content,
            onClick = onClick
        )
    }
    // Written on every recomposition because the remembered view model outlives this call, so with
    // the same content it would otherwise keep the flag it was created with.
    viewModel.isSelected = isSelected
    SelectableLocationCardCellContent(
        modifier = modifier,
        viewModel = viewModel,
    )
}

@Composable
fun SelectableLocationCardCellContent(modifier: Modifier, viewModel: SelectableLocationCardViewModel) {
    // The caller's modifier is applied first, then selectable makes the whole card the tap target
    // and reports its selected state to accessibility services; the click passes the location
    // stored in the view model.
    val selectableModifier = modifier.then(Modifier.selectable(
        selected = viewModel.isSelected,
        onClick = {viewModel.onClick.invoke(viewModel.content)}
    ))
    val themeTemplate = LocalThemeTemplate.current
    val cardShape = themeTemplate.genericsTemplate().genericCardShape
    // Unselected cards get no outline, and the Surface then draws only its shape.
    val border = if (viewModel.isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
    Surface(
        modifier = selectableModifier,
        shape = cardShape,
        border = border
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            CoverImage(modifier = Modifier, viewModel = viewModel)

            Column(modifier = Modifier.fillMaxWidth()) {
                SelectableLocationDetails(
                    viewModel = viewModel,
                    content = viewModel.content,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

    }
}

@Composable
fun SelectableLocationDetails(
    viewModel: SelectableLocationCardViewModel,
    content: RetailerLocation,
    modifier: Modifier
) {
    // The surfaceVariant background sets the details panel apart from the image area above it.
    Surface(
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {

        Column(modifier = modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 10.dp)) {
            Spacer(modifier = Modifier.height(10.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
            ) {
                // weight(1F) gives the title whatever row width the spacer and Crossfade leave, so
                // a long title wraps instead of pushing them off the row.
                Text(
                    text = content.title,
                    modifier = Modifier.weight(1F),
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(
                    modifier = Modifier
                        .padding(
                            horizontal = 10.dp,
                        )

                )
                Crossfade(targetState = viewModel.isSelected) {

                }
            }
            Text(text = content.locationDescription, fontSize = 9.sp, style = MaterialTheme.typography.bodyMedium)
            // The distance is shown in its plain string form with " mi" appended, for example 2.5
            // becomes "2.5 mi", with no rounding here.
            Text(text = "${content.distance} mi", fontSize = 9.sp, style = MaterialTheme.typography.bodyMedium)

            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}

@Composable
private fun CoverImage(
    modifier: Modifier = Modifier,
    viewModel: SelectableLocationCardViewModel
) {
    Box(contentAlignment = Alignment.TopCenter,
        modifier = modifier
    ) {
        val context = LocalContext.current
        // Size.ORIGINAL asks Coil for the image at its full pixel size rather than the 95dp box,
        // crossfade fades it in once loaded, and a null contentDescription marks it as decorative.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(viewModel.content.primaryImageUrl )
                .size(Size.ORIGINAL)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .height(IMAGE_SIZE)
                .fillMaxWidth(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Fit
        )
    }
}
