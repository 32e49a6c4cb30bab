/*
 * When invoked, starts people search through the view model's navigation settings, using a default
 * DefaultPeopleSearchParameters instance built on each call.
 */
package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.DefaultPeopleSearchParameters

class DisplayItemsPeopleSearch(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toPeopleSearch(DefaultPeopleSearchParameters())
    }
}
