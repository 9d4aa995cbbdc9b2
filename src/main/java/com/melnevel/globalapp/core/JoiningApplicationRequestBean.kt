/*
 * Paged request carrying a club id, a page index and a page size.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class JoiningApplicationRequestBean(
    val clubId: String,
    val pageIndex: Int,
    val pageSize: Int,
) : Serializable
