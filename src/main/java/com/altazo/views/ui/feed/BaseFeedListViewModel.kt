/*
 * Builds the row list for a feed screen and refreshes it on demand. Construction resolves which
 * user's feed to show and immediately starts loadFeed. loadFeed runs on viewModelScope: it reads
 * the settings store and app config, publishes ad settings and background URLs into Compose state,
 * then assembles an optional header ad, the active categories and periodic overall ads into
 * FeedRowContent rows. The observable contentList is replaced only when the new rows differ;
 * otherwise the existing rows refresh their paging items. isRefreshing is true from the start of a
 * load until the rows are published.
 */
package com.altazo.views.ui.feed

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * List scroll state comes from DefaultLazyListState through interface delegation, so subclasses
 * get ILazyListState without implementing it.
 */
abstract class BaseFeedListViewModel(
    internal val applicationRepository: ApplicationRepository?,
    override val activityRepository: ActivityRepository?,
    internal val feedCategoryListProvider: IFeedRowCategoryListProvider?,
    internal val contentRepository: ContentRepository?,
    override val adRepository: AdRepository?,
    override val application: Application?,
    savedStateHandle: SavedStateHandle?,
    val loggedInUserProvider: ILoggedInUserProvider,
) : ViewModel(), IFeedNavigable, IUsesFeedRepositories, IDisplayContent, ILazyListState by DefaultLazyListState() {
    override val optionalCoverImages: List<String>
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Because this is viewModelScope, a load started by loadFeed is cancelled when the view model
     * is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override var section = Section.Feed
    var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(HardcodedCategoryAdResponse())
    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()
    /**
     * A snapshot state list, so Compose sees the in-place clear and addAll that loadFeed performs;
     * the reference itself is not reassigned there.
     */
    var contentList: MutableList<FeedRowContent> = mutableStateListOf()
    var isRefreshing: Boolean by mutableStateOf(false)
    override lateinit var navigationSettings: MasterNavigationSettings
    override var optionalActivityCoverImages: List<String> = emptyList()
    /**
     * Holds -1 only until init runs; every category row captures this value as its accountId.
     */
    var userId: Long = -1
    var showRowHeaders by mutableStateOf(true)
    init {
        // A Long stored under "profile_user_id" in saved state wins over the logged-in user's id.
        // This must happen before loadFeed, because the rows built there read userId.
        userId = (savedStateHandle?.get<Long>("profile_user_id") ?: loggedInUserProvider.loggedInUser.id)
        loadFeed()
    }

    fun loadFeed() {
        // Set synchronously, before the coroutine starts, so the UI can show the refresh indicator
        // at once.
        isRefreshing = true
        activityRepository?.clearCache()
        scope.launch {
            val settings = Utility.getSettingsDataStore(AppCommonApplication.instance).data.first()
            optionalActivityCoverImages = settings.textPostAssetsList

            val config = applicationRepository!!.getAppConfigResponse()
            // The provider's list replaces config.feedView only when the provider exists and
            // returns non-null.
            hardcodedCategoryAds = feedCategoryListProvider?.getRowCategoryList(config)
                ?: config.feedView
            val headerConfig = hardcodedCategoryAds.header
            val overallAdConfig = hardcodedCategoryAds.overall
            val overallAdFrequency = overallAdConfig.ads_frequency
            hideAudienceIdsSubtitle = config.hideAudienceIdsSubtitle
            brandBackgroundImageAssetUrl = config.brandBackgroundImageAssetUrl
            charityBackgroundImageAssetUrl = config.charityBackgroundImageAssetUrl

            val createdContent: ISourceableContent? = contentRepository?.getCreatedContent()
            var index = 0

            val newContentList: MutableList<FeedRowContent> = mutableListOf<FeedRowContent>()
            // A valid header ad takes the first slot and advances the running index.
            if (headerConfig.isValid) {
                newContentList.add(
                    FeedRowContent(
                        index = index++,
                        ad = headerConfig,
                        createdContent = null
                    )
                )
            }
            // i counts only active categories after sorting by order, so inactive ones never shift
            // ad placement.
            hardcodedCategoryAds.categories.filter{ it.active }.sortedBy { x -> x.order }
                .forEachIndexed { i, category ->
                    if (i > 0 && overallAdFrequency > 0 && i % overallAdFrequency == 0) newContentList.add(
                        FeedRowContent(
                            index = index++,
                            ad = overallAdConfig,
                            createdContent = null
                        )
                    )

                    // Category rows use i as their index, while ad rows use the running counter,
                    // so the two numberings are separate.
                    newContentList.add(
                        FeedRowContent(
                            index = i,
                            activityRepository = activityRepository!!,
                            accountId = userId,
                            category = category,
                            createdContent = createdContent
                        )
                    )
                }

            // Relies on FeedRowContent equality; when the lists are equal, the existing row
            // objects are kept and only their paged data reloads.
            if (contentList != newContentList) {
                contentList.clear()
                contentList.addAll(newContentList)
            } else {
                contentList.forEach { content ->
                    content.refreshLazyPagingItems()
                }
            }
            isRefreshing = false
        }
    }
}
