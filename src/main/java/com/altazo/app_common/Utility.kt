/*
 * Keeps the app's Settings protobuf message in a DataStore file named settings.proto.
 * SettingsSerializer converts between bytes and Settings, and both the Context extension and the
 * plain function return that same store.
 */
package com.altazo.app_common

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.app.protoc_model.Settings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object Utility {
    object SettingsSerializer : Serializer<Settings> {
        /**
         * DataStore returns this empty message when the file does not exist yet.
         */
        override val defaultValue: Settings = Settings.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): Settings {
            try {
                return Settings.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                // CorruptionException tells DataStore that the file itself is bad, not that
                // reading it failed.
                throw CorruptionException("Cannot read proto.", exception);
            }
        }

        override suspend fun writeTo(t: Settings, output: OutputStream) {
            t.writeTo(output)
        }
    }

    /**
     * The delegate keeps one DataStore per process for this file, because DataStore forbids two
     * stores open on the same file.
     */
    val Context.settingsDataStore: DataStore<Settings> by dataStore(
        fileName = "settings.proto",
        serializer = SettingsSerializer
    )

    /**
     * The settings DataStore for the Context, the same one as [settingsDataStore].
     */
    @JvmName("settingsDataStoreOf")
    fun getSettingsDataStore(context: Context): DataStore<Settings> = context.settingsDataStore
}
