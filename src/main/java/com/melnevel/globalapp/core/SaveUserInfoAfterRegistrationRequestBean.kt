package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * What a step of the profile after sign-up saves; the fields of the other steps stay null.
 * sex 1 male, 0 female; birthday "yyyy-MM-dd HH:mm:ss"; height cm; weight kg; city a city id;
 * unit 0 metric, 1 imperial; target the riding goal index.
 */
data class SaveUserInfoAfterRegistrationRequestBean(
    val sex: Int? = null,
    val birthday: String? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val city: Int? = null,
    val unit: Int? = null,
    val target: Int? = null,
) : Serializable
