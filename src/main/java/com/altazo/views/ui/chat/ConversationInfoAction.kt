/*
 * Binds a view model and a Context so that a no-argument call can run
 * onInfoButtonClicked(context).
 */
package com.altazo.views.ui.chat

import android.content.Context

internal class ConversationInfoAction(
    private val viewModel: BaseConversationViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onInfoButtonClicked(context)
    }
}
