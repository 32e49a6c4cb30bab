/*
 * Gson adapter that writes a Date as an epoch-millisecond JSON number and reads a numeric string
 * as epoch seconds.
 */
package com.altazo.app_common.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.sql.Timestamp
import java.util.Date

class DateTypeAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date) {
        out.value(value.time)
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): Date {
        val seconds = input.nextString()
        val timestamp = Timestamp(seconds.toDouble().times(1000).toLong())
        return Date(timestamp.time)
    }
}
