package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The newest app version: its code, what is new (log), how to prompt the user and where to get
 * it.
 */
data class AppNewVersionInfo(
    val verCode: Int = 0,
    val log: String? = null,
    val promptWay: Int = 0,
    val url: String? = null
) : Serializable
