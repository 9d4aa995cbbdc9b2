/*
 * Holds one course entry; every field is nullable and defaults to null, so any may be absent.
 */
package com.melnevel.globalapp.core

data class CourseBean(
    val id: Long? = null,
    val title: String? = null,
    val totalTime: Int? = null,
    val img: String? = null,
    val grade: Int? = null,
    val createTime: String? = null,
    val createTimestamp: Long? = null,
    val unit: String? = null,
    val value: Int? = null
)
