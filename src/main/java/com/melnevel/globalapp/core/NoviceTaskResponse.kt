/*
 * One task entry: string id, icon and name, plus experience, status, linkType integers.
 */
package com.melnevel.globalapp.core

data class NoviceTaskResponse(
    val id: String,
    val icon: String,
    val name: String,
    val experience: Int,
    val status: Int,
    val linkType: Int,
)
