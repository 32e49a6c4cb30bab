/*
 * Contract exposing whether a post button shows and what clicking it runs.
 */
package com.altazo.views.datamodel.interfaces

interface IContentPostable {
    val showPostButton: Boolean
    val onClickPostButton: () -> Unit
}
