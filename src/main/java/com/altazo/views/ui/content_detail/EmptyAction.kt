/*
 * A reusable no-argument callback that does nothing when invoked.
 */
package com.altazo.views.ui.content_detail

object EmptyAction : () -> Unit {

    override fun invoke() {}
}
