/*
 * Response with code, message and an IpAreaBean payload in data.
 */
package com.melnevel.globalapp.core

data class GetIpAreaResponse(val code: Int, val message: String, val data: IpAreaBean)
