/*
 * Third-party app entry; every field is nullable, so callers must null-check.
 */
package com.melnevel.globalapp.core

data class ThirdPartyAppBean(
    val groupNum: Int?,
    val name: String?,
    val icon: String?,
    val isBind: Boolean?,
    val type: Int?
)
