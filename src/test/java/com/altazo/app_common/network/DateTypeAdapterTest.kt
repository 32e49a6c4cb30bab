/*
 * Registers DateTypeAdapter with Gson for Date and checks one round trip: fractional seconds in,
 * whole milliseconds out.
 */
package com.altazo.app_common.network

import com.google.gson.GsonBuilder
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** LiveStreamClient reads the live stream's dates (seconds, possibly fractional) through this adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateTypeAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateTypeAdapter()).create()

    @Test
    fun readsFractionalSecondsAndWritesMillis() {
        val date = gson.fromJson("\"1.5\"", Date::class.java)
        // 1.5 seconds times 1000 gives 1500 milliseconds.
        assertEquals(1500L, date.time)
        // The quoted string input comes back as a bare JSON number of milliseconds.
        assertEquals("1500", gson.toJson(date))
    }
}
