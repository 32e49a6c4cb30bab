/*
 * Wraps a connection search as a two-argument suspend lambda that captures paging, sort, keyword
 * and location filters. invoke clones the block via create with the caller's continuation and runs
 * invokeSuspend at once. That step builds a map keyed by field name, requests searchConnections
 * from the connection API and returns client.processCall's result as a ConnectionListResponse. The
 * suppressions permit extending the internal SuspendLambda and casting the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.responses.ConnectionListResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs a connection search on the client's dispatcher.
internal class SearchConnectionsBlock(
    private val client: IConnectionClient,
    private val returnNulls: Boolean?,
    private val deviceId: String?,
    private val accountId: Long,
    private val keyword: String?,
    private val location: Location?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val appKey: String?,
    private val start: Int?,
    private val limit: Int?,
    private val sortField: String?,
    private val descending: Boolean?,
    private val hasLocation: Boolean?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<in ConnectionListResponse>, Any?> {

    /**
     * Finishes in a single pass with no suspension, so the result parameter is never read.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val args: MutableMap<String, Any?> = mutableMapOf()
        client.add(args, "returnNulls", returnNulls)
        client.add(args, "deviceId", deviceId)
        client.add(args, "accountId", accountId)
        client.add(args, "keyword", keyword)
        // Both the Location object and the separate latitude and longitude are sent as given; this
        // block does not choose between them.
        client.add(args, "location", location)
        client.add(args, "latitude", latitude)
        client.add(args, "longitude", longitude)
        client.add(args, "appKey", appKey)
        client.add(args, "start", start)
        client.add(args, "limit", limit)
        client.add(args, "sortField", sortField)
        client.add(args, "descending", descending)
        client.add(args, "hasLocation", hasLocation)

        val call = client.altazo.api().connectionApi().searchConnections(args)
        return client.processCall(call, ::ConnectionListResponse)
    }

    /**
     * The fourteen captured fields are passed back in constructor order. Several share the types
     * Boolean?, Int? or String?, so a swap would still compile.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        SearchConnectionsBlock(client, returnNulls, deviceId, accountId, keyword, location, latitude, longitude, appKey, start, limit, sortField, descending, hasLocation, continuation as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in ConnectionListResponse>): Any? =
        (create(scope, continuation) as SearchConnectionsBlock).invokeSuspend(Result.success(Unit))
}
