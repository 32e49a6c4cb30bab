package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Schedule
 */
interface INavigateToSchedule {

    /***
     * @param scheduleParameters used for displaying calendar of events
     * This method navigate to the ScheduleRoute.Schedule(String) screen.
     * It creates the string via ScheduleRoute.setArguments(scheduleParameters) and use it for navigation.
     */
    val toSchedule: (scheduleParameters: IScheduleParameters) -> Unit
}
