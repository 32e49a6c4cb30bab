package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.achievement.RemoteBadgeKeys

/**
 * Badges and their page keys, grouped by the key value of the search that fetched them.
 */
@Dao
interface AchievementDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<BadgeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteBadgeKeys>)

    @Query("DELETE FROM BadgeEntity")
    suspend fun clearAll()

    @Query("DELETE FROM remote_badge_keys")
    suspend fun clearRemoteKeys()

    @Query("DELETE FROM remote_badge_keys WHERE badgeKey = :key")
    suspend fun clearRemoteKeys(key: String?)

    @Query("SELECT COUNT(*) FROM remote_badge_keys")
    suspend fun countRemoteKeys(): Int

    @Query("SELECT COUNT(*) FROM remote_badge_keys WHERE badgeKey = :key")
    suspend fun countRemoteKeys(key: String?): Int

    /**
     * Badge keys are stored under the badge's tier id. Returns null when no key row matches.
     */
    @Query("SELECT * FROM remote_badge_keys WHERE badgeId = :id AND badgeKey = :key")
    suspend fun remoteKeysById(id: Long, key: String?): RemoteBadgeKeys?

    @Query("SELECT * FROM BadgeEntity WHERE bdg_key = :key ORDER BY id ASC")
    fun loadPagingSource(key: String?): PagingSource<Int, BadgeEntity>

    /**
     * searchValue is used as a LIKE pattern, so callers wrap it in % themselves.
     */
    @Query("SELECT * FROM BadgeEntity WHERE bdg_key = :key AND (bdg_title LIKE :searchValue OR bdg_description LIKE :searchValue) ORDER BY id ASC")
    fun loadPagingSource(key: String?, searchValue: String): PagingSource<Int, BadgeEntity>
}
