/*
 * Declares six read-only Boolean flags, which DefaultComposerOverrides fills from its constructor
 * or from theme defaults.
 */
package com.altazo.views.ui.main

interface IComposerOverrides {
    val showBack: Boolean
    val showProfileIcon: Boolean
    val showLogoTitle: Boolean
    val showLiveStream: Boolean
    val showShoppingCart: Boolean
    val showNotification: Boolean
}
