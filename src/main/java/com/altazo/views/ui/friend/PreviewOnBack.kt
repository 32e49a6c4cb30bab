package com.altazo.views.ui.friend

/**
 * One stateless object, so every preview shares the same no-op back action.
 */
internal object PreviewOnBack : () -> Unit {
    
    override fun invoke() { /// preview: do nothing
    }
}
