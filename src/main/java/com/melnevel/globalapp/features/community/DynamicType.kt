package com.melnevel.globalapp.features.community

/** Kind of a community post by its `type` code: 0 welcome, 1 sports record. */
enum class DynamicType(val type: Int) {
    WELCOME(0),
    SPORTS_RECORD(1),
    UNKNOWN(-1);

    companion object {
        fun fromType(type: Int): DynamicType = entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
