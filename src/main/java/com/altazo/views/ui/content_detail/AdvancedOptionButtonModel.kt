package com.altazo.views.ui.content_detail

/**
 * One entry of an advanced options dialog: the button's text and what a tap on it does.
 */
data class AdvancedOptionButtonModel(
    val title: String,
    val onClick: () -> Unit
)
