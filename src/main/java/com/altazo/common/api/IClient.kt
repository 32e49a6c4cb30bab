package com.altazo.common.api

import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.responses.AltazoResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The base of every I*Client interface: an implementer gives only `altazo`, and the default
 * bodies of the I*Client interfaces build their parameter maps with [add] and run their calls
 * through [processCall] inside `withContext(dispatcher)`.
 */
interface IClient {

    val altazo: Altazo

    /**
     * Where the default bodies run their blocking calls; IO unless an implementer overrides it.
     */
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * The SDK's Gson, with whatever adapters the application added through its listener.
     */
    val gson: Gson
        get() = altazo.gson

    /**
     * Puts value under key unless it is null, so a null never lands in the map and the request
     * leaves that parameter out.
     */
    fun add(map: MutableMap<String, in Any>, key: String, value: Any?) {
        if (value != null) {
            map[key] = value
        }
    }

    /**
     * The same as [add], called on the map itself. Returns the map.
     */
    fun MutableMap<String, in Any>.add(key: String, value: Any?): MutableMap<String, in Any> {
        add(this, key, value)
        return this
    }

    /**
     * Runs the call on the calling thread (the default bodies call this inside
     * `withContext(dispatcher)`) and returns its response. When the call throws or answers
     * nothing, the empty response that [method] builds is returned instead, marked invalid with
     * the error's message, so a failure reaches the caller as `isValid == false`.
     */
    fun <T> processCall(call: AltazoApiCall<T>, method: () -> T): T {
        val error: Throwable? = try {
            val response = call.executeSynchronously()
            if (response != null) {
                return response
            }
            call.error
        } catch (e: Throwable) {
            e
        }
        val empty = method()
        (empty as? AltazoResponse)?.apply {
            isValid = false
            message = error?.message ?: "No response"
            if (errorCode == null) errorCode = "0"
        }
        return empty
    }
}
