/*
 * Draws a tappable card for a content item: a cover image with a one-line title strip along its
 * bottom and, depending on the theme and the content type, an overflow button in the top-right
 * corner. The public RetailerLocationCardCell builds a ContentCardCellViewModel that is remembered
 * per content, copies the per-call inputs and theme widths onto it, and hands it to the private
 * content composable as both the card model and the social interaction provider. That composable
 * lays out the bordered surface and stacks the image, the strip and the overflow button. The image
 * and strip helpers read the widths, cover image, type and title from the model, and a tap
 * anywhere inside the card calls the model's navigateToContent.
 */
package com.altazo.views.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The property assignments must run before RetailerLocationCardCellContent is called, because the
 * image and strip composables read cell_width, image_width and the other properties from the same
 * model during that call.
 */
@Composable
fun RetailerLocationCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation
) {
    // Create and remember the ViewModel with content - it will be reused across recompositions
    val model = androidx.compose.runtime.remember(content) { 
        // remember is keyed on content, so a new content rebuilds the model; later repositories
        // are not picked up. Only the properties assigned below follow other new arguments.
        ContentCardCellViewModel(content, contentRepository, activityRepository, stringResourceProvider, contentDisplay)
    }
    
    // Update the background image URL and navigation settings on every recomposition
    model.backgroundImageUrl = backgroundImageUrl
    model.navigationSettings = navigationSettings
    model.displayLocation = displayLocation
    // Set default widths for a content card cell
    model.cell_width = LocalThemeTemplate.current.retailerLocationCardTemplate().cardWidth
    // Both widths come from the same cardWidth, so the title strip laid out with image_width spans
    // exactly the width of the cover image laid out with cell_width.
    model.image_width = LocalThemeTemplate.current.retailerLocationCardTemplate().cardWidth
    
    // Render the card with the view model as its own social interaction provider
    RetailerLocationCardCellContent(
        model = model,
        provider = model,
    )
}


/**
 * The main composable function for rendering a RetailerLocation card with content.
 * 
 * @param model The view model that contains the content data and business logic
 * @param provider The provider for handling social interactions (like, favorite, share, comment)
 * @param showSocialInteractions Whether room for social interactions is kept; when false the card is 45dp shorter
 */
@Composable
private fun <T, U> RetailerLocationCardCellContent(
    model: ICardCellViewModel<T>,
    provider: ISocialInteractionInfoProvider<U>,
    showSocialInteractions: Boolean = true
) where T : ISourceableContent, T : IHasTimestamp,
        U : ILikeable, U : IFavoritable, U : IShareable, U : ICommentable {
        // clickable comes after padding in the chain, so taps that land in the CARD_PADDING margin
        // around the surface do not trigger navigation.
        Surface(
            modifier = Modifier
                .padding(Constants.CARD_PADDING)
                .clickable { model.navigateToContent() },
            shape = LocalThemeTemplate.current.contentCardTemplate().contentCardShape,
            border = BorderStroke(1.dp, LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor),
        ) {
            val density = LocalDensity.current
            // The requested height is the template's cardHeight, minus 45dp when
            // showSocialInteractions is false; for example, a 300dp cardHeight gives 300dp by
            // default and 255dp when it is false.
            val modifier = Modifier.fillMaxSize().height(LocalThemeTemplate.current.retailerLocationCardTemplate().cardHeight - (if (!showSocialInteractions) 45.dp else 0.dp))
            Box(modifier = modifier){
                // Cover image with the identification strip at the bottom
                Box(modifier = Modifier.fillMaxSize()) {
                    // A Box draws its children in order, so the image is painted first and the
                    // strip in the Column below is painted on top of it.
                    RetailerLocationContentImage(modifier = Modifier, model = model)
                    // The column is pinned to the bottom-left and sized to image_width, so the
                    // strip covers the lower edge of the image rather than extending past it.
                    Column(
                        modifier = Modifier
                            .width(model.image_width)
                            .align(Alignment.BottomStart)
                    ) {
                        // The title is passed in from model.title and centred, while the helper
                        // itself defaults to start alignment.
                        RetailerLocationContentIdentification(model =  model, identificationTitle = model.title, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
                    }
                }

                // Overflow button, hidden for events, products, media and retailer locations
                val content = model.content as? Content
                // The button appears only when the theme enables it and either model.content is
                // not a Content, so the cast yields null, or its type is none of the four listed.
                // A Content of type RetailerLocation therefore never shows the button. When the
                // cast succeeds, type must be non-null, because !! throws otherwise.
                if(LocalThemeTemplate.current.contentCardTemplate().showOverflowButton &&
                    (content == null || !content.type!!.isTypeOf(Type.Event, Type.Product, Type.Media, Type.RetailerLocation)))
                {
                    // Declared after the image box, this box is drawn above the image, 10dp in
                    // from the top-right corner.
                    Box(modifier = Modifier.align(Alignment.TopEnd).padding(top = 10.dp, end = 10.dp)) {
                        // The same model serves as both the view model and the content provider,
                        // and sizeIn caps the button at 30 by 20 dp.
                        HeaderOverflowButton(
                            modifier = Modifier.sizeIn(maxWidth = 30.dp, maxHeight = 20.dp),
                            viewModel = model,
                            contentProvider = provider
                        )
                    }
                }


            }
        }
}


@Composable
private fun <T> RetailerLocationContentImage(
    modifier: Modifier = Modifier, 
    model: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    val density = LocalDensity.current

    // The outer box fills the full width, while the image inside it is limited to cell_width and
    // centred.
    Box(modifier = modifier.fillMaxWidth()) {
        // The request is rebuilt on every recomposition from the model's contentCoverImageSafe,
        // and crossfade animates the loaded image in.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(model.contentCoverImageSafe)
            .crossfade(true)
            .build()

        // Crop scales the image to cover the cell_width by full-height area and trims the overflow
        // around the centre. Only CustomList and News types get the zero-state image for a failed
        // load (error) or null data (fallback); for every other type both are null, so nothing is
        // drawn in those cases.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .sizeIn(maxWidth = model.cell_width)
                .width(model.cell_width)
                .align(Alignment.Center)
                .onGloballyPositioned {
                    with(density) { }
                },
            error = if(model.contentsType == Type.CustomList || model.contentsType == Type.News) LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage else null,
            fallback = if(model.contentsType == Type.CustomList || model.contentsType == Type.News) LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage else null,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center
        )
    }
}

/**
 * Renders the themed strip only when the model's shouldShowContentIdentification is true;
 * otherwise it emits nothing, and the image shows without a strip.
 */
@Composable
private fun <T> RetailerLocationContentIdentification(
    model: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign : TextAlign = TextAlign.Start
) where T : ISourceableContent, T : IHasTimestamp {
    if(model.shouldShowContentIdentification) {
        // Area and content colours come from the retailer location template, so the text colour
        // follows contentColor unless the text style overrides it.
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = LocalThemeTemplate.current.retailerLocationCardTemplate().cardContentIdentificationAreaColor,
            contentColor = LocalThemeTemplate.current.retailerLocationCardTemplate().cardContentIdentificationContentColor,
        ) {
            // softWrap is false and maxLines is 1, so a title longer than the strip is cut with an
            // ellipsis instead of growing the strip taller.
            Text(
                text = identificationTitle,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = LocalThemeTemplate.current.retailerLocationCardTemplate().cardContentIdentificationTextStyle
            )
        }
    }
}
