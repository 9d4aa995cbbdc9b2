package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 车队徽章库中的一项; isSelected is the screen's choice.
 */
data class ClubBadgeBean(
    val systemAvatarUrl: String?,
    val ossId: String?,
    val isSelected: Boolean = false,
) : Serializable
