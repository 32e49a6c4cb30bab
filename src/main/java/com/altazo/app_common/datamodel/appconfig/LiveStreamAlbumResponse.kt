/*
 * Holds an active flag, a type string and a long value.
 */
package com.altazo.app_common.datamodel.appconfig

data class LiveStreamAlbumResponse(
    val active: Boolean = false,
    val type: String = "",
    val value: Long = -1
){
    /**
     * False while value keeps its -1 default or active is false.
     */
    val isValid: Boolean
        get() = value != -1L && active
}
