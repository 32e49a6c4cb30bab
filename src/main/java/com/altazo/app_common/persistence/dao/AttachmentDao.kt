/*
 * Declares Room access to attachment rows. Callers can insert or replace one or many, delete all
 * rows or the one with a given attachmentId, and load one by id or every attachment under a parent
 * id.
 */
package com.altazo.app_common.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.chat.AttachmentEntity

@Dao
interface AttachmentDao {

    /**
     * REPLACE means storing an attachment whose key is already present overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachment(attachment: AttachmentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachments(attachments: List<AttachmentEntity>)

    @Query("DELETE FROM AttachmentEntity")
    suspend fun clearAllAttachments()

    /**
     * Deleting an attachmentId that is not stored changes nothing.
     */
    @Query("DELETE FROM AttachmentEntity WHERE attachmentId = :attachmentId")
    suspend fun clearAttachment(attachmentId: Long)

    /**
     * Returns null when no row holds attachmentId.
     */
    @Query("SELECT * FROM AttachmentEntity WHERE attachmentId = :attachmentId")
    suspend fun loadAttachment(attachmentId: Long): AttachmentEntity?

    @Query("SELECT * FROM AttachmentEntity WHERE att_parentId = :parentId")
    suspend fun loadAttachments(parentId: Long): List<AttachmentEntity>
}
