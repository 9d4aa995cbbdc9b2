/*
 * Holds an optional mutable list of navigation voice items from a response.
 */
package com.melnevel.globalapp.core

data class NavigationVoiceResponse(
    val itemList: MutableList<NavigationVoiceBean>?
)
