/*
 * Only end is mutable, and changing it alters equals and hashCode.
 */
package com.melnevel.globalapp.core

data class RangeBase(val id: Int, val start: Int, var end: Int)
