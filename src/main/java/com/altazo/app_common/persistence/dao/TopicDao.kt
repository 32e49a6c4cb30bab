/*
 * Room DAO that stores topic rows and the remote_topic_keys rows used for paging, with most reads
 * and deletes scoped by a topic key string. List inserts and remote-key inserts use REPLACE, so
 * re-inserting a conflicting row overwrites it, and the paging sources read topics back by key in
 * several orders.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.topic.RemoteTopicKeys

@Dao
interface TopicDao {

    /**
     * Uses Room's default ABORT strategy, so a conflicting topic throws instead of replacing the
     * stored row as insertTopicList does.
     */
    @Insert
    suspend fun insertTopic(topic: TopicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTopicList(topicList: List<TopicEntity>)

    /**
     * Deletes topics of every topicKey, while remote keys can also be cleared for one key.
     */
    @Query("DELETE FROM topic")
    suspend fun clearAll()

    @Query("DELETE FROM remote_topic_keys WHERE topicKey = :topicKey")
    suspend fun clearRemoteTopicKeys(topicKey: String)

    @Query("DELETE FROM remote_topic_keys")
    suspend fun clearRemoteTopicKeys()

    @Query("SELECT * FROM remote_topic_keys WHERE topicId = :topicId and topicKey= :topicKey")
    suspend fun remoteKeysById(topicId: Long, topicKey: String): RemoteTopicKeys?

    @Query("SELECT COUNT(topicId) FROM remote_topic_keys WHERE topicKey = :topicKey")
    suspend fun countRemoteTopicKeys(topicKey: String): Int

    @Query("SELECT COUNT(topicId) FROM remote_topic_keys")
    suspend fun countRemoteTopicKeys(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteTopicKeys>)

    @Query("SELECT * FROM topic ORDER BY getting DESC")
    fun loadPagingSource(): PagingSource<Int, TopicEntity>

    @Query("SELECT * FROM topic WHERE topicKey = :key ORDER BY getting DESC")
    fun loadPagingSource(key: String?): PagingSource<Int, TopicEntity>

    /**
     * The search value is wrapped in % on both sides, so it matches anywhere in content.
     */
    @Query(
        "SELECT * FROM topic WHERE topicKey = :key " +
                "AND (UPPER(`content`) LIKE '%' || :searchValue || '%') " +
                "ORDER BY getting DESC"
    )
    fun loadPagingSource(key: String, searchValue: String): PagingSource<Int, TopicEntity>

    /**
     * Rows whose types equals the argument sort first (0), all others, including null types, after
     * (1); e.g. for "news" every news row precedes the rest, and there is no tiebreaker within
     * either group.
     */
    @Query(
        "SELECT * FROM topic WHERE topicKey = :key " +
                "ORDER BY CASE WHEN types = :types THEN 0 ELSE 1 END ASC"
    )
    fun loadOrderedPagingSource(types: String, key: String): PagingSource<Int, TopicEntity>
}
