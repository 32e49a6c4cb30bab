/*
 * Builds the shopping cart screen in Compose around a single cart view model. ShoppingCartView
 * gets that view model through Hilt, hands it the navigation settings, handles back presses, shows
 * dialogs and progress, fills the app bar and then draws ShoppingCartUI. ShoppingCartUI connects
 * the paging data to the view model and lets ShoppingCartListContent fill a pull-to-refresh
 * LazyColumn. The other composables are the rows that content uses: promo code entry, subtotal and
 * total, item rows with quantity buttons and prices, and the payment method rows and purchase
 * button. All screen state, such as the promo code, error text, purchase flags and chosen payment,
 * is read from the view model on recomposition, and every user action calls back into it.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonSecondaryTheme3
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.grayBorder
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.IncrementDecrementButtons
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodManagementParameters

val GreyContainerColor = Color(0xFFE7EAF1)
val GreyDarkColor = Color(0xFF9B9B9B)
val BlueUseColor = Color(0xFF7FAFF3)
val GreenPurchaseColor = Color(0xFF7CC35D)
/**
 * Minimum widths for the quantity block and the price column in each item row, so these columns
 * keep at least this width when counts or prices are short.
 */
val QuantityMinWidth = 125.dp
val PriceMinWidth = 75.dp

/**
 * Entry point of the screen. The view model must hold the navigation settings before the back
 * handler, the dialogs or the payment rows read them, so they are assigned first.
 */
@Composable
fun ShoppingCartView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer
) {
    val viewModel = hiltViewModel<ShoppingCartViewModel>()
    // Assigned again on every recomposition, so the view model always holds the settings most
    // recently passed in.
    viewModel.navigationSettings = navigationSettings

    BackHandler {
        // When bottomSheetBack is set it handles the press; invoke returns Unit, which is not
        // null, so onBack runs only when bottomSheetBack is null.
        viewModel.navigationSettings.bottomSheetBack?.invoke() ?: viewModel.navigationSettings.onBack.invoke()
    }

    HandleDialogs(
        viewModel
    )
    AssignAppBar(viewModel, appBarComposer)
    Surface(color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        ShoppingCartUI(viewModel)
    }
}

/**
 * Mirrors the view model's flags into platform dialogs on each recomposition; the dialogs' confirm
 * actions clear the flags that raised them.
 */
@Composable
private fun HandleDialogs(viewModel: BaseShoppingCartViewModel) {
    val context = LocalContext.current

    // Success takes precedence, so at most one alert is requested per pass; confirming it calls
    // clearAndCloseCart, while confirming an error calls resetErrorStatus.
    if (viewModel.successfulPurchase) {
        Utility.showBasicAlertDialog(
            mainActivity = context,
            titleText = stringResource(R.string.success),
            msgText = stringResource(R.string.purchase_transaction_successful),
            dismissText = null,
            onConfirm = { viewModel.clearAndCloseCart() },
        )
    } else if (viewModel.errorMsg != "") {
        Utility.showBasicAlertDialog(
            mainActivity = context,
            titleText = stringResource(R.string.error),
            msgText = viewModel.errorMsg,
            dismissText = null,
            onConfirm = { viewModel.resetErrorStatus() },
        )
    }

    // One progress indicator covers both operations; when both flags are true the purchasing label
    // wins, and once both are false the indicator is hidden.
    if (viewModel.isPurchasing || viewModel.isApplyingPromoCode)  {
        Utility.showIndeterminateProgress(context, if(viewModel.isPurchasing) stringResource(R.string.purchasing) else stringResource(R.string.applying_promo_code))
    } else {
        Utility.hideIndeterminateProgress(context)
    }
}


/**
 * Installs the app bar content as lambdas on the shared composer. The back action and the payment
 * methods action come from AssignAppBarBackAction and AssignAppBarPaymentMethods.
 */
