/*
 * Declares a single pickMedia action for components that let a user choose media.
 */
package com.altazo.views.utility.media.interfaces

interface IMediaPickable {
    fun pickMedia()
}
