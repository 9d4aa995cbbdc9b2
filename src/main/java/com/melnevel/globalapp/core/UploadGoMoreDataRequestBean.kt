/*
 * Wraps a single required ossName string as its only field.
 */
package com.melnevel.globalapp.core

data class UploadGoMoreDataRequestBean(
    val ossName: String
)
