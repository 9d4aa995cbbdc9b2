/*
 * Records binding information as one Int per channel, including email, phone and a password field.
 */
package com.melnevel.globalapp.core

data class AccountBindingInformationCn(val Email: Int, val Tel: Int, val Strava: Int, val QQ: Int, val Weibo: Int, val Pwd: Int) {
}
