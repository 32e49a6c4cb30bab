package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.activeworlds.World
import com.altazo.app_common.datamodel.activeworlds.WorldEntity

/**
 * The active worlds list. A world's name is unique, so storing it again replaces its row.
 */
@Dao
abstract class ActiveWorldsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertWorlds(worlds: List<WorldEntity>)

    /**
     * Stores each world as a WorldEntity in one transaction.
     */
    @Transaction
    open suspend fun insertWorldsWithExtraData(worlds: List<World>) {
        insertWorlds(worlds.map { WorldEntity.fromWorld(it) })
    }

    @Query("DELETE FROM WorldEntity")
    abstract suspend fun clearWorlds()

    @Query("DELETE FROM remote_world_keys")
    abstract suspend fun clearRemoteWorldKeys()

    @Query("SELECT COUNT(*) FROM WorldEntity")
    abstract suspend fun getTotalWorldCount(): Int

    /**
     * The users of every stored world added up; 0 when none is stored.
     */
    @Query("SELECT COALESCE(SUM(weUsers), 0) FROM WorldEntity")
    abstract suspend fun getTotalUsersCount(): Int

    @Query("SELECT * FROM WorldEntity ORDER BY id ASC")
    abstract fun loadWorldListPagingSource(): PagingSource<Int, WorldEntity>

    /**
     * searchValue is used as a LIKE pattern, so callers wrap it in % themselves.
     */
    @Query("SELECT * FROM WorldEntity WHERE weName LIKE :searchValue ORDER BY id ASC")
    abstract fun loadWorldListPagingSource(searchValue: String): PagingSource<Int, WorldEntity>
}
