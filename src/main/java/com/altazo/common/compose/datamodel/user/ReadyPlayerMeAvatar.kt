package com.altazo.common.compose.datamodel.user

/**
 * This is the data model to organize users' avatar information.
 */
class ReadyPlayerMeAvatar {
    /**
     * asset id
     */
    var assetId: Long = -1L

    /**
     * The url for the downloadable avatar.
     */
    var assetFullUrl: String = ""

    /**
     * The avatar's user ID.
     */
    var rpmUserId: String = ""
}
