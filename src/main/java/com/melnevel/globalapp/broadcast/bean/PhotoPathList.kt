/*
 * Holds a replaceable reference to a list of PhotoBean entries.
 */
package com.melnevel.globalapp.broadcast.bean

data class PhotoPathList(
    var photoPathList: List<PhotoBean>
)
