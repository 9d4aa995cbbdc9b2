/*
 * A code and a name, either of which may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class Tag(
    val code: Int?,
    val name: String?,
) : Serializable
