/*
 * Gson serializer that writes a sportType as its ordinal number, which SportTypeDeserializer maps
 * back to the same constant.
 */
package com.melnevel.globalapp.creeksdk.mylibrary.jsondeserializer

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.melnevel.globalapp.creeksdk.mylibrary.sportType
import java.lang.reflect.Type

class SportTypeSerializer : JsonSerializer<sportType>  {
    override fun serialize(
        src: sportType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // When context is null, the result is null.
        return context?.serialize(src?.ordinal)
            ?: context?.serialize(-1)
    }
}
