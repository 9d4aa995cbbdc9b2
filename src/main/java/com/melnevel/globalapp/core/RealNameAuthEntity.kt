/*
 * Holds a name and a number, either of which may be null.
 */
package com.melnevel.globalapp.core

data class RealNameAuthEntity(
    val name: String?,
    val number: String?
)
