/*
 * When invoked, opens location selection with default parameters. Unlike the other handlers here,
 * it depends only on the IMoreViewModel interface.
 */
package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.DefaultLocationSelectionParameters

class MoreContentLocationSelection(private val viewModel: IMoreViewModel):Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toLocationSelection(
            DefaultLocationSelectionParameters()
        )
    }
}
