package com.altazo.views.utility.navigation

/**
 * DefaultLocationSelectionParameters provides an empty implementation for use when no values are
 * needed.
 */
interface ILocationSelectionParameters {
    // TODO define parameters required here
    // Still leaving room to be able to generate a navigation event without needing to pass a parameter
    // to this method
}
