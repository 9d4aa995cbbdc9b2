/*
 * Maps integer voice codes to enum values, falling back to CLOSE for unknown codes.
 */
package com.eltalor.core.playvoice

enum class VoiceTypeEnum(val value:Int){
    CLOSE(0),
    FEMALE(1),
    MALE(2);

    companion object {
        fun fromValue(type: Int): VoiceTypeEnum {
            return entries.find{it.value == type} ?: CLOSE
        }
    }
}
