/*
 * Records whether authorization is granted and when it last happened.
 */
package com.melnevel.globalapp.devicemodule.bean

data class AuthorizationInfo(
  val isAuthorized: Boolean,  // 是否已授权
  val lastAuthorizationDate: Long
)
