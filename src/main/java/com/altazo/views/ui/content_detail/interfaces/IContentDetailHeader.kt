package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

/**
 * What the content detail header draws: name and handle, subtitle, header, profile and logo
 * images, the header video, the text post header and the list of the content's items.
 */
interface IContentDetailHeader : IContentDetailName, IContentDetailHeaderImage,
    IContentHeaderTextPost, ICollapsableHeader, IViewModelScope {
    val contentDetailHandleName: String
    val showContentDetailHandleName: Boolean
    val contentDetailSubtitle: String
    val showContentDetailSubtitle: Boolean
    val contentDetailHeaderProfileImageUrl: String
    val showContentHeaderProfileImage: Boolean
    val contentDetailHeaderLogoImageUrl: String
    val showContentHeaderLogoImage: Boolean
    val contentDetailHeaderLogoBackgroundImageUrl: String
    val showContentHeaderLogoBackgroundImage: Boolean
    val contentIsVerified: Boolean
    val showContentIsVerified: Boolean
    val contentDetailHeaderVideoUrl: String
    val showContentDetailHeaderVideo: Boolean
    val showContentDetailHeaderLargeTitle: Boolean
    val showContentDetailContentList: Boolean
    val contentListItems: ContentDetailRowContent
}
