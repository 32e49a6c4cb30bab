/*
 * Wraps a purchase record kept as a JSON string that may hold either an order response or a wallet
 * offer transaction, and exposes the same values for both. The string is parsed lazily into both
 * response types, and isWalletTransaction decides which one each property reads. The two parsed
 * objects are cached per instance, while derived values such as purchaseItems are rebuilt on every
 * access. The companion rebuilds an instance from its stored entity form.
 */
package com.altazo.app_common.datamodel.purchase

import android.content.Context
import com.altazo.app_common.R
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.responses.OfferTransactionResponse
import com.altazo.sdk.responses.OrderResponse
import java.text.DecimalFormat

class PurchaseOrder(
    override var purchaseOrderId: Long = -1L,
    override val originalOrder: String = "{}"
) : IBasePurchaseOrder {

    /**
     * Parsed on first access and cached; a parse exception caches a default OrderResponse, while a
     * null parse result leaves the cache empty, so a fresh default is returned and the next access
     * parses again.
     */
    private var _order: OrderResponse? = null
    protected val order: OrderResponse
        get() {
            if (_order == null) {
                _order = try {
                    Altazo.getInstance().gson.fromJson(originalOrder, OrderResponse::class.java)
                } catch (t: Throwable) {
                    OrderResponse()
                }
            }
            return _order ?: OrderResponse()
        }
    /**
     * Same caching and fallback as _order, read from the same originalOrder string.
     */
    private var _transaction: OfferTransactionResponse? = null
    protected val transaction: OfferTransactionResponse
        get() {
            if (_transaction == null) {
                _transaction = try {
                    Altazo.getInstance().gson.fromJson(originalOrder, OfferTransactionResponse::class.java)
                } catch (t: Throwable) {
                    OfferTransactionResponse()
                }
            }
            return _transaction ?: OfferTransactionResponse()
        }

    /**
     * Serializes the response back to JSON so the getters above rebuild it from originalOrder like
     * any stored record.
     */
    constructor(order: OrderResponse) : this(order.orderId, Altazo.getInstance().gson.toJson(order))

    constructor(transaction: OfferTransactionResponse) : this(
        transaction.transactionId,
        Altazo.getInstance().gson.toJson(transaction)
    )

    val redemptionCode: String get() {
        return if(isWalletTransaction()) transaction.redemptionCode else "test"
    }

    /**
     * Orders can always be redeemed; a wallet transaction only while its redemptionStatus is 0.
     */
    val canRedeem: Boolean get() = !isWalletTransaction() || transaction.redemptionStatus == 0

    /**
     * The elvis default binds only to the order branch, so an order with a null amount gives 0.0.
     */
    override val amount: Double
        get() = if (isWalletTransaction()) transaction.purchaseAmount else order.amount
            ?: 0.0
    override val purchases: Double get() = order.purchases ?: 0.0
    override val credits: Double get() = if (isWalletTransaction()) transaction.purchaseAmount else order.credits
        ?: 0.0
    override val updatedDate: Long
        get() = if (isWalletTransaction()) transaction.transactionUpdated else order.updated
            ?: 0L
    override val createdDate: Long
        get() = if (isWalletTransaction()) transaction.transactionCreated else order.created
            ?: 0L
    override val description: String
        get() = if (isWalletTransaction()) transaction.details else order.description
            ?: ""
    override val customerId: Long
        get() = if (isWalletTransaction()) transaction.billableEntityId else order.customer.accountId ?: -1L
    /**
     * For orders, offer transactions from all payments are flattened and deduplicated by itemId,
     * keeping the first, each with its quantity from itemQuantity; e.g. offerId 7 appearing in two
     * payments yields a single item.
     */
    val purchaseItems: List<PurchaseItem>
        get() = if (isWalletTransaction()) {
            listOf(PurchaseItem(transaction))
        } else {
            order.payments.map {
                it.offerTransactions.map { orderItemResponse ->
                    PurchaseItem(orderItemResponse, itemQuantity(orderItemResponse.offerId), purchaseOrderId)
                }
            }.flatten().distinctBy {
                it.itemId
            }
        }
    /**
     * Unknown currency strings map to CurrencyType.NULL; an order with no payments looks up the
     * string "NULL".
     */
    val currencyType: CurrencyType get() = if (isWalletTransaction()) {
        CurrencyType.valueOfOrNull(transaction.payment.currencyType) ?: CurrencyType.NULL
    } else {
        CurrencyType.valueOfOrNull(order.payments.firstOrNull()?.currencyType ?: "NULL") ?: CurrencyType.NULL
    }
    fun title(context: Context): String = if (isWalletTransaction()) transaction.offerName else "${context.getString(R.string.purchase_ref)}: ${order.orderId}"
    val isValid: Boolean get() = if (isWalletTransaction()) transaction.isValid() else order.isValid()

    val imageUrl: String
        get() = if (isWalletTransaction()) transaction.image else order.payments.firstOrNull()
            ?.offerTransactions?.firstOrNull()?.image ?: ""

    fun timeCreated(): String = TimeHelp.formatTime(createdDate, "MMM d, yyyy")
    fun timeUpdated(): String = TimeHelp.formatTime(updatedDate, "MMM d, yyyy")

    // originalOrder holds either a wallet transaction or an order; a valid transaction marks the former
    private fun isWalletTransaction(): Boolean {
        // Both checks must pass; otherwise every property reads the order view of the same JSON.
        return transaction.isValid() && transaction.transactionId != -1L
    }

    fun itemQuantity(itemId: Long): Int {
        // Counts order items across all payments whose orderItemId equals the given id, so two
        // matches give 2 and none gives 0; a wallet transaction always counts as 1.
        return if (isWalletTransaction()) 1 else order.payments.map { it.orderItems }.flatten().count { it.orderItemId == itemId }
    }

    /**
     * Tickets show as a negative plain number, e.g. amount 12.0 gives "-12" and 12.5 gives
     * "-12.5"; other currencies use the price format resource with the currency symbol.
     */
    fun formattedAmount(context: Context): String = when (currencyType) {
        CurrencyType.TICKETS -> "-${wholeNumberFormat.format(amount)}"
        else -> context.getString(R.string.formatOfferPurchasePrice, context.getString(R.string.currencySymbol), amount)
    }

    fun purchaseItemForId(purchaseItemId: Long): PurchaseItem {
        // Returns an empty PurchaseItem() rather than null when no item matches.
        return purchaseItems.firstOrNull { it.purchaseItemId == purchaseItemId } ?: PurchaseItem()
    }

    fun purchaseItemsForItemId(itemId: Long): List<PurchaseItem> {
        return purchaseItems.filter { it.itemId == itemId }
    }

    companion object {
        /**
         * Uses only the id and the raw JSON; the entity's stored amount and date columns are not
         * read.
         */
        fun from(purchaseOrder: PurchaseOrderEntity): PurchaseOrder {
            return PurchaseOrder(purchaseOrder.purchaseOrderId, purchaseOrder.originalOrder)
        }

        /**
         * Pattern "0.#" drops a zero fraction and keeps at most one decimal digit.
         */
        val wholeNumberFormat = DecimalFormat("0.#")
    }
}
