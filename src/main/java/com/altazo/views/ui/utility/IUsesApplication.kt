package com.altazo.views.ui.utility

import android.app.Application

/**
 * Null only in previews built without an application.
 */
interface IUsesApplication {
    val application: Application?
}
