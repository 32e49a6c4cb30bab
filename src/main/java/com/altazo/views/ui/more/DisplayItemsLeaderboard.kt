package com.altazo.views.ui.more

/**
 * When invoked, opens the leaderboard list for the logged-in user id from the view model.
 */
class DisplayItemsLeaderboard(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toLeaderboardList(
            viewModel.loggedInUserId
        )
    }
}
