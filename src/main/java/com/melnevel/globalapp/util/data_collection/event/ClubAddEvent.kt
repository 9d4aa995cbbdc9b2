/*
 * Lazily created singleton that reports club events under the name "club" through the base class's
 * string upload.
 */
package com.melnevel.globalapp.util.data_collection.event

import com.google.gson.Gson

/**
 * Club群组模块数据上传
 *
 */
class ClubAddEvent private constructor() : BaseAddEvent() {

    companion object {

        val instance by lazy { ClubAddEvent() }

    }

    /**
     * 添加事件
     * @param type 事件类型
     * @param id 各事件对应的ID
     *
     * */
    fun addEvent(type: Int, id: String? = null) {
        val map = mutableMapOf<String, String>()
        if (id != null) {
            map["typeId"] = id
        }
        // Without an id, the empty map serialises to "{}", which this overload sends as is rather
        // than as null.
        uploadEventToServer("club", type, Gson().toJson(map))
    }


}
