package com.altazo.views.ui.more

/**
 * Opens the chat list for the view model's logged-in user id when invoked.
 */
class DisplayItemsChats(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toChatsList(
            viewModel.loggedInUserId
        )
    }
}
