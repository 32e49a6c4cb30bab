/*
 * Home view choices keyed by a display string, with a lookup that falls back to Browse.
 */
package com.altazo.views.ui.home

enum class DynamicHomeView(val viewName: String) {
    Browse("Browse"),
    Feed("Feed"),
    Profile("Profile"),
    Featured("Featured"),
    TextPost("TextPost"),
    MarketplaceRetailer("MapMarketplace-Retailer");

    override fun toString(): String {
        return viewName
    }

    companion object {
        fun fromNameOrDefault(viewName: String): DynamicHomeView {
            // Matches on viewName, so "MapMarketplace-Retailer" gives MarketplaceRetailer, while
            // "MarketplaceRetailer" or any unknown string gives Browse.
            return values().find { it.viewName == viewName } ?: Browse
        }
    }
}
