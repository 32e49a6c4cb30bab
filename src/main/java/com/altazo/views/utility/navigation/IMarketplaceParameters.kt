package com.altazo.views.utility.navigation

/**
 * Has no members, so a navigation event can be created without passing values.
 */
interface IMarketplaceParameters {
    // TODO define parameters required here
    // Still leaving room to be able to generate a navigation event without needing to pass a parameter
    // to this method
}
