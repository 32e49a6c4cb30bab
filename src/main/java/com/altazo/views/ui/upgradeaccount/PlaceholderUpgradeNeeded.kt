/*
 * Implements IUpgradeAccountNeededViewModel with an upgrade callback that does nothing.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

internal object PlaceholderUpgradeNeeded : IUpgradeAccountNeededViewModel {
    override val onUpgradeClicked: (Context) -> Unit get() = {}
}
