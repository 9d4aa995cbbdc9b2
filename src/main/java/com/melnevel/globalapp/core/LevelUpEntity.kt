/*
 * Holds one nullable image name, the only field that equality compares.
 */
package com.melnevel.globalapp.core

data class LevelUpEntity(
    val nameImg :String?
)
