package com.altazo.app_common.ui.utility

interface IDisplayLocation {

    enum class DisplayLocation {
        Unspecified,
        Browse,
        Marketplace
    }

    /**
     * A var, so the location can change after the object is created.
     */
    var displayLocation: DisplayLocation
}
