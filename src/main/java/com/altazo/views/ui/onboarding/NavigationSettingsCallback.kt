/*
 * A shared float callback that ignores its argument and does nothing.
 */
package com.altazo.views.ui.onboarding

object NavigationSettingsCallback: (Float) -> Unit {
    override fun invoke(p1: Float) = Unit
}
