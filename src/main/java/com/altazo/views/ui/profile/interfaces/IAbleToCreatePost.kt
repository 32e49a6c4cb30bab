/*
 * Contract for screens that can offer a new-post button and open the post widget.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context

interface IAbleToCreatePost {
    fun shouldShowNewPostButton(): Boolean
    fun openPostWidget(context: Context)
}
