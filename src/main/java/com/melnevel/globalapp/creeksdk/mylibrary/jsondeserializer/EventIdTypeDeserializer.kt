/*
 * Gson deserializer that reads a JSON integer and returns the eventIdType constant with that
 * ordinal, so the number stored depends on the enum's declaration order.
 */
package com.melnevel.globalapp.creeksdk.mylibrary.jsondeserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melnevel.globalapp.creeksdk.mylibrary.eventIdType
import java.lang.reflect.Type

class EventIdTypeDeserializer:JsonDeserializer<eventIdType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): eventIdType
    {
        val ordinal = json.asInt
        // Numbers with no matching constant, such as -1, throw IllegalArgumentException rather
        // than returning null.
        return eventIdType.values().firstOrNull { it.ordinal == ordinal } ?: throw IllegalArgumentException("未知的eventIdType: $ordinal")

    }
}
