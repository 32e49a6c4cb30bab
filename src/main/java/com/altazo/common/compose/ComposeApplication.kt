/*
 * Base application that hooks into the AppHelp and FileHelp helpers and gives them a main-thread
 * handler and temp media paths. It also holds the last known location in a Compose state, shared
 * process-wide through the companion object. Anything that reads or writes that location
 * recomposes the composables that observe it.
 */
package com.altazo.common.compose

import android.app.Application
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.help.AppHelp
import com.altazo.common.help.FileHelp
import com.altazo.common.interfaces.IAppHelp
import com.altazo.common.interfaces.IFileHelp
import java.io.File
import java.text.MessageFormat

open class ComposeApplication: Application(), IAppHelp, IFileHelp {

    companion object {
        private var lastLocationHolder = mutableStateOf<Location?>(null)

        var lastLocation: Location?
            get() = lastLocationHolder.value
            set(value) { lastLocationHolder.value = value }
    }

    override fun onCreate() {
        super.onCreate()

        // Registration runs at startup, so the helper calls made later go to this instance.
        AppHelp.setInterface(this)
        FileHelp.setInterface(this)
    }

    override fun getHandler(): Handler {
        // Builds a new Handler bound to the main looper on every call.
        return Handler(Looper.getMainLooper())
    }

    override fun getExternalTempMediaPath(): String {
        // With an app_name string "Demo" and "/" as separator, this yields "Demo/temp/media".
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"),
            File.separator, File.separator)
    }

    /**
     * Returns the same relative path as the external variant.
     */
    override fun getInternalTempMediaPath(): String {
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"),
            File.separator, File.separator)
    }
}
