/*
 * Asks the my-road-list screen to refresh, carrying optional road fields and a required Operate
 * that says whether to reload everything, update one item or remove one. Events go out through
 * post on the default RxBus.
 */
package com.melnevel.globalapp.bus.event

import com.melnevel.globalapp.bus.RxBus

/**
 * 我的路书列表刷新
 */
data class RefreshMyRoadListEvent(
    /**
     * 路书ID
     */
    var roadId: Int? = null,

    /**
     * 是否收藏
     */
    var isCollected: Boolean? = null,

    /**
     * 路书名称
     */
    var routeName: String? = null,

    /**
     * 所属地区
     */
    var region: String? = null,

    /**
     * 累计爬升
     */
    var totalAscent: Double? = null,

    /**
     * 平均坡度
     */
    var slope: Double? = null,

    val operate: Operate
) {
    companion object {
        /**
         * 发送我的路书列表刷新事件
         */
        fun post(
            routeID: Int? = null,   //路书ID
            isCollected: Boolean? = null,  //是否收藏
            routeName: String? = null,      //路书名称
            region: String? = null,         //所属地区
            totalAscent: Double? = null,   //累计爬升
            slope: Double? = null,         //平均坡度
            operate: Operate
        ) {
            // Arguments are passed positionally in constructor order, so reordering the data class
            // fields must be matched here; everything but operate defaults to null.
            RxBus.default.post(
                RefreshMyRoadListEvent(
                    routeID,
                    isCollected,
                    routeName,
                    region,
                    totalAscent,
                    slope,
                    operate
                )
            )
        }

        /**
         * Declared inside the companion, so code outside this class reaches it as
         * RefreshMyRoadListEvent.Companion.Operate.
         */
        enum class Operate {
            /**
             * 刷新全部数据
             */
            LoadData,

            /**
             * 刷新子Item所有数据
             */
            RefreshItem,

            /**
             * 移除收藏的
             */
            Remove
        }
    }
}
