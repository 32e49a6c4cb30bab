package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.RemoteOfferKeys

/**
 * Offers and their page keys, grouped by key: the key value of a search, or the shopping cart's
 * key.
 */
@Dao
interface OfferDao {

    /**
     * A row carrying an existing id, or an existing (id, type, key) triple, replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: OfferEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<OfferEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteOfferKeys>)

    @Query("DELETE FROM OfferEntity")
    suspend fun clearAll()

    @Query("DELETE FROM OfferEntity WHERE ofr_key = :key")
    suspend fun clearAll(key: String?)

    @Query("DELETE FROM OfferEntity WHERE ofr_key = :key AND ofr_id = :externalId")
    suspend fun clearItem(key: String?, externalId: Long)

    @Query("UPDATE OfferEntity SET ofr_count = :count WHERE ofr_key = :key AND ofr_id = :externalId")
    suspend fun updateCount(key: String?, externalId: Long, count: Int)

    @Query("DELETE FROM remote_offer_keys")
    suspend fun clearRemoteKeys()

    @Query("DELETE FROM remote_offer_keys WHERE offerKey = :key")
    suspend fun clearRemoteKeys(key: String?)

    @Query("SELECT COUNT(*) FROM remote_offer_keys")
    suspend fun countRemoteKeys(): Int

    @Query("SELECT COUNT(*) FROM remote_offer_keys WHERE offerKey = :key")
    suspend fun countRemoteKeys(key: String?): Int

    /**
     * Returns null when no key row matches both values.
     */
    @Query("SELECT * FROM remote_offer_keys WHERE offerId = :id AND offerKey = :key")
    suspend fun remoteKeysById(id: Long, key: String?): RemoteOfferKeys?

    /**
     * Returns null when no offer with externalId is stored under key.
     */
    @Query("SELECT * FROM OfferEntity WHERE ofr_key = :key AND ofr_id = :externalId")
    suspend fun getByExternalId(key: String?, externalId: Long): OfferEntity?

    @Query("SELECT * FROM OfferEntity WHERE ofr_key = :key ORDER BY id ASC")
    suspend fun load(key: String?): List<OfferEntity>

    /**
     * searchValue is used as a LIKE pattern, so callers wrap it in % themselves.
     */
    @Query("SELECT * FROM OfferEntity WHERE ofr_key = :key AND (ofr_title LIKE :searchValue OR ofr_description LIKE :searchValue) ORDER BY id ASC")
    suspend fun load(key: String?, searchValue: String): List<OfferEntity>

    @Query("SELECT * FROM OfferEntity WHERE ofr_key = :key ORDER BY id ASC")
    fun loadPagingSource(key: String?): PagingSource<Int, OfferEntity>

    @Query("SELECT * FROM OfferEntity WHERE ofr_key = :key AND (ofr_title LIKE :searchValue OR ofr_description LIKE :searchValue) ORDER BY id ASC")
    fun loadPagingSource(key: String?, searchValue: String): PagingSource<Int, OfferEntity>
}
