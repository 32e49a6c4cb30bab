/*
 * A selectable category list entry with a name, an id and a mutable selection flag.
 */
package com.altazo.views.ui.onboarding

data class CategoryListItem(
    var name: String = "",
    var id: Long = -1L,
    var selected: Boolean = false
) : Selectable {
    override fun isSelected() = selected
    override fun setSelected(): (Boolean) -> Unit = { selected = it }
}
