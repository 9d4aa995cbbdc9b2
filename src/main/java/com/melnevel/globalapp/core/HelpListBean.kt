/*
 * Holds a required id and title, plus a url that may be null.
 */
package com.melnevel.globalapp.core

data class HelpListBean(
    val id: String,
    val title: String,
    val url: String?
)
