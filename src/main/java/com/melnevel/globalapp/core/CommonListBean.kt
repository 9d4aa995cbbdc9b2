package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One page of a list: its items and the total count over all pages.
 */
data class CommonListBean<T>(
    val items: List<T>? = null,
    val total: Int = 0
) : Serializable
