/*
 * When invoked, builds a share intent from the view model's share URL and starts it as an activity
 * from the held context.
 */
package com.altazo.views.ui.more

import android.content.Context
import com.altazo.app_common.utility.share.CreateShareIntent

class DisplayItemsShare(
    private val viewModel: MoreViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val intent = CreateShareIntent(viewModel.shareUrl)
        context.startActivity(intent)
    }
}
