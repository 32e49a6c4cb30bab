/*
 * Describes, as read-only properties, every text that the about block of a content detail screen
 * can draw, next to the Boolean flags that decide whether each is shown. The name and its flag
 * come from IContentDetailName, so an implementer supplies those too.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content

/**
 * The about block of the content detail screen. Each text has its own show flag.
 */
interface IContentDetailAboutSection : IContentDetailName {
    val content: Content
    val contentDetailHandleName: String
    val showContentDetailHandleName: Boolean
    val showAboutSection: Boolean
    val contentDetailAboutTitle: String
    val showContentDetailAboutTitle: Boolean
    val contentDetailAboutSubtitle: String
    val showContentDetailAboutSubtitle: Boolean
    val contentDetailAboutDescription: String
    val showContentDetailAboutDescription: Boolean
    val contentDetailAboutVIPName: String
    val contentDetailAboutVIPTitle: String
    val contentDetailAboutVIPIconUrl: String
    val showContentDetailVIPInfo: Boolean
    val contentDetailAboutText: String
    val showContentDetailAboutText: Boolean
    val contentDetailAboutEpisodeNumber: String
    val showContentDetailAboutEpisodeNumber: Boolean
    val contentDetailAboutCTAButtonText: String
    val contentDetailAboutCTAValue: String
    val contentDetailAboutCTALink: String
    val showContentDetailAboutCTAButton: Boolean
    val showContentDetailAboutTime: Boolean
    val contentDetailAboutVideoUrl: String
    val showContentDetailAboutVideo: Boolean
    /**
     * Unlike the rest, these two are var, so the screen can write the about video's full-screen
     * and playing state back.
     */
    var aboutVideoIsFullScreen: Boolean
    var aboutVideoIsPlaying: Boolean
    val showAlternateColor: Boolean
}
