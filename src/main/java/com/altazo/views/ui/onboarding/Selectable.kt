/*
 * Selection flag contract; setSelected returns a setter function rather than taking a value.
 */
package com.altazo.views.ui.onboarding

interface Selectable {
    fun isSelected(): Boolean
    fun setSelected(): (Boolean) -> Unit
}
