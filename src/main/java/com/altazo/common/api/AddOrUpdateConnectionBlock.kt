/*
 * Packages an add-or-update-connection request as a two-argument suspend lambda whose captured
 * fields become the request arguments. invoke runs create to bind a new instance to the caller's
 * continuation, then calls invokeSuspend. That step fills a map keyed by field name, sends it
 * through the connection API and returns client.processCall's result, typed as
 * WrappedConnectionResponse. The file-level suppressions are what allow subclassing the internal
 * SuspendLambda and the unchecked continuation cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.altazo.common.api

import com.altazo.sdk.responses.WrappedConnectionResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

// Coroutine body that adds or updates a connection on the client's dispatcher.
internal class AddOrUpdateConnectionBlock(
    private val client: IConnectionClient,
    private val deviceId: String?,
    private val accountId: Long,
    private val connectionId: Long?,
    private val connectionAccountId: Long?,
    private val pendingId: Long?,
    private val groupId: Long?,
    private val appKey: String?,
    private val isTrusted: Boolean?,
    private val isBlocked: Boolean?,
    private val isContact: Boolean?,
    private val ignoreFriendRequest: Boolean?,
    private val connectionResponse: Boolean?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<in WrappedConnectionResponse>, Any?> {

    /**
     * Completes synchronously in one step; the result argument is unused because nothing here
     * suspends and later resumes.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val args: MutableMap<String, Any?> = mutableMapOf()
        client.add(args, "deviceId", deviceId)
        client.add(args, "accountId", accountId)
        client.add(args, "connectionId", connectionId)
        client.add(args, "connectionAccountId", connectionAccountId)
        client.add(args, "pendingId", pendingId)
        client.add(args, "groupId", groupId)
        client.add(args, "appKey", appKey)
        client.add(args, "isTrusted", isTrusted)
        client.add(args, "isBlocked", isBlocked)
        client.add(args, "isContact", isContact)
        client.add(args, "ignoreFriendRequest", ignoreFriendRequest)
        client.add(args, "connectionResponse", connectionResponse)

        val call = client.altazo.api().connectionApi().addOrUpdateConnection(args)
        return client.processCall(call, ::WrappedConnectionResponse)
    }

    /**
     * create must forward all thirteen captured fields in constructor order. Many of them share
     * the types Long? or Boolean?, so a dropped or swapped argument would still compile and
     * silently send a different request.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        AddOrUpdateConnectionBlock(client, deviceId, accountId, connectionId, connectionAccountId, pendingId, groupId, appKey, isTrusted, isBlocked, isContact, ignoreFriendRequest, connectionResponse, continuation as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in WrappedConnectionResponse>): Any? =
        (create(scope, continuation) as AddOrUpdateConnectionBlock).invokeSuspend(Result.success(Unit))
}
