package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 反转后新建的路书
 */
data class ReversalInformation(
    val routeId: Int,
    val title: String?,
) : Serializable
