/*
 * A shared function that returns null for every input.
 */
package com.altazo.views.ui.onboarding

object NoContentType: (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
