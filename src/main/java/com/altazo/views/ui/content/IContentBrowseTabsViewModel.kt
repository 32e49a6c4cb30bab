package com.altazo.views.ui.content

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.utility.IFixedHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CreatePostParameters

interface IContentBrowseTabsViewModel : IFixedHeader {

    var navigationSettings: MasterNavigationSettings

    var onBack: () -> Unit

    /**
     * Read-only here, so only the implementing class can change it.
     */
    val viewContentType: Type

    val loggInUserProvider: ILoggedInUserProvider

    val requiresBackButton: Boolean

    /**
     * The floating button of the feed screens opens the create-post screen for a post that
     * belongs to no content (-1).
     */
    override fun fabOnClick() {
        navigationSettings.toCreatePost(CreatePostParameters(-1L))
    }
}
