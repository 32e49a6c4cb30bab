package com.altazo.common.api

/**
 * Represents a typed response that does not return a list.
 */
class TypedApiResult<out T> (val response: T? = null, success : Boolean, errorMsg : String? = null, errorCode :String? = null) : BaseApiResult(success, errorMsg, errorCode)
