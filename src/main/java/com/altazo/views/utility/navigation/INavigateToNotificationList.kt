package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Notification List
 */
interface INavigateToNotificationList {

    /***
     * @param userId used for displaying the notification list for a specific user
     * This method navigate to the NotificationListRoute.NotificationList(String) screen.
     * It creates the string via NotificationListRoute.setArguments(userId) and use it for navigation.
     */
    val toNotificationList: (userId: Long) -> Unit
}
