/*
 * Exposes a back navigation callback that implementers supply as a property.
 */
package com.altazo.views.utility.navigation

interface INavigateBack {
    val onBack: () -> Unit
}
