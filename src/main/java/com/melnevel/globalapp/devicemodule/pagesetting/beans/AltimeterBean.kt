/*
 * Named altimeter entry with an on/off switch and its details.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class AltimeterBean(val name:String,
                         var switchStatus:Boolean,
                         val detailsBean:AltimeterDetailsBean)
