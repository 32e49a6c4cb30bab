/*
 * When invoked, navigates to the schedule with a new ScheduleParameters instance that has all
 * default values.
 */
package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.ScheduleParameters

class DisplayItemsSchedule(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toSchedule(
            ScheduleParameters()
        )
    }
}
