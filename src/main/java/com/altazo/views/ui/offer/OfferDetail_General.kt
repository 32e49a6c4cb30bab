/*
 * Composables for parts of an offer detail screen: the title and description, the date, time and
 * location, a right-aligned price block, and a quantity stepper with an add-to-cart button. Each
 * takes the same modifier, view model and Offer and draws from the Offer's fields.
 * AddToCartWithStepper keeps the chosen quantity in local remembered state. It copies that
 * quantity into the offer only when the button is tapped, just before handing the offer to the
 * view model.
 */
package com.altazo.views.ui.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.AppCommonSecondaryTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.IncrementDecrementButtons

/**
 * Title and description of an offer
 *
 * @param modifier  [Modifier]
 * @param viewModel [BaseOfferDetailViewModel]
 * @param content   [Offer] to be displayed
 */
@Composable
fun OfferDetailGenericInfo(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = content.title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 28.sp
            )
            // A description that is empty or only whitespace is skipped, so the title then stands
            // alone in the column.
            if (content.description.isNotBlank()) {
                Text(
                    text = content.description,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

/**
 * Stacks three single-line texts for the date range, time range and location, each cut to one
 * line.
 */
@Composable
fun OfferDateAndLocation(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null date range from the offer becomes an empty string, so the Text is still composed
        // rather than removed.
        Text(
            text = content.generateOfferDateRange() ?: "",
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
        Text(
            text = content.generateOfferTimeRange() ?: "",
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = content.locationDescription,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun OfferPrice(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        // The discounted price wins whenever it is non-null. With discountPrice 8 and price 10, 8
        // is the headline and 10 appears struck through below. With no discount, 10 is the
        // headline. When both are null, no headline is drawn. A discountPrice of 0 is still
        // non-null, so it becomes the headline while the struck-through line is skipped.
        val price = content.discountPrice ?: content.price
        price?.let {
            // The format resource receives the currency symbol first and the amount second as its
            // arguments.
            Text(
                text = stringResource(
                    id = R.string.formatOfferPurchasePrice
                    , stringResource(id = R.string.currencySymbol)
                    , price
                ),
                modifier = Modifier
                ,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // Vertical padding on an empty Spacer adds to both top and bottom, giving a 16 dp gap.
        Spacer(modifier = Modifier.padding(vertical = 8.dp))

        // The original price is shown struck through only when a discount applies
        if (content.discountPrice != null && content.discountPrice!! > 0) {
            // Even when a discount applies, a null original price draws nothing here.
            content.price?.let {
                Text(
                    text = stringResource(
                        id = R.string.formatOfferPurchasePrice
                        , stringResource(id = R.string.currencySymbol)
                        , it
                    ),
                    modifier = Modifier,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(
                        textDecoration = TextDecoration.LineThrough
                    )
                )
            }
        }
        Spacer(modifier = Modifier.padding(vertical = 12.dp))
        // Null ticketPrice stays null and is turned into an empty string below. A value of 0 or
        // less gives an empty string. For example, ticketPrice 3 with a null ticketPriceType is
        // formatted with 3 and the default type string.
        val ticketPrice = content.ticketPrice?.let {
            if (it > 0) {
                (stringResource(
                    id = R.string.formatOfferTicketRedeemPrice,
                    it,
                    content.ticketPriceType ?: stringResource(id = R.string.ticket_price_type_default)
                ))
            } else {
                ""
            }
        }
        // This row is composed even when the text is empty, so the column keeps the same set of
        // children.
        Text(
            text = ticketPrice ?: "",
            modifier = Modifier,
            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}
@Composable
fun AddToCartWithStepper(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One state object is shared by the stepper, the label and the click handler, so all three
        // see one value. It starts at 0 and is kept across recompositions through remember, but
        // not across leaving the composition.
        val counter = remember { mutableStateOf(0) }
        // The stepper and its label are drawn inside this theme wrapper, which the add-to-cart
        // button sits outside of.
        AppCommonSecondaryTheme3 {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                IncrementDecrementButtons(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .height(40.dp),
                    counter = counter,
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
                )

                // Horizontal padding on the Spacer adds to both sides, leaving a 30 dp gap before
                // the count.
                Spacer(modifier = Modifier.padding(horizontal = 15.dp))

                // Reading counter.value during composition makes this label recompose whenever the
                // value changes.
                Text(
                    text = "${counter.value}",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // Inside the Row, a weight of 1 takes up the leftover width, pushing the button to the far
        // end.
        Spacer(modifier = Modifier.weight(1f))
        // The click handler writes the counter into the offer's quantity before calling
        // addToShoppingCart, so the view model receives the chosen count. If the stepper was never
        // touched, the quantity passed is 0.
        GenericPillButtonWithText(
            text = stringResource(id = R.string.add_to_cart),
            maxLines = 1,
            onClick = {
                content.quantity.value = counter.value
                viewModel.addToShoppingCart(content)
            },
            insideColor = LocalThemeTemplate.current.genericsTemplate().genericButtonColor,
            borderColor = LocalThemeTemplate.current.genericsTemplate().genericButtonColor,
            contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            fillMaxWidth = false,
            contentPadding = PaddingValues(horizontal = 20.dp),
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            textStyle = MaterialTheme.typography.labelLarge
        )
    }
}