@Composable
private fun AssignAppBar(viewModel: BaseShoppingCartViewModel, appBarComposer: AppBarComposer) {
    appBarComposer.leftActions = {
        backNavigationIcon(
            AssignAppBarBackAction(viewModel)
        )
    }

    appBarComposer.title = {
        Text("Cart")
    }

    appBarComposer.rightActions = {
        TopAppBarIconButton3(
            iconRes = R.drawable.icn_payment_more_menu,
            onClick = AssignAppBarPaymentMethods(viewModel),
        )
    }
}

/**
 * Binds the view model's paging sources and scroll state to the composition, then hosts the cart
 * list inside a pull-to-refresh container.
 */
@Composable
fun ShoppingCartUI(viewModel: BaseShoppingCartViewModel) {
    // A list state is remembered only when the view model has none, so a state already stored
    // there is reused rather than replaced.
    if (!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()

    if(viewModel.shoppingCartItemPager.itemPagerInitialized) {
        // Paging items are collected only after the pager exists. The remember key is the pager
        // object, so the flow is read from the view model again only when a new pager is created,
        // and the collected items are stored back on the view model for the list rows.
        viewModel.shoppingCartList.lazyPagingItems = remember(viewModel.shoppingCartItemPager.itemPager) { viewModel.shoppingCart }.collectAsLazyPagingItems()
    }

    if(viewModel.paymentMethodsItemPager.itemPagerInitialized) {
        // Same pattern as the cart items, for the saved payment methods that PaymentMethodRows
        // reads by index.
        viewModel.paymentMethodsList.lazyPagingItems = remember(viewModel.paymentMethodsItemPager.itemPager) { viewModel.paymentMethods }.collectAsLazyPagingItems()
    }

    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState,
        ) {

            // The rows come from ShoppingCartListContent, which is applied to this LazyColumn's
            // scope.
            ShoppingCartListContent(viewModel).invoke(this)

        }
    }
}

/**
 * Promo code entry row: a text field bound to the view model's promoCode next to an Apply button.
 */
@Composable
internal fun PromoCodeSection(modifier: Modifier = Modifier, viewModel: BaseShoppingCartViewModel) {
    Surface(modifier = modifier, color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {

        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes all width left over by the button. Edits go through PromoCodeSectionOnChange,
            // and every text color switches to red while promoCodeError is set.
            AutoFocusTextField3(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                value = viewModel.promoCode,
                onValueChange = PromoCodeSectionOnChange(viewModel),
                label = {
                    Text(
                        text = stringResource(R.string.purchase_label_promo_code),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                },
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = GreyDarkColor),
                isError = viewModel.promoCodeError,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = if (!viewModel.promoCodeError) GreyDarkColor else Color.Red,
                    unfocusedTextColor = if (!viewModel.promoCodeError) GreyDarkColor else Color.Red,
                    disabledTextColor = if (!viewModel.promoCodeError) GreyDarkColor else Color.Red,
                    errorTextColor = if (!viewModel.promoCodeError) GreyDarkColor else Color.Red,
                    // Remove textfield background color
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = commonBlue,
                    errorCursorColor = Color.Red,
                    focusedIndicatorColor = grayBorder,
                    unfocusedIndicatorColor = grayBorder,
                    errorIndicatorColor = Color.Red,
                    focusedLabelColor = GreyDarkColor,
                    unfocusedLabelColor = GreyDarkColor,
                    errorLabelColor = Color.Red
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                maxLines = 1
            )

            // Disabled only when both the typed code and the last attempted code are blank. For
            // example, a cleared field after an attempted code keeps the button enabled, so the
            // applied code can be re-sent or removed. The border repeats the same test to dim
            // itself when disabled.
            OutlinedButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp),
                onClick = PromoCodeSectionApply(viewModel),
                enabled = !(viewModel.promoCode.isBlank() && viewModel.attemptedPromoCode.isBlank()),
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(containerColor = LocalThemeTemplate.current.genericsTemplate().genericButtonColor, contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor),
                border = BorderStroke(1.5.dp, if(!(viewModel.promoCode.isBlank() && viewModel.attemptedPromoCode.isBlank())) LocalThemeTemplate.current.genericsTemplate().genericButtonColor else MaterialTheme.colorScheme.outlineVariant)
            ) {
                Text(
                    text = stringResource(R.string.purchase_action_apply).uppercase(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 3.dp, vertical = 2.dp)
                )
            }
        }
    }
}


