/*
 * Bundles one export option's Int image, type, description, name and selection flag.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.bean

data class ExportFileBean(
    var fileImage: Int,
    var fileTypeName: String,
    var fileType: Int,
    var fileDescribe: Int,
    var isSelected: Boolean = false
)
