/*
 * Each function wraps one More screen action: it builds a new handler object from its arguments,
 * invokes it straight away and returns whatever invoke returns. moreLocationClick needs only the
 * IMoreViewModel interface, while all the others take the concrete MoreViewModel.
 */
package com.altazo.views.ui.more

import android.content.Context

/*
 * Click actions of the More screen's grid cells and location button. Each runs its handler once,
 * at click time, so values such as the share URL are read when the cell is tapped.
 */

fun moreLocationClick(viewModel: IMoreViewModel) = MoreContentLocationSelection(viewModel).invoke()

/**
 * This is the only action here that also needs a Context, which DisplayItemsShare receives
 * alongside the view model.
 */
fun shareTheAppClick(viewModel: MoreViewModel, context: Context) = DisplayItemsShare(viewModel, context).invoke()

fun newsClick(viewModel: MoreViewModel) = DisplayItemsNews(viewModel).invoke()

fun quizzesClick(viewModel: MoreViewModel) = DisplayItemsQuiz(viewModel).invoke()

fun chatClick(viewModel: MoreViewModel) = DisplayItemsChats(viewModel).invoke()

fun groupsClick(viewModel: MoreViewModel) = DisplayItemsGroups(viewModel).invoke()

fun listsClick(viewModel: MoreViewModel) = DisplayItemsCustomList(viewModel).invoke()

fun leaderboardClick(viewModel: MoreViewModel) = DisplayItemsLeaderboard(viewModel).invoke()

fun settingsClick(viewModel: MoreViewModel) = DisplayItemsAccountSettings(viewModel).invoke()

fun walletClick(viewModel: MoreViewModel) = DisplayItemsWallet(viewModel).invoke()

fun paymentClick(viewModel: MoreViewModel) = DisplayItemsPaymentMethods(viewModel).invoke()

fun peopleClick(viewModel: MoreViewModel) = DisplayItemsPeopleSearch(viewModel).invoke()

/**
 * Several function names differ from their handlers: topicsClick runs DisplayItemsTopicCategory,
 * achievementsClick runs DisplayItemsBadge and upgradeAccountClick runs DisplayItemsUpdateAccount,
 * so search by handler name when tracing a cell.
 */
fun topicsClick(viewModel: MoreViewModel) = DisplayItemsTopicCategory(viewModel).invoke()

fun achievementsClick(viewModel: MoreViewModel) = DisplayItemsBadge(viewModel).invoke()

fun eventsClick(viewModel: MoreViewModel) = DisplayItemsEventSearch(viewModel).invoke()

fun marketplaceClick(viewModel: MoreViewModel) = DisplayItemsMarketplace(viewModel).invoke()

fun upgradeAccountClick(viewModel: MoreViewModel) = DisplayItemsUpdateAccount(viewModel).invoke()

fun scheduleClick(viewModel: MoreViewModel) = DisplayItemsSchedule(viewModel).invoke()
