/*
 * Lists, creates, edits and deletes comments through the Altazo SDK note API, and flags comments
 * through the IFlagClient helpers. Each note method builds a string-keyed parameter map with an
 * account id and the SDK app key. It gets a call from altazo.api().noteApi() and executes it
 * inside Dispatchers.IO, so callers can suspend from the main thread. Any thrown error is caught
 * and turned into a fallback result: an empty list, a default Comment, or false. Callers therefore
 * cannot tell a failed request apart from an empty or invalid response.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.common.api.IFlagClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.responses.FlagResponse
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The injected Altazo instance is exposed as the overridden altazo property that the implemented
 * interfaces declare.
 */
class CommentClient @Inject constructor(override val altazo: Altazo) : IAltazoClient, IFlagClient {

    companion object { val TAG = CommentClient::class.java.simpleName }

    /**
     * Returns public notes attached to one notable item, with start and limit passed through
     * unchanged. The result is a new list that stays empty when the call throws or the response is
     * not valid, so an empty list does not prove the item has no comments.
     */
    suspend fun fetchComments(notableId: Long, notableType: ClassNameApiMap = ClassNameApiMap.ALBUM, start: Int, limit: Int): List<Comment> = withContext(Dispatchers.IO) {
        val parameters = mutableMapOf<String,Any>()
        // Unlike the write methods below, this one reads the account id from AccountHelp instead
        // of taking it as an argument.
        parameters.add("accountId", AccountHelp.accountId())
        parameters.add("appKey", altazo.appKey)
        parameters.add("filter", Ownership.PUBLIC)
        parameters.add("limit", limit)
        parameters.add("start", start)
        parameters.add("notableId", notableId)
        parameters.add("notableType", notableType)
        val call = altazo.api().noteApi().searchNotes(parameters)
        // Every Throwable from the call becomes null, so the single validity check below covers
        // both thrown failures and invalid responses.
        val response = try {
            call.executeSynchronously()
        }catch (exception: Throwable) {
            null
        }
        val comments = mutableListOf<Comment>()
        if(response?.isValid == true) {
            // Each response item is wrapped in its own Comment, keeping the server's order.
            comments.addAll(response.items.map { Comment(it) })
        }
        return@withContext comments
    }

    /**
     * Posts a public note on the given notable item. On a thrown error or an invalid response it
     * returns a Comment from the no-argument constructor instead of throwing, so callers must
     * recognise that default value themselves.
     */
    suspend fun createComment(accountId: Long, notableId: Long, notableType: ClassNameApiMap, comment: String, location: Location? = null): Comment = withContext(Dispatchers.IO) {
        val parameters = mutableMapOf<String,Any>()
        parameters.add("accountId", accountId)
        parameters.add("appKey", altazo.appKey)
        parameters.add("filter", Ownership.PUBLIC)
        parameters.add("notableId", notableId)
        parameters.add("notableType", notableType)
        parameters.add("comment", comment)
        // The full response is requested, and a valid one is passed whole to Comment(response).
        parameters.add("returnFullResponse", true)
        parameters.add("location", location)

        val call = altazo.api().noteApi().createNote(parameters)
        val response = try {
            call.executeSynchronously()
        }catch (exception: Throwable) {
            null
        }
        var thisComment = Comment()
        if(response?.isValid == true) {
            thisComment = Comment(response)
        }
        return@withContext thisComment
    }

    /**
     * Updates an existing note by its noteId. It uses the same fallback as createComment: any
     * failure yields a default Comment.
     */
    suspend fun editComment(accountId: Long, noteId: Long, comment: String, location: Location? = null): Comment = withContext(Dispatchers.IO) {
        val parameters = mutableMapOf<String,Any>()
        parameters.add("accountId", accountId)
        parameters.add("appKey", altazo.appKey)
        parameters.add("noteId", noteId)
        parameters.add("notableType", ClassNameApiMap.ALBUM)
        parameters.add("comment", comment)
        parameters.add("returnFullResponse", true)
        parameters.add("location", location)

        val call = altazo.api().noteApi().updateNote(parameters)
        val response = try {
            call.executeSynchronously()
        }catch (exception: Throwable) {
            null
        }
        var thisComment = Comment()
        if(response?.isValid == true) {
            thisComment = Comment(response)
        }
        return@withContext thisComment
    }

    /**
     * Returns true only when the call returned without throwing and the response reports isValid.
     * A thrown error and an invalid response both give false.
     */
    suspend fun deleteComment(accountId: Long, noteId: Long, location: Location? = null): Boolean  = withContext(Dispatchers.IO) {
        val parameters = mutableMapOf<String,Any>()
        parameters.add("accountId", accountId)
        parameters.add("appKey", altazo.appKey)
        parameters.add("noteId", noteId)
        parameters.add("notableType", ClassNameApiMap.ALBUM)
        parameters.add("returnFullResponse", true)
        parameters.add("location", location)

        val call = altazo.api().noteApi().deleteNote(parameters)
        val response = try {
            call.executeSynchronously()
        }catch (exception: Throwable) {
            null
        }
        return@withContext response?.isValid == true
    }

    // Comment Flagging per interface

    suspend fun flagComment(accountId: Long, noteId: Long, location: Location?): AltazoResponse {
        // The flag methods pass the note id as the flagable id with the NOTE type to the generic
        // IFlagClient calls. They add no try/catch and no dispatcher switch of their own.
        return createFlag(accountId = accountId, flagableId = noteId, flagableType = ClassNameApiMap.NOTE, location = location)
    }
    suspend fun unflagComment(accountId: Long, noteId: Long, location: Location?): AltazoResponse {
        return deleteFlag(accountId = accountId, flagableId = noteId, flagableType = ClassNameApiMap.NOTE, location = location)
    }
    suspend fun getCommentFlags(accountId: Long, noteId: Long, location: Location?): FlagResponse {
        return getFlag(accountId = accountId, flagableId = noteId, flagableType = ClassNameApiMap.NOTE, location = location)
    }
}
