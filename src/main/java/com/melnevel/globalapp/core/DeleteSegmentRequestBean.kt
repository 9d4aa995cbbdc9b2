/*
 * Wraps one non-null String id, which is compared by value in equals and hashCode.
 */
package com.melnevel.globalapp.core

data class DeleteSegmentRequestBean(
    val id: String
)
