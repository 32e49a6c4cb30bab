/*
 * Gson adapter for google-api-client DateTime. It writes values as UTC strings in the pattern
 * below and reads them back, falling back to RFC 3339 parsing.
 */
package com.altazo.app_common.network

import com.google.api.client.util.DateTime
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeTypeAdapter : TypeAdapter<DateTime>() {

    /**
     * ISO 8601 in UTC with milliseconds, e.g. 2024-05-01T12:30:00.000Z.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(out: JsonWriter, value: DateTime) {
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
        out.value(sdf.format(Date(value.value)))
    }

    override fun read(input: JsonReader): DateTime {
        val message = input.nextString()
        return try {
            DateTime(sdf.parse(message))
        }catch (e: Throwable) {
            // Input such as 2024-05-01T12:30:00Z, with no milliseconds, or with a +02:00 offset
            // fails the fixed pattern and is parsed here. If this parse also fails, its exception
            // propagates.
            DateTime.parseRfc3339(message)
        }
    }
}
