/*
 * Mutable outcome holder: a success flag plus an optional error message and code.
 */
package com.altazo.common.compose.network

open class BaseApiResult (var success: Boolean, var errorMsg: String? = null, var errorCode: String? = null)
