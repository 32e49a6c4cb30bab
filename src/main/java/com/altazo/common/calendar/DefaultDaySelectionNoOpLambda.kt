package com.altazo.common.calendar

import java.time.LocalDate

/** No-op default day callback for [DefaultDaySelectionUI]. */
internal object DefaultDaySelectionNoOpLambda : (LocalDate) -> Unit {
    /**
     * Ignores the date; one shared object serves callers needing no handler.
     */
    override fun invoke(it: LocalDate) = Unit
}
