/*
 * Device description in which only nickName can be reassigned after construction.
 */
package com.melnevel.globalapp.core

data
class DeviceInfo(val name: String, var nickName:String? = null, val image: String, val dfuImage: String, val generation: Int, val isShowRecommend : Boolean? = null)
