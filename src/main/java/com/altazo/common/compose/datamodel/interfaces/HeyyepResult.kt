/*
 * Outcome of generating a chat link, defaulting to success with no message.
 */
package com.altazo.common.compose.datamodel.interfaces

data class HeyyepResult(
    val url: String = "",
    val success: Boolean = true,
    val errorMessage: String = "",
)
