/*
 * Declares Room access to assets and their remote page keys. Callers can insert or replace asset
 * rows and key rows, clear either table wholly or the keys for one assetKey, look up or count
 * keys, and page assets in id order.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.paging.asset.RemoteAssetKeys

@Dao
interface AssetDao {

    /**
     * Every insert here uses REPLACE, so a row that clashes on a unique key is deleted and the new
     * one is written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(topic: AssetEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(topicList: List<AssetEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteAssetKeys: List<RemoteAssetKeys>)

    @Query("DELETE FROM AssetEntity")
    suspend fun clearAll()

    @Query("DELETE FROM remote_asset_keys")
    suspend fun clearRemoteKeys()

    /**
     * Passing null deletes nothing, since assetKey = NULL is never true in SQL.
     */
    @Query("DELETE FROM remote_asset_keys WHERE assetKey = :assetKey")
    suspend fun clearRemoteKeys(assetKey: String?)

    /**
     * Returns null when no key row matches both values.
     */
    @Query("SELECT * FROM remote_asset_keys WHERE assetId = :assetId and assetKey = :assetKey")
    suspend fun remoteKeysById(assetId: Long, assetKey: String?): RemoteAssetKeys?

    @Query("SELECT COUNT(*) FROM remote_asset_keys")
    suspend fun countRemoteKeys(): Int

    /**
     * Returns 0 for a null assetKey, for the same reason.
     */
    @Query("SELECT COUNT(*) FROM remote_asset_keys WHERE assetKey = :assetKey")
    suspend fun countRemoteKeys(assetKey: String?): Int

    @Query("SELECT * FROM AssetEntity ORDER BY id ASC")
    fun loadPagingSource(): PagingSource<Int, AssetEntity>
}
