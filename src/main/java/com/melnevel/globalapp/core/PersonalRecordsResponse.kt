package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.PersonalRecordsBean
import java.io.Serializable

/** The user's personal records in the reply envelope. */
class PersonalRecordsResponse(
    val code: Int = 0,
    val message: String? = null,
    val data: PersonalRecordsBean? = null
) : Serializable
