package com.melnevel.globalapp.util.data_collection.event

import com.melnevel.globalapp.core.AddEventPropertiesBean

/**
 * Segment 的数据上传
 *
 */
class SegmentAddEvent private constructor() : BaseAddEvent() {

    companion object {

        val instance by lazy { SegmentAddEvent() }

    }

    /**
     * 添加事件
     * @param type 事件类型
     * @param activityId 骑行活动的ID
     * @param segmentId 骑行路段ID
     * @param deviceName 设备名称
     *
     * */
    fun addEvent(
        type: Int,
        activityId: String? = null,
        segmentId: String? = null,
        deviceName: String? = null
    ) {
        // If all three ids are null, the bean serializes to "{}" and the base class sends a null
        // message.
        uploadEventToServer(
            "segment", type,
            AddEventPropertiesBean(activityId, segmentId, deviceName)
        )
    }

}
