/*
 * Holds three fields that are all nullable, so any of title, content or id may be absent.
 */
package com.melnevel.globalapp.core

data class HomePopupEntity(val title: String?,val content:String?,val id:Int?)
