package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One page of the user search, with the total count.
 */
data class SearchUsersResponse(
    val code: Int,
    val message: String,
    val data: SearchUsers,
) : Serializable {
    data class SearchUsers(
        val total: Int,
        val items: List<SearchedUser>,
    ) : Serializable
}
