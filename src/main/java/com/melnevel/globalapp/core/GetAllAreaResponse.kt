/*
 * Holds an integer code, a message and a list of ProvinceBean values, all required and non-null.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.api.v2.ProvinceBean

data class GetAllAreaResponse(
    val code: Int,
    val message: String,
    val data: List<ProvinceBean>
)
