/*
 * When invoked, navigates to event search with a newly built, default EventSearchParameters
 * instance on every call.
 */
package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.EventSearchParameters

class DisplayItemsEventSearch(private val viewModel: MoreViewModel): Function0<Unit>{
    override fun invoke() {
        viewModel.navigationSettings.toEventSearch(EventSearchParameters())
    }
}
