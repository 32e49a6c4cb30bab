/*
 * Title text and visibility for a view model, plus a factory returning a placeholder with the
 * title shown.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

interface IViewModelShowTitle {
    var title: String
    var showTitle: Boolean
}

fun getIViewModelShowTitlePlaceholder() =
    object : IViewModelShowTitle {
        override var title: String = "Placeholder Title"
        override var showTitle: Boolean = true
    }
