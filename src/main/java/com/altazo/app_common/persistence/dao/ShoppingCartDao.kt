package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Query
import com.altazo.app_common.datamodel.offer.OfferEntity
import kotlinx.coroutines.flow.Flow

/**
 * Shopping Cart operations with business logic
 */
abstract class ShoppingCartDao : OfferDao {

    companion object {
        val DEFAULT_PAGE_SIZE = 20
        val DEFAULT_KEY = "shopping_cart"
    }

    /**
     * Add an item to cart or increment if it already exists
     */
    suspend fun addItemToCart(
        entity: OfferEntity,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        key: String = DEFAULT_KEY
    ) {
        // Counts of zero or below are dropped here, so this path never stores a cart entry with a
        // non-positive count.
        if (entity.count <= 0) return

        val offer = entity

        val existingItem = getByExternalId(key, entity.externalId)

        if (existingItem == null) {
            // New item - set key and count
            val cartItem = offer.copy(
                key = key,
                count = entity.count,
            )
            insert(cartItem)
        } else {
            // Existing item - add to count
            val updatedItem = existingItem.copy(
                count = existingItem.count + offer.count
            )
            // The id is assigned after copy() so the row that gets written carries the stored
            // row's id.
            updatedItem.id = existingItem.id
            // Counts accumulate: a stored count of 2 plus an incoming count of 3 writes 5.
            insert(updatedItem)
        }
    }

    /**
     * Clear specific item from cart by external ID
     */
    suspend fun clearItemFromCart(
        externalId: Long,
        key: String = DEFAULT_KEY
    ) {
        clearItem(key, externalId)
    }

    /**
     * Increment count for item by external ID
     */
    suspend fun incrementItemInCart(
        externalId: Long,
        key: String = DEFAULT_KEY,
        increments: Int = 1
    ) {
        // An item not already in the cart is left absent, so incrementing never creates an entry.
        val item = getByExternalId(key, externalId) ?: return
        updateCount(key, externalId, item.count + increments)
    }

    /**
     * Decrement count for item by external ID
     */
    suspend fun decrementItemFromCart(
        externalId: Long,
        key: String = DEFAULT_KEY,
        decrements: Int = 1
    ) {
        val item = getByExternalId(key, externalId) ?: return

        // A count not above the decrement deletes the row instead of writing a count of 0 or below.
        if (item.count <= decrements) {
            clearItemFromCart(externalId, key)
        } else {
            // For example, a count of 5 with decrements of 2 becomes 3.
            updateCount(key, externalId, item.count - decrements)
        }
    }

    /**
     * Get a specific item by external ID
     */
    suspend fun getItemById(externalId: Long): OfferEntity? =
        getByExternalId(DEFAULT_KEY, externalId)

    /**
     * Find the cart row of an item by external ID
     */
    suspend fun findShoppingCartItem(externalId: Long): OfferEntity? = getItemById(externalId)

    /**
     * Remove a cart row by its row id
     */
    @Query("DELETE FROM OfferEntity WHERE id = :id")
    abstract suspend fun removeShoppingCartItem(id: Long)

    /**
     * Save a row into the cart, replacing the row with the same id
     */
    suspend fun saveShoppingCartItem(entity: OfferEntity) {
        entity.key = DEFAULT_KEY
        insert(entity)
    }

    /**
     * Get count of an item by external ID
     */
    suspend fun getItemCount(externalId: Long): Int =
        getItemById(externalId)?.count ?: 0

    /**
     * Abstract method to get total items count
     */
    abstract suspend fun getTotalItemsCount(key: String = DEFAULT_KEY): Int

    /**
     * Abstract method to get total items count as Flow
     */
    abstract fun getTotalItemsCountFlow(key: String = DEFAULT_KEY): Flow<Int>

    /**
     * Abstract method to calculate total tickets
     */
    abstract suspend fun calculateTotalTickets(key: String = DEFAULT_KEY): Long

    /**
     * Abstract method to calculate subtotal
     */
    abstract suspend fun calculateSubtotal(key: String = DEFAULT_KEY): Double

    /**
     * Clear the entire shopping cart
     */
    suspend fun clearCart() {
        // Cart rows and their remote paging keys are both removed under the same key, so later
        // paging does not resume from stale keys.
        clearAll(DEFAULT_KEY)
        clearRemoteKeys(DEFAULT_KEY)
    }

    /**
     * Load shopping cart entities as a paging source
     */
    fun loadShoppingCartPagingSource(): PagingSource<Int, OfferEntity> {
        return loadPagingSource(DEFAULT_KEY)
    }

    /**
     * Load shopping cart entities with search as a paging source
     */
    fun loadShoppingCartPagingSource(searchValue: String): PagingSource<Int, OfferEntity> {
        return loadPagingSource(DEFAULT_KEY, searchValue)
    }

    /**
     * Load shopping cart as a list
     */
    suspend fun loadShoppingCart(): List<OfferEntity> {
        return load(DEFAULT_KEY)
    }

    /**
     * Load shopping cart with search as a list
     */
    suspend fun loadShoppingCart(searchValue: String): List<OfferEntity> {
        return load(DEFAULT_KEY, searchValue)
    }
}
