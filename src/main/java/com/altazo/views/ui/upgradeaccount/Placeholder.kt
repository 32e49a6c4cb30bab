/*
 * Implements IUpgradeYourAccountViewModel with callbacks that ignore their Context and do nothing.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

internal object Placeholder : IUpgradeYourAccountViewModel {
    override val onUpgradeClicked: (Context) -> Unit get() = {}
    override val onCancelClicked: (Context) -> Unit get() = {}
}
