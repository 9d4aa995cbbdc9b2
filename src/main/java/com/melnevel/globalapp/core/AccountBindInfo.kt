/*
 * Holds email and phone strings plus one boolean flag for each bound third-party service.
 */
package com.melnevel.globalapp.core

data class AccountBindInfo(
    val email:String,val tel:String,val strava:Boolean,
    val qq:Boolean,val weibo:Boolean,val trainingPeaks:Boolean,
    val weChat:Boolean,val facebook:Boolean,val google:Boolean,val komoot:Boolean
)
