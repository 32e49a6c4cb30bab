package com.altazo.views.ui.content_detail

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import kotlinx.coroutines.CoroutineScope

/** Resets the collapsable values of the "Tabs" collapsable in the header */
internal class ContentDetailTabViewResetCollapsableAction(
    private val collapsableHeader: ICollapsableHeader,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        // The key "Tabs" must match the name the tab collapsable is registered under in the
        // header.
        collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
    }
}
