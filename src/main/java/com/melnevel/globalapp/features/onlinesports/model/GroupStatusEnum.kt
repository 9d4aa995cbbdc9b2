/*
 * Maps integer group status codes to enum constants, each with a human-readable description.
 */
package com.melnevel.globalapp.features.onlinesports.model

enum class GroupStatusEnum constructor(val code: Int, val description: String) {
    INIT(0, "未开始"), ING(1, "进行中"), END(2, "已结束");

    companion object {

        /**
         * A null code never equals any constant's Int code, so it yields null.
         */
        fun fromCode(code: Int?): GroupStatusEnum? {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }

    }
}
