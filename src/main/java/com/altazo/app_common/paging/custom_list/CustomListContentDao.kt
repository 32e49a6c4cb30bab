/*
 * Room queries for cached custom list content and its paging remote keys, where rows are grouped
 * by a key string that lets separate lists share both tables. Clearing and counting by key let one
 * list be refreshed without touching the rows of the others.
 */
package com.altazo.app_common.paging.custom_list

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CustomListContentDao {
    @Query("SELECT * FROM custom_list_content ORDER BY `order` Asc, id DESC")
    fun loadPagingSource(): PagingSource<Int, CustomListContentEntity>


    @Query("SELECT * FROM custom_list_content WHERE `key` = :key ORDER BY `order` Asc, id DESC")
    fun loadPagingSource(key: String?): PagingSource<Int, CustomListContentEntity>

    /**
     * Finds the paging keys for one item within one custom list and key, and returns null if none
     * was stored.
     */
    @Query("SELECT * FROM custom_list_content_remote_keys WHERE customListContentId = :id AND customListContentCustomListId = :customListId AND `customListContentKey` = :key")
    suspend fun remoteKeysById(id: Long, customListId: Long,  key: String?): CustomListContentRemoteKeys?

    @Insert
    suspend fun insertRemoteKeys(remoteKeys: List<CustomListContentRemoteKeys>)

    @Query("DELETE FROM custom_list_content_remote_keys WHERE customListContentKey = :key")
    suspend fun clearRemoteKeys(key: String)

    @Query("SELECT COUNT(*) FROM custom_list_content_remote_keys WHERE customListContentKey = :key")
    suspend fun countRemoteKeys(key: String): Int

    @Query("DELETE FROM custom_list_content_remote_keys")
    suspend fun clearRemoteKeys()

    @Query("SELECT COUNT(*) FROM custom_list_content_remote_keys")
    suspend fun countRemoteKeys(): Int

    @Insert
    suspend fun insert(entity: CustomListContentEntity)

    /**
     * Unlike insert, a conflicting row here replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<CustomListContentEntity>)

    @Query("DELETE FROM custom_list_content")
    suspend fun clearAll()

    @Query("DELETE FROM custom_list_content WHERE `key` = :key")
    suspend fun clearAll(key: String)
}