/**
 * Label and amount row used for the subtotal and, through TotalHeader, for the total. The amount
 * goes through TotalItemsPrice with no discount and the default quantity of 1, so it is shown as
 * given.
 */
@Composable
internal fun SubtotalSection(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.subtotal) + ":",
    subtotal: Double,
    subtotalTickets: Long?,
    ticketPriceType: String = ""
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // The weighted label fills the remaining width, which pushes the amount to the row's end.
        LargeText(
            modifier = Modifier
                .weight(1f),
            text = text,
        )

        TotalItemsPrice(
            modifier = Modifier.align(Alignment.CenterVertically),
            discountPrice = null,
            price = subtotal,
            ticketPrice = subtotalTickets,
            ticketPriceType = ticketPriceType
        )
    }
}

@Composable
private fun LargeText(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
internal fun SectionDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        thickness = 1.dp,
        color = grayDivider
    )
}

/**
 * One cart line: title, quantity buttons with the current count, and line prices.
 * onQuantityChanged is passed unchanged to IncrementDecrementButtons.
 */
@Composable
fun ShoppingCartItemRow(
    modifier: Modifier = Modifier,
    item: Offer,
    onQuantityChanged: (Int, Int) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {

        // Only the title carries a weight, so it takes whatever width the quantity block and the
        // price column leave.
        Text(
            text = item.title,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .weight(2.5f)
                .align(Alignment.CenterVertically)
        )

        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = QuantityMinWidth)
                .padding(end = 2.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Wrapping the buttons in this theme means the MaterialTheme colors and shapes read
            // inside it come from that theme, not from the screen's theme.
            AppCommonSecondaryTheme3 {
                IncrementDecrementButtons(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .height(40.dp),
                    counter = item.quantity,
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    onCountChanged = onQuantityChanged
                )
            }

            // A spacer sized only by padding: 2 dp on each side gives a 4 dp gap.
            Spacer(modifier = Modifier.padding(horizontal = 2.dp))

            Text(
                text = item.quantity.value.toInt().toString(),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .align(Alignment.CenterVertically)
            )
        }

        //Price Column
        TotalItemsPrice(
            modifier = Modifier
                .defaultMinSize(minWidth = PriceMinWidth)
                .align(Alignment.CenterVertically),
            discountPrice = item.discountPrice,
            price = item.price,
            ticketPrice = item.ticketPrice,
            ticketPriceType = item.ticketPriceType,
            quantity = item.quantity.value.toInt()
        )
    }
}

/**
 * Prices scaled by quantity, right-aligned in a column. The shown price prefers discountPrice over
 * price. For example, price 10.0, discount 8.0 and quantity 3 show 24 with 30 struck through
 * beneath it. If only one of the two prices is given, it is shown alone without a strike-through,
 * and if neither is given no money line appears.
 */
