/*
 * Stateless click handler singleton whose invocation has no effect.
 */
package com.altazo.views.ui.more

object DisplayItemsCoursesNoOp : Function0<Unit>{
    override fun invoke() {
        // do nothing
    }
}
