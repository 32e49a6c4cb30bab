/*
 * Wraps one add-connections-to-group request as a hand-built two-argument suspend lambda. The
 * constructor captures the request fields, invoke clones the block through create with the
 * caller's continuation, and invokeSuspend packs the fields into a named-argument map, issues the
 * connection API call and returns what client.processCall yields. The file-level suppressions let
 * the class extend the library-internal SuspendLambda and make the unchecked continuation cast in
 * create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

// Coroutine body that adds connections to a group on the client's dispatcher.
internal class AddConnectionsToGroupBlock(
    private val client: IConnectionClient,
    private val deviceId: String?,
    private val accountId: Long,
    private val connectionIds: List<Long>?,
    private val connectionAccountIds: List<Long>?,
    private val connectionGroupId: Long?,
    private val latitude: Double?,
    private val longitude: Double?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<in AltazoResponse>, Any?> {

    /**
     * There are no suspension points here, so the body runs to completion in one pass, never reads
     * the incoming result and keeps no resume state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val args: MutableMap<String, Any?> = mutableMapOf()
        client.add(args, "deviceId", deviceId)
        client.add(args, "accountId", accountId)
        client.add(args, "connectionIds", connectionIds)
        client.add(args, "connectionAccountIds", connectionAccountIds)
        client.add(args, "connectionGroupId", connectionGroupId)
        client.add(args, "latitude", latitude)
        client.add(args, "longitude", longitude)

        val call = client.altazo.api().connectionApi().addConnectionsToGroup(args)
        return client.processCall(call, ::AltazoResponse)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        AddConnectionsToGroupBlock(client, deviceId, accountId, connectionIds, connectionAccountIds, connectionGroupId, latitude, longitude, continuation as Continuation<Any?>)

    /**
     * Builds a fresh copy so each invocation gets its own continuation, then starts it with
     * Result.success(Unit) and returns its value directly.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in AltazoResponse>): Any? =
        (create(scope, continuation) as AddConnectionsToGroupBlock).invokeSuspend(Result.success(Unit))
}
