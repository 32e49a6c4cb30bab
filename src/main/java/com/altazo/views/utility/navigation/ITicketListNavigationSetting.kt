package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to TicketList
 */
interface ITicketListNavigationSetting {
    /**
     * Takes no arguments, unlike the order and item detail navigations.
     */
    val toTicketList: () -> Unit
}
