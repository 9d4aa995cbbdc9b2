/*
 * Wraps a nullable list of personal-best entries, whose items may also be null.
 */
package com.melnevel.globalapp.bean

data class PersonalRecordsBean(
    val personalBestList: MutableList<PersonalBestListBean?>?
)
