/*
 * Wraps a single Int id, so two instances are equal exactly when their ids match.
 */
package com.melnevel.globalapp.core

data class DeleteMessageRequestBean(
    val id: Int
)
