package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IScheduleParameters

/**
 * Holds no state and adds nothing beyond IScheduleParameters.
 */
class ScheduleParameters: IScheduleParameters
