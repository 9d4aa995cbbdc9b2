/*
 * Pairs a reply code and message with a RouteInformation payload that cannot be null.
 */
package com.melnevel.globalapp.core

data class CreateRoutePlanResponse(
    val code: Int,
    val data: RouteInformation,
    val message: String
)
