package com.altazo.views.ui.content_detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.Utility.settingsDataStore
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.Ownership
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    val application: Application?,
    val adInfoProvider: IAdInfoProvider,
    val contentRepository: ContentRepository?,
    val activityRepository: ActivityRepository?
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable,
    IViewModelShowLoadingDialog, IViewModelShowAlertDialog {

    /**
     * This is where we add the ongoing content that will be displayed on the tabs
     */
    override fun updateTabs() {
        // These defaults are used only when the server gives no usable category, after None
        // entries are filtered out.
        var defaultTabList: List<ContentDetailTabType> =
            getDefaultTabsForType(content.type).toList()
        viewModelScope.launch {
            // The activity cache is cleared before tab content is rebuilt, so refreshed tabs do
            // not reuse old activity data.
            activityRepository?.clearCache()
            hardcodedCategoryAds = adInfoProvider.getAdInformation(
                categoryId = content.type,
                isPlaylist = contentAsPlaylist
            )
            // Only Brand and Charity get a header logo background; every other type gets an empty
            // string.
            contentDetailHeaderLogoBackgroundImageUrl =
                when ((content.type)) {
                    Type.Brand -> {
                        adInfoProvider.getBrandBackgroundImageUrl()
                    }

                    Type.Charity -> {
                        adInfoProvider.getCharityBackgroundImageUrl()
                    }

                    else -> {
                        ""
                    }

                }


            // Server categories drive the tabs: only active ones, ordered by their order field. A
            // blank type falls back to the title for the lookup, and the shown title is always the
            // category title. Entries that resolve to None are dropped, so unknown categories
            // produce no tab.
            val hardCodedTabs = hardcodedCategoryAds.categories.filter { response ->
                response.active
            }.sortedBy { response -> response.order }.map { response ->
                ContentDetailTabType.fromString(
                    if (response.type.isNullOrBlank()) {
                        response.title
                    } else {
                        response.type
                    },
                    stringResourceProvider
                ).apply {
                    tabTitle = response.title
                }
            }.filterNot { response ->
                response == ContentDetailTabType.None
            }
            if (hardCodedTabs.isNotEmpty()) {
                var tabs = hardCodedTabs.toMutableList()
                // Shown as a playlist, the episodes tab becomes the playlist tab
                if (contentAsPlaylist) {
                    // Order is kept; only Episodes entries are replaced.
                    tabs = tabs.map { tab ->
                        if (tab == ContentDetailTabType.Episodes) ContentDetailTabType.Playlist else tab
                    }.toMutableList()
                }
                // Group-based content gets no tabs until joined. Joined groups lose Playlist and
                // Reminders, and groups without subgroups also lose Cards and Messages. This runs
                // after the Episodes-to-Playlist swap, so a swapped tab is removed here as well.
                if (isContentTypeAGroupBasedType(content.type)) {
                    if (joinState != JoinState.Joined) {
                        tabs = mutableListOf()
                    } else if ((content as IGroup).hasSubGroups()) {
                        tabs.removeAll { tab ->
                            tab == ContentDetailTabType.Playlist || tab == ContentDetailTabType.Reminders
                        }
                    } else {
                        tabs.removeAll { tab ->
                            tab == ContentDetailTabType.Playlist || tab == ContentDetailTabType.Reminders ||
                                tab == ContentDetailTabType.Cards || tab == ContentDetailTabType.Messages
                        }
                    }
                }
                defaultTabList = tabs.toList()
            } else {
                defaultTabList = defaultTabList.filterNot { response -> response == ContentDetailTabType.None }
            }
            // This only ever turns tabs off; when tabs remain, showTabs keeps whatever value it
            // already had.
            if (defaultTabList.isEmpty()) {
                showTabs = false
            }
            contentTabs = defaultTabList.toMutableList()

            // Resetting the index to -1 and refreshing makes every tab reload its paged rows
            // instead of keeping earlier results.
            contentTabs.forEach { contentTabType ->
                contentTabType.rowContent.index = -1
                contentTabType.rowContent.refreshLazyPagingItems()
            }

            // This throws if application is null. Each of these three reads takes the first
            // emission of the settings flow separately.
            hideAudienceIdsSubtitle =
                application!!.settingsDataStore.data.first().hideAudienceIdsSubtitleList

            brandBackgroundImageAssetUrl =
                application.settingsDataStore.data.first().brandBackgroundImageAssetUrl

            charityBackgroundImageAssetUrl =
                application.settingsDataStore.data.first().charityBackgroundImageAssetUrl
        }
    }

    /**
     * @param contentType [String]
     * Shows UI elements based on [String]
     */
    fun setShowUiElementsByContentType(contentType: String) {
        this.contentType = contentType
        when (contentTypeType) {
            Type.CustomList -> enableCustomListContentUi()
            Type.Quiz -> enableQuizContentUi()

            Type.Episode -> enableEpisodeContentUi()

            Type.News -> enableNewsContentUi()

            Type.Brand -> enableBrandsContentUi()

            Type.Charity -> enableCharitiesContentUi()

            Type.Seasons -> enableSeasonsContentUi()

            Type.Series -> enableSeriesContentUi()

            Type.Star -> enableStarContentUi()

            Type.Category -> enableCategoryContentUi()

            else -> {
                // Both checks in this branch run independently, so a type matching both gets the
                // group UI and the text post UI.
                if (isContentTypeAGroupBasedType(contentTypeType)) {
                    enableGroupsContentUi()
                }

                // Post content types have dynamic names, so we look for them by their prefix.
                if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                    enableTextPostContentUi()
                }
            }
        }
    }

    /**
     * Only CustomList and Quiz have list items. Setup runs in a launched coroutine, so it is not
     * finished when this method returns.
     */
    internal fun setupContentListItems(content: Content) {
        when (content.type) {
            Type.CustomList -> {
                viewModelScope.launch {
                    setupCustomListContentItems(
                        content = content,
                        refreshable = this@ContentDetailsViewModel
                    )
                }
            }

            Type.Quiz -> {
                viewModelScope.launch {
                    setupQuizContentItems(
                        content = content,
                        refreshable = this@ContentDetailsViewModel
                    )
                }
            }

            else -> {
                // nothing
            }
        }
    }

    private fun enableEpisodeContentUi() {
        showContentDetailHeaderVideo = true
        showContentDetailAboutEpisodeNumber = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableStarContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutVideo = false

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableBrandsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        // The about video is shown only when its URL is neither null nor empty.
        showContentDetailAboutVideo = !content.aboutVideoUrl.isNullOrEmpty()

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableCharitiesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        showContentDetailAboutVideo = !content.aboutVideoUrl.isNullOrEmpty()


        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    fun enableCategoryContentUi() {
        showContentDetailHeaderVideo = false

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    fun enableSeriesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutText = true
        showContentDetailVIPInfo = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableSeasonsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableGroupsContentUi() {
        showContentDetailHeaderVideo = false
        // The join button is hidden when isJoinableOwner is true.
        showJoinButtonContent = !content.isJoinableOwner
        showContentDetailAboutEpisodeNumber = true

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableTextPostContentUi() {
        // The header video is shown only when the video URL is not blank.
        showContentDetailHeaderVideo = !content.videoUrl.isBlank()
        showJoinButtonContent = false
        showContentDetailAboutEpisodeNumber = true

        // a text post only shows its comments tab
        showTabs = true
        // A later updateTabs run reassigns contentTabs inside its coroutine and replaces this
        // single Comments tab.
        contentTabs = listOf(ContentDetailTabType.Comments)

        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    private fun enableCustomListContentUi() {
        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableNewsContentUi() {
        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    private fun enableQuizContentUi() {
        // we wnt to see this list of posts
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.name).toMutableList()
    }

    fun setContentDetailSubtitleByContentType(contentType: String, content: Content) {
        when (content.type) {
            Type.News -> {
                this.contentDetailSubtitle = content.description
            }

            else -> {
                this.contentDetailSubtitle = content.description
            }
        }

    }

    companion object {
        /**
         * The trailing space lets log text follow the tag directly.
         */
        val TAG: String = ContentDetailsViewModel::class.java.simpleName?.plus(" ")
            ?: ContentDetailsViewModel::class.simpleName.plus(" ")
    }

    var contentAsPlaylist = false

    internal suspend fun checkIfJoinedUserHasGroupAudienceId(
        content: Content,
        loggedInUser: User
    ) {
        // The group audience is added only for a joined user whose hasAudience check returns
        // exactly false; a null result skips it, as does a null repository.
        if (joinState == JoinState.Joined) {
            if (loggedInUser.hasAudience(content.groupAudienceId) == false) {
                contentRepository?.addGroupAudienceToUsers(
                    userIds = listOf(loggedInUser.id),
                    groupAudienceId = content.groupAudienceId
                )
            }
        }
    }

}
