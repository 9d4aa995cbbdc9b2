/*
 * Every field defaults to null, so a feedback request can be built with any subset of fields.
 */
package com.melnevel.globalapp.core

data class AddFeedbackRequestBean(
    val issueType: String? = null, // 反馈类型标识（可选）
    val issueName: String? = null, // 反馈类型名称（可选）
    val issueContent: String? = null, // 反馈内容（可选）
    val ossUrl: List<String>? = null, // OSS链接列表（可选）
    val contact: String? = null, // 联系方式（可选）
    val appInfo: String? = null // App信息（可选）
)
