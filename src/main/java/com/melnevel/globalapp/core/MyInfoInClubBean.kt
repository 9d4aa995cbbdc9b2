/*
 * Reply about the user's standing in a club; only isPassword is non-nullable.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class MyInfoInClubBean(
    val isPassword: Boolean,
    val joinClubStatus: Int?,
    val clubPosition: Int?,
    val alias: String?,
) : Serializable
