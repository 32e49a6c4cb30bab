/*
 * Resets the values of the header's "Tabs" collapsable in the given coroutine scope each time this
 * action is invoked.
 */
package com.altazo.views.ui.purchase

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

import kotlinx.coroutines.CoroutineScope

internal class ResetTabsAction (private val collapsableHeader: ICollapsableHeader, private val scope: CoroutineScope): () -> Unit {
    override fun invoke() {
        collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
    }
}
