/*
 * Serializable pair of a data position and its list of data fields.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

import java.io.Serializable

data class MapDetailsBean(
    var dataSite: Int,
    var dataFieldList: List<CommonDataFieldBean>
) : Serializable
