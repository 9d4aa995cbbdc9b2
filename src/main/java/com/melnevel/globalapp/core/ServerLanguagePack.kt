/*
 * Pairs a url string with an integer named versions.
 */
package com.melnevel.globalapp.core

data class ServerLanguagePack(
    val url:String,
    val versions:Int
)
