/*
 * Carries a username, password and code together as one request payload.
 */
package com.melnevel.globalapp.core

data class RegisterRequestBean(val username:String, val password:String, val code:String)
