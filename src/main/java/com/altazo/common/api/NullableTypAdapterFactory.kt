package com.altazo.common.api

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

//
// Throws JsonParseException when receiving any null values for non-nullable class members to prevent parsing
// of invalid responses.
//
// For example:
//
// data Person constructor(name:String, age:Int)
// {
//    name = x, age = 30
// } -> Success
//
// data Person constructor(name:String, age:Int)
// {
//    name = null, age = 30
// } -> Fail
//
class NullableTypAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {

        // The delegate skips this factory, so reading through it cannot recurse back here.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        val annotations = type.rawType.declaredAnnotations

        // Only classes carrying kotlin.Metadata are checked; returning null hands Java types on to
        // Gson's other factories.
        val isKotlin = annotations.any { it.annotationClass.qualifiedName == "kotlin.Metadata"  }

        if (!isKotlin) {
            return null
        }

        return object : TypeAdapter<T>() {

            override fun write(out: JsonWriter, value: T?) {
                delegateAdapter.write(out, value)
            }

            override fun read(input: JsonReader): T? {
                val value = delegateAdapter.read(input)

                // A JSON null for the whole object is allowed; only its members are checked.
                if (value == null) {
                    // object hasn't been set, so carry on
                    return value
                }

                val declaredMembers = type.rawType.kotlin.memberProperties

                for(property: KProperty1 <*,*>in declaredMembers) {
                    // Gson fills fields by reflection and ignores Kotlin nullability, so a null or
                    // missing JSON value can leave a non-null property null.
                    if (!property.returnType.isMarkedNullable) {
                        @Suppress("UNCHECKED_CAST")
                        if ((property as KProperty1<Any, *>).get(value) == null) {
                            throw JsonParseException("Value of non-nullable member [${property.name}] cannot be null")
                        }
                    }
                }
                return value
            }
        }
    }
}
