/*
 * Holds client credentials and an id given at construction, plus mutable stream state set
 * afterwards: tokens, account fields, fetch response, stream data and viewer metrics.
 */
package com.altazo.app_common.datamodel.appconfig

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream

data class LiveStreamConfigResponse(
    val clientId: String = "",
    val clientSecret: String = "",
    val id: Long = -1
){
    /**
     * These body properties fall outside the data-class equals, hashCode, toString and copy.
     */
    var streamStartDate: Long = 0
    var email: String = ""
    var admin: String = ""
    var refreshToken: String = ""
    var experience: String = ""
    var googleClientId: String = ""
    var googleClientSecret: String = ""
    var oAuthToken: String = ""
    /**
     * Needs id changed from -1 and both client strings non-empty.
     */
    fun isValid() = id != -1L && clientId.isNotEmpty() && clientSecret.isNotEmpty()

    var resolution: String = ""
    var fetchLiveStreamResponse: FetchLiveStreamResponse = FetchLiveStreamResponse()
    var liveStreamData: ILiveStream = Content()
    var liveStreamMetrics: LiveStreamMetrics = LiveStreamMetrics()
}
