/*
 * Builds the entries of the More grid: a fixed set of feature entries taken from the app config,
 * plus entries an implementer supplies, merged into one list ordered by each entry's order value.
 * generateGridItems calls the private standard builder first and the abstract custom builder
 * second, then sorts the combined list. Custom entries therefore land among the standard ones by
 * order, not after them. The standard builder keeps only config entries whose active flag is set
 * and maps each to an entry with an icon and label. It wires the entry's click to a navigation
 * call on the view model's navigationSettings, or to a share intent. All the builders are
 * composable, so they run during composition and read the current context, theme template and a
 * remembered coroutine scope.
 */
package com.altazo.views.ui.more

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedOrderableItem
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import com.altazo.views.utility.navigation.defaults.DefaultPeopleSearchParameters
import com.altazo.views.utility.navigation.defaults.DefaultWalletParameters
import com.altazo.views.utility.navigation.defaults.EventSearchParameters
import com.altazo.views.utility.navigation.defaults.MarketplaceParameters
import com.altazo.views.utility.navigation.defaults.ScheduleParameters

/**
 * Implementers supply only generateCustomItems; the standard entries and the merge-and-sort step
 * come from the default bodies here.
 */
interface MoreGridItemProvider {
    /**
     * Returns the implementer's own entries. They are sorted together with the standard ones, so
     * their order values decide where they appear in the grid. An empty list leaves just the
     * standard entries.
     */
    @Composable
    fun generateCustomItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel>

    /**
     * Must be called from composition, since both builders are composable; each recomposition
     * builds fresh lists and fresh click lambdas.
     */
    @Composable
    fun generateGridItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel> {
        val finalList = mutableListOf<MoreItemDataModel>()
        // Standard entries go in before custom ones. Because sortedWith is stable, this only
        // matters when two entries share both order and text, in which case the standard entry
        // stays first.
        finalList.addAll(generateStandardItems(viewModel, appConfig))
        finalList.addAll(generateCustomItems(viewModel, appConfig))
        // Sorts ascending by order and breaks ties by text. For example, entries with orders 3, 1
        // and 1 and texts Wallet, Chat and Alerts come out as Alerts (1), Chat (1), Wallet (3).
        return finalList.sortedWith(compareBy({ it.order }, { it.text }))
    }
    
