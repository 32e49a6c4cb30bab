/*
 * Page callback that ignores the page number and does nothing.
 */
package com.altazo.views.ui.onboarding

private object PhoneEntryContentNoOp : (Int) -> Unit {
    override fun invoke(page: Int) {
    }
}
