/*
 * Shared object whose invoke is empty, so calling it as a () -> Unit has no effect.
 */
package com.altazo.app_common.ui

internal object IconTextButton3 : () -> Unit {
    override fun invoke() {}
}
