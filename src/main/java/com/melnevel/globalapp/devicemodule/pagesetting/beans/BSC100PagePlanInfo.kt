/*
 * BSC100 page plan: optional id and title, a required isSelected flag and its mutable list of
 * pages.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class BSC100PagePlanInfo(var id: String? = null,
                              var title:String? = null,
                              var isSelected:Boolean,
                              var pageList:MutableList<BSC100PageBean>)
