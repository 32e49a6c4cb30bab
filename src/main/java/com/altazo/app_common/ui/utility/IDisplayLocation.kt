package com.altazo.app_common.ui.utility

interface IDisplayLocation {

    enum class DisplayLocation {
        Unspecified,
        Browse,
        Marketplace
    }

    /**
     * The kind of list an item was opened from, handed on with its location.
     */
    enum class ListConfiguration {
        HorizontalList
    }

    /**
     * A var, so the location can change after the object is created.
     */
    var displayLocation: DisplayLocation
}
