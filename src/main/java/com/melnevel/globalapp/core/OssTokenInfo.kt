package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Temporary (STS) credentials for uploading files to object storage.
 */
data class OssTokenInfo(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val bucketName: String?,
    val endpoint: String?,
    val expiration: String? = null,
) : Serializable
