/*
 * Defines the contract for a content detail view model by combining many section interfaces, such
 * as header, stats, tabs, social actions, refresh, resume and dialogs. It adds content-specific
 * state: parent content, series and playlist playback, orientation and full-screen checks, and a
 * paged question flow. findIndexOfTab is the only member with a body, and it reads contentTabs,
 * which comes from an inherited interface.
 */
package com.altazo.views.ui.content_detail

import androidx.paging.PagingData

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.view.common.IAppBarProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.content_detail.interfaces.IContentDetailAboutSection
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRefreshable
import com.altazo.views.ui.content_detail.interfaces.IContentWatchable
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IDisplayContent

import kotlinx.coroutines.flow.Flow

interface IContentDetailsViewModel: IAppBarProvider,
    IContentDetailHeader,
    IContentDetailSocialInteractions,
    IContentDetailStats,
    IContentDetailAboutSection,
    IContentDetailTabProvider,
    IContentRefreshable,
    IDisplayContent,
    ICollapsableHeader,
    IContentWatchable,
    IViewModelRefreshable,
    IViewModelResumable,
    IViewModelScope,
    IViewModelDetailSection,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {

    /**
     * This is nullable, so an implementation may provide no type-specific detail view model.
     */
    val typeContentDetailVM: ITypeContentDetailVM?

    val questions: Flow<PagingData<ISourceItem>>

    /**
     * It is redeclared with override because an inherited interface already declares it. Its type
     * must match or narrow that declaration.
     */
    override val loggedInUserProvider: ILoggedInUserProvider

    val parentContentAlbumId: Long

    val parentContent: Content?

    val contentAsPlaylist: Boolean

    val nextInSeriesIndex: Int

    val needsOrientationLockedToPortrait: Boolean

    fun fullScreenVideoUrl(): String?

    fun initialLandingPage(): Int

    /**
     * As a var, every implementation must expose both a getter and a setter.
     */
    var landingViewName: String

    /**
     * The property is read-only here, and changes go through setOriginalOrientation. Both the
     * property and the setter accept null.
     */
    val originalOrientation: Int?

    fun setOriginalOrientation(value: Int?)

    fun isFullScreen(orientationState: Int): Boolean

    val needsPrivateContent: Boolean

    fun hasNextVideo(): Boolean
    fun playNextVideo()

    val applicationFilters: List<Long>

    val seriesContentAlbumIds: Array<Long>

    fun updateTabs()

    /**
     * Returns the index of the first tab equal to tabToFind, or -1 when it is absent, so
     * duplicates resolve to the earliest position. The result reflects whatever contentTabs holds
     * at the moment of the call, so a lookup made before updateTabs may differ from one made after
     * it.
     */
    fun findIndexOfTab(tabToFind: ContentDetailTabType) =
        contentTabs.indexOfFirst { it == tabToFind }


    companion object {
        /**
         * It is a plain val rather than const, so readers go through the companion object's
         * property instead of getting an inlined value.
         */
        val CONTENT_KEY = "content_detail_content_object"
    }
}
