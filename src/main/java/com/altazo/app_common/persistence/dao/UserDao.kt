/*
 * Room DAO for user rows in the userbusinessdetail table, looked up by userDetailId, and for their
 * remote_user_keys paging rows, looked up by userId.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.user.RemoteUserKeys

@Dao
interface UserDao {

    /**
     * Uses Room's default ABORT strategy, so a conflicting user throws, unlike insertUserList,
     * which replaces.
     */
    @Insert
    suspend fun insertUser(user: UserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserList(userList: List<UserEntity>)

    @Query("SELECT * FROM userbusinessdetail WHERE userDetailId = :userId")
    suspend fun loadUser(userId: Long): UserEntity?

    @Query("SELECT * FROM userbusinessdetail WHERE userDetailId IN (:userIds)")
    suspend fun loadUserList(userIds: List<Long>): List<UserEntity>

    @Query("DELETE FROM userbusinessdetail")
    suspend fun clearUsers()

    @Query("DELETE FROM remote_user_keys")
    suspend fun clearRemoteUserKeys()

    @Query("SELECT * FROM remote_user_keys WHERE userId = :userId")
    suspend fun remoteKeysUserId(userId: Long): RemoteUserKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteUserKeys(remoteKeys: List<RemoteUserKeys>)

    /**
     * The largest userDetailId comes first, e.g. ids 3, 9, 5 page out as 9, 5, 3.
     */
    @Query("SELECT * FROM userbusinessdetail ORDER BY userDetailId DESC")
    fun loadUserPagingSource(): PagingSource<Int, UserEntity>
}
