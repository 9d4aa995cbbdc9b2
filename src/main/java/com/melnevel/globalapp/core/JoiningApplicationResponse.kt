/*
 * Reply wrapping a list of join applications that may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class JoiningApplicationResponse(
    val items: List<JoiningApplicationItem>?,
) : Serializable
