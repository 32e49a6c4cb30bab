package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Reservation Add
 */
interface INavigateToReservationAdd {

    /***
     * @param reservationAddParameters used for displaying Reservation Add
     * This method navigate to the ReservationAddRoute.ReservationAdd(String) screen
     * It creates the string via ReservationAddRoute.setArguments(reservationAddParameters) and use it for navigation.
     */
    val toReservationAdd: (reservationAddParameters: IReservationAddParameters) -> Unit
}