@Composable
fun TotalItemsPrice(
    modifier: Modifier = Modifier,
    discountPrice: Double? = null,
    price: Double? = null,
    ticketPrice: Long? = null,
    ticketPriceType: String = "",
    quantity: Int = 1
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        //Price
        val itemPrice = discountPrice ?: price
        itemPrice?.let {
            Text(
                text = stringResource(
                    R.string.formatOfferPurchasePrice,
                    stringResource(R.string.currencySymbol),
                    quantity * it
                ),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        // Struck-through list price when a discount differs from it
        val isDiscounted = discountPrice != null && price != null && discountPrice != price
        // When the discount equals the list price, for example 10.0 and 10.0, isDiscounted is
        // false, so no struck-through line is drawn.
        if (isDiscounted) price?.let {
            Text(
                text = stringResource(
                    R.string.formatOfferPurchasePrice,
                    stringResource(R.string.currencySymbol),
                    quantity * it
                ),
                modifier = Modifier,
                fontSize = 12.sp,
                style = MaterialTheme.typography.titleSmall.copy(textDecoration = TextDecoration.LineThrough),
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        //Ticket Price
        if(ticketPrice != null && ticketPrice > 0) {
            // A ticket line appears only for a positive ticket price, and it is multiplied by
            // quantity too: 5 tickets times 3 gives 15. A blank type name falls back to the
            // default ticket type string.
            val ticketTypeName = if(ticketPriceType.isBlank()) stringResource(R.string.ticket_price_type_default) else ticketPriceType

            Text(
                text = stringResource(
                    R.string.formatOfferTicketRedeemPrice,
                    quantity * ticketPrice,
                    ticketTypeName
                ),
                modifier = Modifier,
                style = MaterialTheme.typography.titleSmall,
                fontSize = 12.sp,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
    }
}

/**
 * Generic payment row. Tapping anywhere in the row calls onClick, and a trailing button is added
 * only when buttonText is not blank. Both callbacks default to doing nothing.
 */
@Composable
private fun PaymentSectionItem(
    modifier: Modifier = Modifier,
    value: String,
    isSelected: Boolean = false,
    buttonText: String = "",
    onClickButton: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            text = value,
            style = MaterialTheme.typography.bodySmall
        )

        if (buttonText.isNotBlank()) {
            // A selected row gets a button filled with the primary color; otherwise the button
            // takes the surface color.
            val backgroundColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface
            val textColor = if (isSelected) MaterialTheme.colorScheme.onSurface else LocalThemeTemplate.current.genericsTemplate().genericContentColor

            // The transparent border leaves only the fill to show whether the row is selected.
            OutlinedButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                onClick = { onClickButton() },
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor, contentColor = textColor),
                border = BorderStroke(1.5.dp, Color.Transparent)
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 3.dp, vertical = 2.dp),
                    text = buttonText,
                )
            }
        }
    }
}

/**
 * Purchase button whose look and click handling both follow enabled. When disabled, the border
 * switches to outlineVariant, and OutlinedButton ignores clicks.
 */
@Composable
private fun PurchaseButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit = {}) {
    val containerColor = if(enabled) MaterialTheme.colorScheme.primary else LocalContentColor.current
    val contentColor = if(enabled) LocalContentColor.current else LocalThemeTemplate.current.genericsTemplate().genericContentColor

    OutlinedButton(
        modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        onClick = onClick,
        enabled = enabled,
        shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = contentColor),
        border = BorderStroke(1.5.dp, if(!enabled) MaterialTheme.colorScheme.outlineVariant else containerColor),
    ) {
        Text(
            text = stringResource(R.string.purchase_action_purchase),
        )
    }
}

/**
 * Declared on RowScope so the title can center itself vertically within the row that hosts it.
 */
@Composable
internal fun RowScope.ColumnTitle(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier.align(Alignment.CenterVertically),
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Space between the cart's item list and its totals, and before the payment footer.
 */
val cartSectionSpacing = 16.dp

/**
 * No ticket type is passed, so any ticket total appears under the default ticket type name.
 */
@Composable
fun TotalHeader(viewModel: BaseShoppingCartViewModel) {
    // The total is the server preview's final price when a promo code applied, else the subtotal.
    SubtotalSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 13.dp, vertical = 10.dp),
        text = stringResource(R.string.total) + ":",
        subtotal = viewModel.totalValue,
        subtotalTickets = viewModel.totalTicketsValue
    )
}

@Composable
fun PaymentMethodHeader() {
    // Full-width title above the payment method rows.
    SectionTitle(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.payment_method)
    )
}

/**
 * One row per saved card; choosing a card pays with it, and choosing it again clears the choice.
 */
