/*
 * Bundles a UserInfo base with two lists of integer lists.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.UserInfo

data class Data(
    val base: UserInfo,
    val mhr: List<List<Int>>,
    val pow: List<List<Int>>
)
