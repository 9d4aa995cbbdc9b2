/*
 * A year string paired with a mutable selected flag.
 */
package com.melnevel.globalapp.bean

data class YearListBean(
    var selected: Boolean,
    var year: String
)
