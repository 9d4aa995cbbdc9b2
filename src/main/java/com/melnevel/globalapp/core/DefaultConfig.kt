/*
 * Carries a single configuration value, AgpsToken, as a string.
 */
package com.melnevel.globalapp.core

data class DefaultConfig(
    val AgpsToken: String
)
