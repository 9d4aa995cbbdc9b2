/*
 * One BSC100 page: its pageIndex and ordered list of data fields.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class BSC100PageBean(var pageIndex:Int,
                          var dataFieldList:MutableList<BSC100DataFieldBean>)
