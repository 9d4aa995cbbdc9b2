/*
 * Serializable altimeter details: an integer dataSite and its data field list.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

import java.io.Serializable

data class AltimeterDetailsBean(var dataSite:Int,
                                var dataFieldList:MutableList<CommonDataFieldBean>):Serializable
