/*
 * One image slot: an image path, or an add-icon entry when imageType is TYPE_ADD_ICON.
 */
package com.melnevel.globalapp.bean

data class ProblemImageBean(var imageType: Int = TYPE_IMAGE, var imagePath: String? = null) {
    companion object {
        const val TYPE_ADD_ICON = 0
        const val TYPE_IMAGE = 1
    }
}
