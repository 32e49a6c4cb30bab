/*
 * Stores purchase orders and the remote page-key rows kept beside them. The clears, counts and
 * paging sources each come in two forms: one covers the whole table, and one is limited to rows
 * stored under a single key value. Inserts replace any clashing row. Both paging sources order by
 * id ascending. getById and remoteKeysById look up one row by id within a key.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys

@Dao
interface PurchaseOrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PurchaseOrderEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<PurchaseOrderEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemotePurchaseOrderKeys>)

    @Query("DELETE FROM PurchaseOrderEntity")
    suspend fun clearAll()

    /**
     * Despite sharing the name clearAll, this overload removes only orders whose poe_key equals
     * key, while the no-argument version empties the table.
     */
    @Query("DELETE FROM PurchaseOrderEntity where poe_key = :key")
    suspend fun clearAll(key: String?)

    @Query("DELETE FROM remote_purchase_order_keys")
    suspend fun clearRemoteKeys()

    /**
     * Removes only the page keys saved under key, so the paging state of other key values stays in
     * place.
     */
    @Query("DELETE FROM remote_purchase_order_keys WHERE purchaseOrderKey = :key")
    suspend fun clearRemoteKeys(key: String?)

    /**
     * Returns null when no key row matches both values.
     */
    @Query("SELECT * FROM remote_purchase_order_keys WHERE purchaseOrderId = :id and purchaseOrderKey = :key")
    suspend fun remoteKeysById(id: Long, key: String?): RemotePurchaseOrderKeys?

    @Query("SELECT * FROM PurchaseOrderEntity ORDER BY id ASC")
    fun loadPagingSource(): PagingSource<Int, PurchaseOrderEntity>

    /**
     * Uses the same id ordering as the unfiltered source, restricted to one key value.
     */
    @Query("SELECT * FROM PurchaseOrderEntity where poe_key = :key ORDER BY id ASC")
    fun loadPagingSource(key: String?): PagingSource<Int, PurchaseOrderEntity>

    @Query("SELECT COUNT(*) FROM remote_purchase_order_keys")
    suspend fun countRemoteKeys(): Int

    @Query("SELECT COUNT(*) FROM remote_purchase_order_keys WHERE purchaseOrderKey = :key")
    suspend fun countRemoteKeys(key: String?): Int

    /**
     * Returns null when no order with this id is stored under key.
     */
    @Query("SELECT * FROM PurchaseOrderEntity WHERE poe_key = :key and poe_purchaseOrderId = :purchaseOrderId")
    suspend fun getById(key: String?, purchaseOrderId: Long): PurchaseOrderEntity?
}
