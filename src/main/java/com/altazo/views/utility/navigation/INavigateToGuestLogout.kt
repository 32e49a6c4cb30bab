package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Guest Logout
 */
interface INavigateToGuestLogout {

    /***
     * @param guestLogoutParameters used for access data related to the guest logout
     * This method navigate to the Guest Logout screen.
     */
    val toGuestLogout: (guestLogoutParameters: IGuestLogoutParameters) -> Unit

}
