/*
 * One BSC100 data field: nullable dataFieldResId, value and dataValue, plus a required
 * isEditStatus flag.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class BSC100DataFieldBean(var dataFieldResId:Int? = null,
                               var value:Int?=null,
                               var dataValue:String?=null,
                               var isEditStatus:Boolean)
