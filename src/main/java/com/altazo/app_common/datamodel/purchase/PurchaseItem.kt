/*
 * Wraps one purchased offer transaction, kept as a JSON string, and exposes its prices, dates,
 * redemption state and reservation data as computed properties. The JSON in originalItem is parsed
 * into an OfferTransactionResponse on access and cached, and any parse failure falls back to an
 * empty response. The type is derived once at construction, and type and isSelected are Compose
 * state, so UI reading them recomposes when they change. The from functions here and in
 * PurchaseItemEntity copy the same four fields between this model and its Room row.
 */
package com.altazo.app_common.datamodel.purchase

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.IOfferDates
import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OfferTransactionResponse

class PurchaseItem(
    override var purchaseItemId: Long = -1,
    override val originalItem: String = "{}",
    // Stored value may be larger than 1 if user purchased multiple quantities
    override val quantity: Int = 1,
    override val purchaseOrderId: Long = -1,
) : IBasePurchaseItem, IOfferDates, IReservable, ITimeSlot {
    /**
     * Serializes the response back to JSON with the SDK's Gson and uses its transactionId as
     * purchaseItemId, so every property still reads through the parsed originalItem.
     */
    constructor(
        it: OfferTransactionResponse,
        quantity: Int = 1,
        purchaseOrderId: Long = -1,
    ) : this(
        it.transactionId,
        Altazo.getInstance().gson.toJson(it),
        quantity,
        purchaseOrderId
    )

    var type: PurchaseItemType by mutableStateOf(PurchaseItemType.UNKNOWN)
    override var isSelected: Boolean by mutableStateOf(false)

    init {
        // Computed only here; originalItem is immutable, so the type only changes if a caller
        // assigns it.
        type = deriveType(this)
    }

    val redemptionCode: String
        get() = transaction.redemptionCode

    /**
     * Statuses 0 and 1 both count as redeemable and 2 as redeemed; any other value makes both
     * canRedeem and isRedeemed false.
     */
    val canRedeem: Boolean
        get() = transaction.redemptionStatus == 0
                || transaction.redemptionStatus == 1

    val isRedeemed: Boolean
        get() = transaction.redemptionStatus == 2

    // Need to multiply by quantity, since each OfferTransaction is for a single offer.
    // Users may have purchased multiple in a single order.
    val amount: Double
        get() = when (currencyType) {
            // Example: ticketPrice 50.0 with quantity 3 gives 150.0; every other currency,
            // including NULL, uses discountPrice instead.
            CurrencyType.TICKETS -> transaction.ticketPrice * quantity
            else -> transaction.discountPrice * quantity
        }

    val fullPrice: Double
        get() = transaction.fullPrice

    val credits: Double
        get() = transaction.purchaseAmount ?: 0.0

    val updatedDate: Long
        get() = transaction.transactionUpdated ?: 0

    val createdDate: Long
        get() = transaction.transactionCreated ?: 0

    val description: String
        get() = transaction.details ?: ""

    val customerId: Long
        get() = transaction.billableEntityId ?: -1

    val imageUrl: String
        get() = transaction.image ?: ""

    val title: String
        get() = transaction.offerName

    /**
     * Example: title "Yoga" with quantity 2 gives "Yoga (x2)"; quantity 1 or less gives the bare
     * offer name.
     */
    val titleWithQuantity: String
        get() = if (quantity > 1) "$title (x$quantity)" else transaction.offerName

    val itemId: Long
        get() = transaction.offerId

    val currencyType: CurrencyType
        get() = CurrencyType.valueOfOrNull(transaction.payment.currencyType) ?: CurrencyType.NULL

    val isValid: Boolean
        get() = transaction.isValid

    override val startDate: Long
        get() = transaction.startDate ?: 0

    override val endDate: Long
        get() = transaction.endDate ?: 0

    override val reservableId: Long
        get() = itemId

    override val reservableType: ClassNameApiMap
        get() = ClassNameApiMap.OFFER

    override val linkedAudienceId: Long
        get() = reservableMetaData.linkedAudienceId

    override val isReservable: Boolean
        get() = transaction.specialOfferType == SpecialOfferType.RESERVABLE

    private var _reservableMetaData: ReservableMetaData? = null

    override val reservableMetaData: ReservableMetaData
        get() {
            // Only valid reservable transactions parse metaData, and they parse it again on every
            // read; other items return a new default instance each time.
            if (transaction.isValid && isReservable) {
                try {
                    _reservableMetaData = Altazo.getInstance().gson.fromJson(transaction.metaData, ReservableMetaData::class.java)
                }
                catch (ex: Throwable) {
                    _reservableMetaData = ReservableMetaData()
                }
            }

            return _reservableMetaData ?: ReservableMetaData()
        }

    override val timeSlotId: Long
        get() = itemId

    override val startTime: Long
        get() = startDate!!

    override val endTime: Long
        get() = endDate!!

    override val timeZone: String
        get() = "UTC"

    override val dayOfWeek: Int
        get() = 0

    /**
     * Example pattern output: "Mar 5, 2024"; a missing date formats timestamp 0.
     */
    fun timeCreated(): String = TimeHelp.formatTime(createdDate, "MMM d, yyyy")
    fun timeUpdated(): String = TimeHelp.formatTime(updatedDate, "MMM d, yyyy")

    val transactionMetadata: String?
        get() = transaction.metaData

    val startDate_2: Long
        get() = startDate!!

    val endDate_2: Long
        get() = endDate!!

    /**
     * Ticket amounts are shown with a leading minus using the shared whole-number format, other
     * currencies through the price string resource; _amount defaults to amount but lets callers
     * format another value such as fullPrice.
     */
    fun formattedAmount(context: Context, _amount: Double = amount) = when(currencyType) {
        CurrencyType.TICKETS -> "-${PurchaseOrder.wholeNumberFormat.format(_amount)}"
        else -> context.getString(
            R.string.formatOfferPurchasePrice,
            context.getString(R.string.currencySymbol),
            _amount
        )
    }

    /**
     * Initializers and init blocks run in declaration order, so the value cached while init calls
     * deriveType is reset to null here, and the first access after construction parses
     * originalItem again.
     */
    private var _transaction: OfferTransactionResponse? = null

    protected val transaction: OfferTransactionResponse
        get() {
            if (_transaction == null) {
                _transaction = try {
                    Altazo.getInstance().gson.fromJson(
                        originalItem,
                        OfferTransactionResponse::class.java
                    )
                } catch (ex: Throwable) {
                    OfferTransactionResponse()
                }
            }

            return _transaction ?: OfferTransactionResponse()
        }

    companion object {
        fun from(purchaseItem: PurchaseItemEntity) : PurchaseItem {
            return PurchaseItem(
                purchaseItemId = purchaseItem.purchaseItemId,
                originalItem = purchaseItem.originalItem,
                quantity = purchaseItem.quantity,
                purchaseOrderId = purchaseItem.purchaseOrderId,
            )
        }

        /**
         * Branch order matters: invalid transactions and reservables are decided first, and the
         * subscription branch takes any item whose lastStatusCheckDate is null or nonzero. Only an
         * item with exactly 0 can reach the event check, e.g. an EVENT with REGULAR_OFFER and
         * check date 0 becomes EXTERNAL_RESERVATION, while the same item with check date 5 becomes
         * SUBSCRIPTION.
         */
        fun deriveType(item: PurchaseItem) : PurchaseItemType {
            return when {
                // Invalid
                !item.transaction.isValid -> PurchaseItemType.UNKNOWN
                // Reservations
                item.transaction.specialOfferType == SpecialOfferType.RESERVABLE -> PurchaseItemType.RESERVATION
                // Subscriptions
                item.transaction.recurringBillingStatus.lastStatusCheckDate == null
                        || item.transaction.recurringBillingStatus.lastStatusCheckDate != 0L
                        -> PurchaseItemType.SUBSCRIPTION
                // External reservations
                item.transaction.offerType == OfferType.EVENT && item.transaction.specialOfferType == SpecialOfferType.REGULAR_OFFER -> PurchaseItemType.EXTERNAL_RESERVATION
                else -> PurchaseItemType.OFFER
            }
        }
    }
}
