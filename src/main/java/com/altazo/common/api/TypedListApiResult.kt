package com.altazo.common.api

/**
 * Represents a typed response that returns a list of items.
 */
class TypedListApiResult<out T> (val items : List<T> = emptyList(), success : Boolean, errorMsg : String? = null, errorCode :String? = null, val hasMoreResults : Boolean) : BaseApiResult(success, errorMsg, errorCode)
