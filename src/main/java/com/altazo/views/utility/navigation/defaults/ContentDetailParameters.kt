/*
 * Holds the arguments for opening a content detail screen. Every property except contentAlbumId
 * has a default, and DefaultContentDetailNavigationSetting copies each one into the detail route.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.utility.navigation.IContentDetailParameters

/**
 * landingViewName is a non-null String that defaults to an empty string, so the null fallback to
 * the series tab in DefaultContentDetailNavigationSetting never applies to this class.
 */
class ContentDetailParameters(
    override val contentAlbumId: Long,
    override val landingViewName: String = "",
    override val seriesIndex: Int = -1,
    override val seriesContentAlbumIds: Array<Long> = arrayOf(),
    override val needsPrivateContent: Boolean = false,
    override val parentContentAlbumId: Long = -1,
    override val contentAsPlaylist: Boolean = false,
    override val contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
    override val supplementalId: Long = -1
): IContentDetailParameters
