/*
 * Identifies a FAQ entry by its string id and records, as an Int, whether it helped.
 */
package com.melnevel.globalapp.core

data class MarkFaqEffectRequestBean(
    val id: String,
    /**
     * 是否有帮助
     */
    val type: Int
)
