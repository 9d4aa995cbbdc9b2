/*
 * One Serializable custom workout entry whose image, unit and value default to null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class CustomWorkoutItemBean(
    val id:Long,
    val title:String,
    val img:String? = null,
    val createTimestamp:Long,
    val unit:String? = null,
    val value:Int? = null,
    val totalTime:Int
)  :Serializable
