/*
 * Application class that keeps a static handle to itself, gives WorkManager a Hilt worker factory,
 * and extends the shared Gson setup with a Date deserializer. The static instance is set in
 * onCreate, so it reads null before the application is created. The deserializer accepts UTC
 * timestamp strings with or without milliseconds.
 */
package com.altazo.neveralone

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import dagger.hilt.android.HiltAndroidApp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@HiltAndroidApp(BaseAltazoApplication::class)
class NeverAloneApplication : Hilt_NeverAloneApplication(), Configuration.Provider {
    companion object {
        var instance: NeverAloneApplication? = null
            private set
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        NeverAloneApplication.instance = this
    }

    /**
     * WorkManager reads this configuration when it needs it; the Hilt factory lets workers receive
     * injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Formatters are built fresh on each call, so no SimpleDateFormat is shared between threads;
     * the millisecond pattern is tried first, then the seconds-only one.
     */
    override fun onGsonBuilder(builder: GsonBuilder): GsonBuilder =
        super.onGsonBuilder(builder).registerTypeAdapter(
            Date::class.java,
            JsonDeserializer { json, typeOfT, context ->
                val sdfSec =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                        isLenient = true
                        // The pattern matches 'Z' as literal text, not as a zone, so UTC must be
                        // set here for the parsed time to be correct.
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                val sdfMin =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                        isLenient = true
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                if (json is JsonPrimitive) {
                    try {
                        return@JsonDeserializer sdfSec.parse(json.asString)
                    } catch (e: ParseException) {
                        try {
                            return@JsonDeserializer sdfMin.parse(json.asString)
                        } catch (e1: ParseException) {
                            // Only the second pattern's failure is reported; the exception from
                            // the first attempt is dropped.
                            throw JsonParseException(e1)
                        }

                    }

                } else {
                    // Objects, arrays and JSON null are rejected here; numeric or boolean
                    // primitives reach the parsers as text.
                    throw JsonParseException("The date should be a string value")
                }
            })

    override fun versionCode(): Int = BuildConfig.VERSION_CODE

    override fun versionName(): String = BuildConfig.VERSION_NAME
}
