/*
 * Gson deserializer that turns a JSON integer into the sportType constant with the same ordinal;
 * it reads what SportTypeSerializer writes.
 */
package com.melnevel.globalapp.creeksdk.mylibrary.jsondeserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melnevel.globalapp.creeksdk.mylibrary.sportType
import java.lang.reflect.Type

class SportTypeDeserializer:JsonDeserializer<sportType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): sportType {
        val ordinal = json.asInt
        // An ordinal outside 0 until values().size, such as 99 with fewer constants, throws
        // IllegalArgumentException.
        return sportType.values().firstOrNull{it.ordinal == ordinal}?:throw IllegalArgumentException("sportType: $ordinal")
    }
}