    /**
     * Being private, this body can only be reached from within the interface, so generateGridItems
     * is the one way in. The context is read here during composition and captured by the share
     * entry's lambda, because a composition local can't be read inside a plain click handler.
     */
    @Composable
    private fun generateStandardItems(viewModel: IMoreViewModel, appConfig: AppConfig): List<MoreItemDataModel> {
        // Builds the more screen items from the entries of the app config that are active
        val context = LocalContext.current
        // The candidate config entries; only entries in this list can yield a grid entry. Their
        // sequence sets the order in which entries are added to ret. That order survives the later
        // sort only for entries tied on both order and text.
        val defaultGridItems = listOf<HardcodedOrderableItem>(
            appConfig.browseGroups,
            appConfig.browseCustomLists,
            appConfig.moreShareTheApp,
            appConfig.browseNews,
            appConfig.browseQuizzes,
            appConfig.moreChat,
            appConfig.moreLeaderboard,
            appConfig.moreSettings,
            appConfig.moreWallet,
            appConfig.morePayment,
            appConfig.morePeople,
            appConfig.browseTopics,
            appConfig.moreAchievements,
            appConfig.events,
            appConfig.marketplace,
            appConfig.moreCourses,
            appConfig.moreSchedule,
            appConfig.browseInfluencers,
            appConfig.moreLinkItems,
            appConfig.browseTeams
        )
        // Remembered across recompositions and cancelled when this leaves composition. It is
        // created once, outside the loop, so every link entry shares the same scope; it is passed
        // only to toInternalBrowser.
        val sc = rememberCoroutineScope()

        // Left unsorted here, since generateGridItems sorts after merging in the custom entries.
        val ret = mutableListOf<MoreItemDataModel>()

        // Inactive entries are dropped before matching. The when compares each item to the config
        // entries with == and takes the first branch that matches. An item matching none adds
        // nothing, as the when has no else branch.
        defaultGridItems.filter { it.active }.forEach { item ->
            when (item) {
                // The share URL is read from the view model when tapped, not when composed, so a
                // changed value is used without recomposing. The intent is started with the
                // context captured above.
                appConfig.moreShareTheApp -> {
                    // Icon and label come from the current theme template, read during
                    // composition, so a template change shows up on the next recomposition.
                    // iconUrl stays null for every themed entry.
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreShareTheAppIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreShareTheAppText,
                            order = item.order,
                            onClick = {

                                val intent = CreateShareIntent(text = viewModel.shareUrl)
                                context.startActivity(intent)
                            }
                        )
                    )
                }
                // Content browse entries differ only in the content type constant they pass. The
                // same pattern serves quizzes, groups, custom lists, topics, achievements,
                // influencers and teams, each with its own constant.
                appConfig.browseNews -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreNewsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreNewsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_NEWS))
                            }
                        )
                    )
                }
                appConfig.browseQuizzes -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreQuizIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreQuizText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_QUIZ))
                            }
                        )
                    )
                }
                // loggedInUserId is read inside the lambda at tap time, so the chat list opens for
                // whoever is logged in then; the leaderboard entry below does the same.
                appConfig.moreChat -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreChatIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreChatText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toChatsList(viewModel.loggedInUserId)
                            }
                        )
                    )
                }
                appConfig.browseGroups -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreGroupsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreGroupsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_GROUPS))
                            }
                        )
                    )
                }
                appConfig.browseCustomLists -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreListsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreListsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST))
                            }
                        )
                    )
                }
                appConfig.moreLeaderboard -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreLeaderboardIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreLeaderboardText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toLeaderboardList(viewModel.loggedInUserId)
                            }
                        )
                    )
                }
                // Settings and payment methods navigate with no arguments. The other destinations
                // take either the user id, a content type or a parameter object.
                appConfig.moreSettings -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreSettingsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreSettingsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toAccountSettings()
                            }
                        )
                    )
                }
                // A new DefaultWalletParameters is built with no arguments on every tap. People
                // search, events, marketplace and schedule follow the same pattern with their own
                // parameter types.
                appConfig.moreWallet -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreWalletIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreWalletText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toWallet(DefaultWalletParameters())
                            }
                        )
                    )
                }
                appConfig.morePayment -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().morePaymentIcon,
                            text = LocalThemeTemplate.current.moreTemplate().morePaymentText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toPaymentMethods()
                            }
                        )
                    )
                }
                appConfig.morePeople -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().morePeopleIcon,
                            text = LocalThemeTemplate.current.moreTemplate().morePeopleText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toPeopleSearch(DefaultPeopleSearchParameters())
                            }
                        )
                    )
                }
                appConfig.browseTopics ->{
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreTopicsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreTopicsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY))
                            }
                        )
                    )
                }
                appConfig.moreAchievements -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreAchievementsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreAchievementsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_BADGE))
                            }
                        )
                    )
                }
                appConfig.events -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreEventsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreEventsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toEventSearch(EventSearchParameters())
                            }
                        )
                    )
                }
                appConfig.marketplace -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreMarketplaceIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreMarketplaceText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toMarketplace(MarketplaceParameters())
                            }
                        )
                    )
                }
                appConfig.moreCourses -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreCoursesIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreCoursesText,
                            order = item.order,
                            onClick = {
                            }
                        )
                    )
                }

                appConfig.browsePerks -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().morePerksIcon,
                            text = LocalThemeTemplate.current.moreTemplate().morePerksText,
                            order = item.order,
                            onClick = {
                            }
                        )
                    )
                }
                appConfig.moreTransactions -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreTransactionsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreTransactionsText,
                            order = item.order,
                            onClick = {
                            }
                        )
                    )
                }
                appConfig.moreSchedule -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreScheduleIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreScheduleText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toSchedule(ScheduleParameters())
                            }
                        )
                    )
                }
                appConfig.browseInfluencers ->{
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreInfluencersIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreInfluencersText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_INFLUENCER))
                            }
                        )
                    )
                }
                // This single config entry can yield zero or many grid entries, one per active
                // link. If the parent entry is active but none of its links are, nothing is added.
                appConfig.moreLinkItems ->{
                    // The inner item shadows the outer one, so order, title, icon and url here all
                    // belong to the link. The link icon goes into iconUrl with icon null, unlike
                    // the themed entries. Each link opens through toInternalBrowser with addToken
                    // set, using the remembered scope.
                    ret.addAll(appConfig.moreLinkItems.items.filter { it.active }.map { item ->

                        MoreItemDataModel(
                            iconUrl = item.icon,
                            icon = null,
                            text = item.title,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toInternalBrowser(sc, item.url, true)
                            }
                        )


                    })
                }
                appConfig.browseTeams -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreTeamsIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreTeamsText,
                            order = item.order,
                            onClick = {
                                viewModel.navigationSettings.toContentBrowse(DefaultContentBrowseParameters(contentType = Constants.LIST_CONTENT_TYPE_TEAMS))
                            }
                        )
                    )
                }
                appConfig.moreNotes -> {
                    ret.add(
                        MoreItemDataModel(
                            iconUrl = null,
                            icon = LocalThemeTemplate.current.moreTemplate().moreNotesIcon,
                            text = LocalThemeTemplate.current.moreTemplate().moreNotesText,
                            order = item.order,
                            onClick = {
                            }
                        )
                    )
                }
            }
        }
        // Returns the entries in insertion order. The result is empty when no listed config entry
        // is active, or when the only active one is a link group with no active links.
        return ret
    }


}
