package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.retailer.RemoteRetailerKeys

/**
 * Retailer locations and their page keys, grouped by the key value of the search that fetched
 * them.
 */
@Dao
interface RetailerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<RetailerLocationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteRetailerKeys>)

    @Query("DELETE FROM RetailerLocationEntity")
    suspend fun clearAll()

    @Query("DELETE FROM RetailerLocationEntity WHERE rtlr_key = :key")
    suspend fun clearAll(key: String?)

    @Query("DELETE FROM remote_retailer_keys")
    suspend fun clearRemoteKeys()

    @Query("DELETE FROM remote_retailer_keys WHERE retailerKey = :key")
    suspend fun clearRemoteKeys(key: String?)

    @Query("SELECT COUNT(*) FROM remote_retailer_keys")
    suspend fun countRemoteKeys(): Int

    @Query("SELECT COUNT(*) FROM remote_retailer_keys WHERE retailerKey = :key")
    suspend fun countRemoteKeys(key: String?): Int

    /**
     * Returns null when no key row matches both values.
     */
    @Query("SELECT * FROM remote_retailer_keys WHERE retailerId = :id AND retailerKey = :key")
    suspend fun remoteKeysById(id: Long, key: String?): RemoteRetailerKeys?

    /**
     * type is the key value the rows were stored under.
     */
    @Query("SELECT * FROM RetailerLocationEntity WHERE rtlr_key = :type ORDER BY id ASC")
    fun loadPagingSource(type: String?): PagingSource<Int, RetailerLocationEntity>

    /**
     * searchValue is used as a LIKE pattern, so callers wrap it in % themselves.
     */
    @Query("SELECT * FROM RetailerLocationEntity WHERE rtlr_key = :type AND (rtlr_title LIKE :searchValue OR rtlr_description LIKE :searchValue) ORDER BY id ASC")
    fun loadPagingSource(type: String?, searchValue: String): PagingSource<Int, RetailerLocationEntity>
}
