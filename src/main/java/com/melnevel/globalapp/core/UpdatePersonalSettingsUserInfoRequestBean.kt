/*
 * Immutable holder of profile values: nickname, gender and area codes, integer height, fractional
 * weight, and birth date as text.
 */
package com.melnevel.globalapp.core

data class UpdatePersonalSettingsUserInfoRequestBean (
    val nickName:String,
    val gender:Int,
    val areaId:Int,
    val height:Int,
    val weight:Double,
    val birthDate:String
)
