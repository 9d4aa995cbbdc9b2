/*
 * Holds a single member id, stored as a string under Memberid.
 */
package com.melnevel.globalapp.core

data class MemberId(
    val Memberid: String
)
