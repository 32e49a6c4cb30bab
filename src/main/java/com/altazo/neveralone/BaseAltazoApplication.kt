package com.altazo.neveralone

import com.altazo.app_common.AppCommonApplication

/**
 * The app's base between NeverAloneApplication and AppCommonApplication: it reports the version
 * from the build's BuildConfig.
 */
abstract class BaseAltazoApplication : AppCommonApplication() {

    override fun versionCode(): Int = BuildConfig.VERSION_CODE

    override fun versionName(): String = BuildConfig.VERSION_NAME
}
