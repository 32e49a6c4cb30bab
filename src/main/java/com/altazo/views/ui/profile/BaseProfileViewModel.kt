/*
 * Base state holder for profile screens: an abstract ViewModel that gathers the contracts a
 * profile view needs and leaves most of them to subclasses. Repositories arrive as nullable
 * constructor arguments. The lazy-list scroll contract is handed to a DefaultLazyListState made
 * for each instance. Compose-observed state sits beside plain fields, and opening a chat goes
 * through the inherited startChat.
 */
package com.altazo.views.ui.profile

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.ui.content_detail.interfaces.IContentRefreshable
import com.altazo.views.ui.profile.interfaces.IAbleToCreatePost
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.INewCustomList
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus
import com.altazo.views.ui.profile.interfaces.IUserStatsValues
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Subclasses supply the interface members not implemented here. stringResourceProvider is the only
 * dependency that must be non-null.
 */
abstract class BaseProfileViewModel (
    override val activityRepository: ActivityRepository?,
    internal val rankingRepository: RankingRepository?,
    val applicationRepository: ApplicationRepository?,
    internal val connectionRepository: ConnectionRepository?,
    val chatRepository: ChatRepository?,
    override val adRepository: AdRepository?,
    override val contentRepository: ContentRepository?,
    internal val stringResourceProvider: IStringResourceProvider,

): ViewModel(), IProfileUserBasicInfo, IAbleToCreatePost, IUserStatsValues, IUserConnectionStatus,
    ICollapsableHeader, IProfileTabInfoProvider, INewCustomList, IDisplayContent,
    IDisplayVerticalListOfContentLists,
    ILazyListState by DefaultLazyListState(),
    IContentRefreshable, ISuppliesAdditionalAssets {

    /**
     * Declared lateinit, so reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Defaults to a no-op, so invoking it before a handler is set does nothing.
     */
    var onBack: () -> Unit = {}

    /**
     * Compose observes adds and removes on this snapshot list, but it does not observe assigning a
     * new list to the plain var.
     */
    var contentList: MutableList<ContentDetailRowContent> = mutableStateListOf()

    /**
     * This is a plain list, so replacing it does not trigger recomposition, unlike badgeImageUrls
     * below.
     */
    override var optionalActivityCoverImages: List<String> = listOf()
    /**
     * Backed by mutableStateOf, so assigning a new list recomposes its readers.
     */
    override var badgeImageUrls: List<String> by mutableStateOf(listOf())

    /**
     * Opens a chat with the profile's user that starts by sending a Heyyep chat link.
     */
    fun toHeyYepChat(context: Context) {
        // The viewer is passed as myUserId and the profile owner as theirUserId, and true asks for
        // the link at the start.
        startChat(context, loggedInUserId, userId, true)
    }
}
