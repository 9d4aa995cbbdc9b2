/*
 * Bundles a target id with nullable integer type and privacy codes.
 */
package com.melnevel.globalapp.core

data class CommunityPublishBean(
    val bizId: String?,
    val type: Int?,
    val privacy: Int?
)
