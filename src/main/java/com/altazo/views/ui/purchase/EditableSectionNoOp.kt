package com.altazo.views.ui.purchase

// `invoke` returns Unit — interface requires (String) -> Unit
// Default no-op value-change handler of EditableSection
private object EditableSectionNoOp : (String) -> Unit {
    /**
     * Drops the new value, so typing leaves the caller's state untouched.
     */
    override fun invoke(value: String) {}
}
