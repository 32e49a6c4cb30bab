/*
 * Carries one live stream's details, with defaults marking values absent from the response.
 */
package com.altazo.app_common.datamodel.appconfig

data class FetchLiveStreamResponse constructor(
    val id: Long = -1,
    val videoId: String = "",
    val admin: String = "",
    val config: Int = Int.MIN_VALUE,
    val title: String = "",
    val superchat: Boolean = false,
    val chat: Boolean = false,
    val orientation: Int = Int.MIN_VALUE,
    val experience: String = "",
    val isLive: Boolean = false,
    val createdOn: Long = 0,
    val firstName: String = "",
    val lastName: String = "",
) {
    /**
     * Only id is checked, so id 0 with an empty videoId still counts as valid.
     */
    val isValid: Boolean get() = id != -1L
}
