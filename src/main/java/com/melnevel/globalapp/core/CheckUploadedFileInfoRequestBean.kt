/*
 * Request body listing file names, each to be checked by the server.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class CheckUploadedFileInfoRequestBean(
    val fileNameList: List<String>,
) : Serializable
