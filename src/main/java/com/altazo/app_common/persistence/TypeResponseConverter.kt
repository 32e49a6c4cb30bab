/*
 * Lets Room store List<Long> and List<String> as JSON text through the Altazo SDK's shared Gson;
 * TypeTokens keep the element types that erasure drops.
 */
package com.altazo.app_common.persistence

import androidx.room.TypeConverter

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.Altazo

import java.lang.reflect.Type

class TypeResponseConverter {
    companion object {
        val stringListType: Type = object : TypeToken<List<String>>() {}.type

        val longListType: Type = object : TypeToken<List<Long>>() {}.type
    }

    @TypeConverter
    fun longListToString(value: List<Long>?): String = Altazo.getInstance().gson.toJson(value, longListType)

    /**
     * A null column gives null from Gson, read back as an empty list.
     */
    @TypeConverter
    fun stringToLongList(value: String?): List<Long> = Altazo.getInstance().gson.fromJson(value, longListType) ?: emptyList()

    @TypeConverter
    fun stringListToString(value: List<String>?): String = Altazo.getInstance().gson.toJson(value, stringListType)

    @TypeConverter
    fun stringToStringList(value: String?) : List<String> = Altazo.getInstance().gson.fromJson(value, stringListType) ?: emptyList()
}
