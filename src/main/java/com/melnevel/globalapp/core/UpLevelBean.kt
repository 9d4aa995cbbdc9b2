/*
 * Serializable pair of iConsecutiveULevel, an integer, and bCanLevel, a flag.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class UpLevelBean(
    val iConsecutiveULevel: Int,
    val bCanLevel: Boolean,
) : Serializable
