/*
 * Holds one streaming provider, which counts as chosen once its title or url is non-empty.
 */
package com.altazo.app_common.datamodel.appconfig

data class StreamingProviderResponse(
    val title: String = "",
    val url: String = "",
    val mobileAsset: String = ""
) {
    fun isChosen() = title != "" || url != ""
}
