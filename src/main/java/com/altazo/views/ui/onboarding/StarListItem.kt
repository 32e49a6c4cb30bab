/*
 * Named, id-keyed selectable item whose setSelected closure writes straight into its own selected
 * property.
 */
package com.altazo.views.ui.onboarding

class StarListItem (var name: String = "", var id: Long = -1L, var selected: Boolean = false ):
    Selectable {
    override fun isSelected(): Boolean {
        return selected
    }

    override fun setSelected(): (Boolean) -> Unit {
        return {
            selected = it
        }
    }
}
