package com.altazo.common.calendar

import java.time.LocalDate

/** No-op default day callback for [DayUI]. */
internal object DayUiNoOpLambda : (LocalDate) -> Unit {
    /**
     * Ignores the date; one shared object serves callers needing no handler.
     */
    override fun invoke(it: LocalDate) = Unit
}
