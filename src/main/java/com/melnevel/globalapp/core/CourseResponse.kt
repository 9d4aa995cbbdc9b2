/*
 * Pairs a total count with a list of CourseBean items; neither field is nullable.
 */
package com.melnevel.globalapp.core

data class CourseResponse(
    val total: Int,
    val items: List<CourseBean>
)
