package com.altazo.views.utility.navigation

interface IContentDetailParameters {
    val contentAlbumId: Long
    val contentAsPlaylist: Boolean
    val contentBackingType: String
    /**
     * landingViewName and parentContentAlbumId are the only nullable fields, so every other value
     * must be supplied.
     */
    val landingViewName: String?
    val seriesIndex: Int
    val seriesContentAlbumIds: Array<Long>
    val supplementalId: Long // In support of managing ancillary things related to content (e.g. chats for messages, events for chats, event content for events, etc.)
    val parentContentAlbumId: Long?
    val needsPrivateContent: Boolean
}
