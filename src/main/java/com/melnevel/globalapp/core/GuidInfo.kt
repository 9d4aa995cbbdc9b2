/*
 * Holds an immutable pair of strings, Id and Url, neither of which may be null.
 */
package com.melnevel.globalapp.core

data class GuidInfo(
    val Id: String,
    val Url: String
)
