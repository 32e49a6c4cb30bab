/*
 * An (id) callback that accepts any id and ignores it.
 */
package com.altazo.views.ui.content_detail

internal object ContentDetailsViewModelToProfile1 : (Long) -> Unit {
    override fun invoke(id: Long) {
        // NO-OP
    }
}
