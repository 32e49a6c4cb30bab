/*
 * Holds an API outcome: a success flag with an optional error message and code.
 */
package com.altazo.common.api

open class BaseApiResult(
    var success: Boolean,
    var errorMsg: String? = null,
    var errorCode: String? = null
) {
}
