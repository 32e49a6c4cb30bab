/*
 * Mutable holder of video chat room and session values, defaulting to zero, false and empty
 * strings.
 */
package com.altazo.common.compose.datamodel.interfaces

class HeyyepResponse {
    var userCount = 0
    var videoChatLength = 0
    var videoChatRoomCapacity = 0
    var videoChatRoomExpiry: Boolean = false
    var channelURL: String = ""
    var channelId: String = ""
    var sessionId: String = ""
}