fun PaymentMethodRows(viewModel: BaseShoppingCartViewModel): @Composable LazyItemScope.(Int) -> Unit = { index ->
    viewModel.paymentMethodsList.lazyPagingItems[index]?.let { paymentMethod ->
        // The default card is chosen for the user once, the first time it is shown.
        LaunchedEffect(paymentMethod.id) {
            // LaunchedEffect is keyed by the method id, so it runs again only when this index
            // shows a different method. The view model flag keeps the default card from being
            // chosen again after the user changes the choice or the rows are recomposed.
            if (paymentMethod.isDefault && !viewModel.hasSetDefaultCreditCardOnce) {
                viewModel.hasSetDefaultCreditCardOnce = true
                viewModel.setUseCreditCard(paymentMethod)
            }
        }
        // A row counts as selected only while card payment is on and its id matches the chosen
        // card id. The button and the row tap both call setUseCreditCard, and animateItemPlacement
        // animates the row when its position in the list changes.
        PaymentSectionItem(
            modifier = Modifier.animateItemPlacement(),
            value = stringResource(R.string.card_ending_in_number_format, paymentMethod.creditCardNumber),
            isSelected = viewModel.paymentUseCreditCard && viewModel.paymentUseCreditCardId == paymentMethod.id,
            buttonText = stringResource(R.string.select),
            onClickButton = { viewModel.setUseCreditCard(paymentMethod) },
            onClick = { viewModel.setUseCreditCard(paymentMethod) }
        )
    }
}

/**
 * Shown when no cards are on file. Only the Add card button opens payment method management; the
 * row itself uses the default no-op onClick.
 */
@Composable
fun PaymentMethodEmptyState(viewModel: BaseShoppingCartViewModel) {
    PaymentSectionItem(
        value = stringResource(R.string.no_card_on_file),
        buttonText = stringResource(R.string.add_card),
        onClickButton = { viewModel.navigationSettings.toPaymentMethodManagement(DefaultPaymentMethodManagementParameters()) }
    )
}

@Composable
fun LazyItemScope.LoadingPaymentMethod() {
    // Passes this item scope on to the shared loading row.
    LoadingPaymentMethodLambda.loadingRow(this)
}

/**
 * With buttonText left blank, the row shows no button and the whole row becomes the tap target.
 */
@Composable
fun PaymentMethodFooter(viewModel: BaseShoppingCartViewModel) {
    // Parameters with no id open the management screen for a new card.
    PaymentSectionItem(
        value = stringResource(R.string.add_card),
        onClick = { viewModel.navigationSettings.toPaymentMethodManagement(DefaultPaymentMethodManagementParameters()) }
    )
}

/**
 * Paying with tickets, then the purchase button, which is enabled only once a usable payment is
 * chosen.
 */
@Composable
fun PaymentMethodSection(viewModel: BaseShoppingCartViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionDivider(modifier = Modifier.padding(horizontal = 10.dp))
        // Without enough tickets the button leads to the ticket list instead.
        val enoughTickets = viewModel.hasEnoughTickets()
        // The balance text joins the label, ": " and the raw ticketBalance value. enoughTickets is
        // read once per composition, and the button's lambda uses that captured value.
        PaymentSectionItem(
            value = stringResource(R.string.ticket_balance) + ": " + viewModel.ticketBalance,
            isSelected = viewModel.paymentUseTicket,
            buttonText = if (enoughTickets) stringResource(R.string.select) else stringResource(R.string.purchase_tickets),
            onClickButton = {
                if (enoughTickets) viewModel.setUseTickets()
                else viewModel.navigationSettings.toTicketList()
            }
        )
        // Enabled only while canPurchase returns true. After a tap, HandleDialogs shows progress
        // and the result from the isPurchasing and successfulPurchase flags it reads on the same
        // view model.
        PurchaseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            enabled = viewModel.canPurchase(),
            onClick = { viewModel.purchase() }
        )
    }
}
