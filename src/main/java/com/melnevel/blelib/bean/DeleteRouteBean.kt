/*
 * Identifies a route file to delete by its id and fileType, with an optional name that defaults to
 * null.
 */
package com.melnevel.blelib.bean

data class DeleteRouteBean(
    var id: String,
    var name: String? = null,
    var fileType: String //0航点文件 1路书文件,2.综合文件
)
