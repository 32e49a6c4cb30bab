/*
 * Declares database access for cached purchase items and for the page-key rows kept beside them.
 * Both kinds of row are partitioned by a nullable string key, so a caller can insert, clear, count
 * or page either one partition or all of them.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys

/**
 * Purchase items and their page keys, grouped by a key value.
 */
@Dao
interface PurchaseItemDao {

    /**
     * REPLACE deletes any existing row that clashes on a unique or primary key and then writes the
     * new one, so inserting the same items again overwrites them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<PurchaseItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemotePurchaseItemKeys>)

    @Query("DELETE FROM PurchaseItemEntity")
    suspend fun clearAll()

    /**
     * The filter is an SQL equality, so passing null matches no rows and deletes nothing. The same
     * holds for every other query here that takes a key.
     */
    @Query("DELETE FROM PurchaseItemEntity WHERE pie_key = :key")
    suspend fun clearAll(key: String?)

    @Query("DELETE FROM remote_purchase_item_keys")
    suspend fun clearRemoteKeys()

    @Query("DELETE FROM remote_purchase_item_keys WHERE purchaseItemKey = :key")
    suspend fun clearRemoteKeys(key: String?)

    @Query("SELECT COUNT(*) FROM remote_purchase_item_keys")
    suspend fun countRemoteKeys(): Int

    @Query("SELECT COUNT(*) FROM remote_purchase_item_keys WHERE purchaseItemKey = :key")
    suspend fun countRemoteKeys(key: String?): Int

    /**
     * Returns null when no key row matches both values.
     */
    @Query("SELECT * FROM remote_purchase_item_keys WHERE purchaseItemId = :id AND purchaseItemKey = :key")
    suspend fun remoteKeysById(id: Long, key: String?): RemotePurchaseItemKeys?

    @Query("SELECT * FROM PurchaseItemEntity WHERE pie_key = :key ORDER BY id ASC")
    fun loadPagingSource(key: String?): PagingSource<Int, PurchaseItemEntity>
}
