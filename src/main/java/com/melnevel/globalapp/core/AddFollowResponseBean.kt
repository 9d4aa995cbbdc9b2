/*
 * Payload with one non-null Boolean, isAttention, which data class equality compares alone.
 */
package com.melnevel.globalapp.core

data class AddFollowResponseBean(val isAttention: Boolean)
