/*
 * Exposes comment operations on a notable item (fetch a page, create, edit, delete, flag, unflag,
 * and check whether a comment is flagged) as suspend calls that forward to CommentClient. It
 * converts the caller's type name into a ClassNameApiMap value before the client sees it. Where a
 * location parameter is omitted, Kotlin reads AppCommonApplication.lastLocation at each call, so
 * the latest stored location is sent. Nothing is cached here.
 */
package com.altazo.app_common.repository.comment

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.network.CommentClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.ClassNameApiMap
import javax.inject.Inject

class CommentRepository @Inject constructor(private val commentClient: CommentClient) :
    IRepository {

    suspend fun fetchComments(
        notableId: Long,
        notableType: String = ClassNameApiMap.ALBUM.name,
        start: Int,
        limit: Int,
    ): List<Comment> {
        // When valueOfOrNull gives null for the type name, for example an unknown name, the fetch
        // falls back to ALBUM, so a bad name still queries albums.
        return commentClient.fetchComments(
            notableId,
            ClassNameApiMap.valueOfOrNull(notableType) ?: ClassNameApiMap.ALBUM,
            start,
            limit
        )
    }

    suspend fun createComment(
        accountId: Long,
        notableId: Long,
        notableType: String = ClassNameApiMap.ALBUM.toString(),
        comment: String,
        location: Location? = AppCommonApplication.lastLocation
    ): Comment {
        // Unlike fetchComments, an unmatched type name is not replaced with ALBUM; whatever
        // valueOfOrNull returns, including null, goes to the client.
        return commentClient.createComment(
            accountId,
            notableId,
            ClassNameApiMap.valueOfOrNull(notableType),
            comment,
            location
        )
    }

    suspend fun editComment(
        accountId: Long,
        noteId: Long,
        comment: String,
        location: Location? = AppCommonApplication.lastLocation
    ): Comment? {
        return commentClient.editComment(accountId, noteId, comment, location)
    }

    suspend fun deleteComment(
        accountId: Long,
        noteId: Long,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        return commentClient.deleteComment(accountId, noteId, location)
    }

    suspend fun flagComment(
        accountId: Long,
        noteId: Long,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        // The client's result is reduced to its isValid flag, so the caller gets no other detail
        // about the response.
        return commentClient.flagComment(accountId, noteId, location).isValid
    }

    suspend fun unflagComment(
        accountId: Long,
        noteId: Long,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        return commentClient.unflagComment(accountId, noteId, location).isValid
    }

    suspend fun isCommentFlaggedByMe(
        accountId: Long,
        noteId: Long,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        // The answer is taken from isValid on the flags response, read the same way as flag and
        // unflag.
        return commentClient.getCommentFlags(accountId, noteId, location).isValid
    }
}
