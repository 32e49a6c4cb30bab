package com.altazo.app_common.datamodel.chat

/**
 * Builds a new Message with the same fixed values on each call.
 */
fun placeholderMessage() = Message(1234).apply {
    comment = "Test!!!"
}
