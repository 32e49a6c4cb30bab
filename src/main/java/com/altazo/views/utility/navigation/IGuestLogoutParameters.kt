package com.altazo.views.utility.navigation

/**
 * Has no members, so any implementation can be passed without values.
 */
interface IGuestLogoutParameters {

    // TODO define parameters required here
    // Still leaving room to be able to generate a navigation event without needing to pass a parameter
    // to this method
}
