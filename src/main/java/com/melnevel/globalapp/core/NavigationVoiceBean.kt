package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A voice package for spoken navigation: the folder it unpacks to, its name in the list, where to
 * download it, and whether it is the chosen one.
 */
data class NavigationVoiceBean(
    val localFileName: String,
    val displayName: String,
    val downloadUrl: String? = null,
    val version: Int? = null,
    var selected: Boolean = false,
) : Serializable
