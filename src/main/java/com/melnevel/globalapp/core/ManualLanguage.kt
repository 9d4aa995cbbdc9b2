/*
 * Describes one manual language option: its picture, display name, file name and file URL.
 */
package com.melnevel.globalapp.core

data class ManualLanguage(
    /**
     * languagePicture:
     * 资源图片
     */
    val languagePicture : String,

    val name : String,

    /**
     * fileName :
     * 文件名
     */
    val fileName : String,

    val fileUrl : String
)
