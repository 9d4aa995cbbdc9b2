package com.melnevel.blelib.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;

public final class DeviceInformation {

  private DeviceInformation() {}

  /**
   * 功能的类型
   */
  public enum FunctionType
      implements Internal.EnumLite {
    /**
     * 数据管理模块
     */
    DATA_MANAGEMENT_MODULE(0),
    /**
     * 数据管理活动功能
     */
    DATA_MANAGEMENT_ACTIVITIES_FUNCTION(1),
    /**
     * 数据管理活动列表信息功能
     */
    DATA_MANAGEMENT_ACTIVITIES_LIST_INFORMATION_FUNCTION(2),
    /**
     * 数据管理路线功能
     */
    DATA_MANAGEMENT_ROUTES_FUNCTION(3),
    /**
     * 数据管理训练功能
     */
    DATA_MANAGEMENT_WORKOUTS_FUNCTION(4),
    /**
     * 数据管理同步设置功能
     */
    DATA_MANAGEMENT_SYNC_SETTING_FUNCTION(5),
    /**
     * 设备配置模块
     */
    DEVICE_SETTINGS_MODULE(6),
    /**
     * 设备的活动文件已满时，提示删除
     */
    PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL(7),

    /**
     * 查询我的页面点击后设备支持的跳转类型功能列表的通知
     */
    NOTIFICATION_MODULE(31),
    /**
     * 查询设备手机消息推送状态的通知
     */
    NOTIFICATION_INCOMING_CALL_FUNCTION(32),
    NOTIFICATION_INCOMING_MESSAGE_FUNCTION(33),
    NOTIFICATION_APP_FUNCTION(34),
    NOTIFICATION_READ_SWITCH_STATUS(35),
    /**
     * 查询设备是否支持更多消息开关且查询开关状态的兼容情况
     */
    NOTIFICATION_SUPPORT_CUSTOM_APP_SWITCH(36),
    /**
     * 查询自定义开关
     */
    NOTIFICATION_SUPPORT_OTHER_SWITCH(37),

    /**
     * 导航地图模块
     */
    NAVIGATION_MAP_MODULE(51),
    /**
     * 单位转换器模块
     */
    UNIT_MODULE(71),
    /**
     * 公制功能
     */
    UNIT_METRIC_FUNCTION(72),
    /**
     * 英制功能
     */
    UNIT_IMPERIAL_FUNCTION(73),
    /**
     * DIY功能
     */
    UNIT_CUSTOMIZE_FUNCTION(74),
    /**
     * 自行车电脑设置模块
     */
    CYCLING_COMPUTER_CONFIG_MODULE(91),
    /**
     * 按键功能的子模块
     */
    KEY_FUNCTION_SET_SUB_MODULE(92),

    /**
     * 自动功能设置的子模块
     */
    AUTO_FUNCTION_SET_SUB_MODULE(93),
    /**
     * 自动暂停功能
     */
    AUTO_PAUSE_FUNCTION(94),
    /**
     * 自动记录开始功能
     */
    AUTO_RECORD_START_FUNCTION(95),
    /**
     * 长时间未操作，进行自动关机功能
     */
    AUTO_POWER_OFF_FUNCTION(96),
    /**
     * 灭屏时间功能
     */
    AUTO_SLEEP_FUNCTION(97),
    /**
     * 运动记录开始时，主页面自动滑回的功能
     */
    AUTO_HOME_PAGE_BACK_FUNCTION(98),
    /**
     * 智能省电保存功能
     */
    SMART_SAVE_FUNCTION(99),
    /**
     * 报警设置的子模块
     */
    ALARM_SET_SUB_MODULE(100),
    /**
     * 骑行时间功能
     */
    ALARM_RIDE_TIME_FUNCTION(101),
    /**
     * 骑行距离功能
     */
    ALARM_RIDE_DISTANCE_FUNCTION(102),
    /**
     * 心率功能
     */
    ALARM_HRM_FUNCTION(103),
    /**
     * 踏频功能
     */
    ALARM_CAD_FUNCTION(104),
    /**
     * 功率功能
     */
    ALARM_PWR_FUNCTION(105),
    /**
     * 卡路里功能
     */
    ALARM_CALORIE_FUNCTION(106),
    /**
     * 单圈设置的子功能
     */
    LAP_SET_SUB_MODULE(107),
    /**
     * 声音功能模块
     */
    SOUND_MODULE(108),
    /**
     * 按键声音功能
     */
    SOUND_KEY_FUNCTION(109),
    /**
     * 蜂鸣功能
     */
    SOUND_BEEP_FUNCTION(110),

    SOUND_BEEP_MULTIPLE_CHOICE_FUNCTION(555),

    /**
     * 上传日志功能模块
     */
    UPLOAD_LOG_MODULE(111),
    /**
     * 自动记录开始功能的速度阈值
     */
    AUTO_RECORD_START_SUPPORT_THRESHOLD(112),
    /**
     * 自动暂停功能的速度阈值
     */
    AUTO_PAUSE_SUPPORT_THRESHOLD(113),
    /**
     * 自动功能设置的子模块 520
     */
    AUTO_FUNCTION_SET_SUB_MODULE_520(114),
    /**
     * 测试天气模块
     */
    WEATHER_TEST_MODULE(141),
    /**
     * 路线模块
     */
    ROUTES_MODULE(161),
    /**
     * 路线功能支持路线计算算法
     */
    ROUTE_SUPPORT_DIFFERENCE_ALGORITHM(162),
    /**
     * 路线功能是否限制仅能使用一条路线
     */
    ROUTE_SUPPORT_ONLY_SINGLE_ROUTE(163),
    /**
     * 路线功能是否支持辅助地点标记
     */
    ROUTE_SUPPORT_AUXILIARY_POINT(164),
    /**
     * 广播模块
     */
    BROADCAST_MODULE(181),
    /**
     * 团队追踪模块
     */
    GROUP_TRACK_MODULE(182),
    /**
     * 传感器模块
     */
    SENSORS_MODULE(201),
    /**
     * 是否支持曲柄长度+号
     */
    CRANK_LENGTH_PLUS(202),
    /**
     * 是否支持功率校准
     */
    POWER_CALIBRATION(203),
    /**
     * 支持传感器模拟同步
     */
    SUPPORT_SENSOR_SYNC(204),
    /**
     * 固件检测模块
     */
    FIRMWARE_DETECTION_MODULE(221),
    /**
     * WIFI模块
     */
    WIFI_MODULE(251),
    /**
     * 页面展示设置模块
     */
    PAGE_SETTING_MODULE(281),
    /**
     * 页面展示设置名称
     */
    PAGE_SETTING_NAME_MAPPING(282),
    /**
     * 设置指南针页面
     */
    PAGE_COMPASS(283),
    /**
     * 训练模块
     */
    TRAINING_MODULE(311),
    /**
     * 车辆设置模块
     */
    BIKE_SETTING_MODULE(341),
    /**
     * 个人资料设置模块
     */
    PERSONAL_SETTINGS_MODULE(371),
    /**
     * 字体下载模块
     */
    FONT_DOWNLOAD_MODULE(401),
    /**
     * 防盗功能模块
     */
    ANTI_THEFT_ALARM_MODULE(421),
    /**
     * 发送天气信息模块
     */
    SEND_WEATHER_INFORMATION_MODULE(451),
    /**
     * 发送AGPS信息模块
     */
    SEND_AGPS_MODULE(452),
    /**
     * 发送用户信息模块
     */
    SEND_USER_INFORMATION_MODULE(453),
    /**
     * 发送引导离线数据
     */
    SEND_OFFLINE_AGPS_MODULE(454),
    /**
     * 移除设备模块
     */
    REMOVE_DEVICE_MODULE(501),
    /**
     * 模型管理
     */
    MODEL_MANAGEMENT_MODULE(502),
    /**
     * 编辑模式管理模块
     */
    EDIT_MODEL_MANAGEMENT_MODULE(503),
    /**
     * 主题管理模块
     */
    THEME_MANAGEMENT_MODULE(511),
    /**
     * 屏幕设置
     */
    DISPLAY_SETTING_MODULE(521),
    /**
     * 高程校准
     */
    ALTITUDE_CALIBRATION_MODULE(522),
    /**
     * 位置点管理
     */
    LOCATION_POINT_MANAGEMENT_MODULE(523),
    /**
     * 其它配置项
     */
    OTHER_SETTING_MODULE(531),
    /**
     * 平均踏频过滤0的值
     */
    CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE(532),
    /**
     * 平均功率过滤0的值
     */
    CALCULATE_AVERAGE_POWER_FILTER_0_VALUE(533),
    /**
     * 运动状态检测
     */
    MOTION_STATE_DETECTION(534),
    /**
     * 长按租卖哟切换运动类型
     */
    PRESS_TO_SWITCH_SPORT_MODE(535),

    /**
     * 自由开始
     */
    AUTO_START_CUSTOM(541),
    /**
     * 告警开始
     */
    AUTO_START_ALERT(542),
    /**
     * 自动降低屏幕亮度
     */
    AUTO_PAGE_SLOW(543),
    /**
     * 自动升高屏幕亮度
     */
    AUTO_PAGE_NORMAL(544),
    /**
     * 省电模式
     */
    POWER_SAVING_MODEL(545),
    /**
     * 智能省电功能
     */
    SMART_POWER_SAVING_FUNCTIONALITY(546),
    /**
     * BLE地图模块
     */
    BLE_MAP_MODULE(547),
    /**
     * 报警模块
     */
    ALARM_SPEED_FUNCTION(548),
    /**
     * 获取设备的SN信息
     */
    READ_SN_FUNCTION(549),
    /**
     * 心跳
     */
    HR_DEVICE(550),
    /**
     * 速度
     */
    SPD_DEVICE(551),
    /**
     * 踏频
     */
    CAD_DEVICE(552),
    /**
     * 高级心率
     */
    ADVANCED_HR_DEVICE(553),
    /**
     * 雷达
     */
    RADAR_DEVICE(554),

    /**
     * 电源管理（功率protobuf）
     */
    POWER_MANAGEMENT_MODULE(556),

    /**
     * 灯光设备
     */
    LIGHT_DEVICE(557),

    /**
     * 通过阶段码返回支持多少功能模块
     */
    SUPPORT_STAGE(601),
    /**
     * 活力目标模块
     */
    VITALITY_GOAL_MODULE(2000),
    /**
     * 健康数据检测
     */
    HEALTH_DATA_DETECTION_MODULE(2010),
    /**
     * 我的健康
     */
    MY_HEALTH_DATA_MODULE(2020),

    /**
     * 表盘等模块
     */
    DIAL_MODULE(2030),
    /**
     * 蓝牙通话
     */
    BLUETOOTH_CALL_MODULE(2060),
    /**
     * sos功能
     */
    SOS_CALL_MODULE(2070),
    /**
     * 偏好设置
     */
    PREFERENCES_MODULE(2080),
    /**
     * 世界时钟
     */
    WORLD_CLOCK(2081),

    /**
     * 饮水提醒
     */
    ALARM_DRINK_WATER_FUNCTION(3001),
    /**
     * 食物提醒
     */
    ALARM_FOOD_FUNCTION(3002),
    /**
     * 前往更多
     */
    GO_MORE_FUNCTION(3003),
    /**
     * 训练计划
     */
    TRAINING_PLAN_FUNCTION(3004),
    /**
     * 配件s/n
     */
    ACCESSORY_READ_SN_FUNCTION(3005),
    /**
     * 一键导航
     */
    ONE_KEY_NAVIGATION_FUNCTION(3006),
    /**
     * 读取设备电量
     */
    READ_DEVICE_BATTERY_FUNCTION(3007),
    /**
     * 设备日志
     */
    DEVICE_LOG(3008),
    /**
     * 预置课程
     */
    PREFABRICATED_COURSES(3009),

    /**
     * 设备返回可用项目页面和顺序
     */
    DEVICE_AVAILABLE_TIME(3010),
    /**
     * 设备支持当前模式
     */
    DEVICE_CURRENT_MODE(3011),
    /**
     * 获取设备是否支持模式列表编辑
     */
    SUPPORT_LIGHT_MODE_QUICK_CARD(3012),
    /**
     * 同步设备云端数据
     */
    CLOUD_DEVICE_SYNC(3013),


    UNRECOGNIZED(-1),
    ;

    /**
     * 数据管理模块
     */
    public static final int DATA_MANAGEMENT_MODULE_VALUE = 0;
    /**
     * 数据管理活动功能
     */
    public static final int DATA_MANAGEMENT_ACTIVITIES_FUNCTION_VALUE = 1;
    /**
     * 数据管理活动列表信息功能
     */
    public static final int DATA_MANAGEMENT_ACTIVITIES_LIST_INFORMATION_FUNCTION_VALUE = 2;
    /**
     * 数据管理路线功能
     */
    public static final int DATA_MANAGEMENT_ROUTES_FUNCTION_VALUE = 3;
    /**
     * 数据管理训练功能
     */
    public static final int DATA_MANAGEMENT_WORKOUTS_FUNCTION_VALUE = 4;
    /**
     * 数据管理同步设置功能
     */
    public static final int DATA_MANAGEMENT_SYNC_SETTING_FUNCTION_VALUE = 5;
    /**
     * 设备配置模块
     */
    public static final int DEVICE_SETTINGS_MODULE_VALUE = 6;
    /**
     * 设备的活动文件已满时，提示删除
     */
    public static final int PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL_VALUE = 7;
    /**
     * 查询我的页面点击后设备支持的跳转类型功能列表的通知
     */
    public static final int NOTIFICATION_MODULE_VALUE = 31;
    /**
     * 查询设备手机消息推送状态的通知
     */
    public static final int NOTIFICATION_INCOMING_CALL_FUNCTION_VALUE = 32;
    public static final int NOTIFICATION_INCOMING_MESSAGE_FUNCTION_VALUE = 33;
    public static final int NOTIFICATION_APP_FUNCTION_VALUE = 34;
    public static final int NOTIFICATION_READ_SWITCH_STATUS_VALUE = 35;
    /**
     * 查询设备是否支持更多消息开关且查询开关状态的兼容情况
     */
    public static final int NOTIFICATION_SUPPORT_CUSTOM_APP_SWITCH_VALUE = 36;
    /**
     * 查询自定义开关
     */
    public static final int NOTIFICATION_SUPPORT_OTHER_SWITCH_VALUE = 37;
    /**
     * 导航地图模块
     */
    public static final int NAVIGATION_MAP_MODULE_VALUE = 51;
    /**
     * 单位转换器模块
     */
    public static final int UNIT_MODULE_VALUE = 71;
    /**
     * 公制功能
     */
    public static final int UNIT_METRIC_FUNCTION_VALUE = 72;
    /**
     * 英制功能
     */
    public static final int UNIT_IMPERIAL_FUNCTION_VALUE = 73;
    /**
     * DIY功能
     */
    public static final int UNIT_CUSTOMIZE_FUNCTION_VALUE = 74;
    /**
     * 自行车电脑设置模块
     */
    public static final int CYCLING_COMPUTER_CONFIG_MODULE_VALUE = 91;
    /**
     * 按键功能的子模块
     */
    public static final int KEY_FUNCTION_SET_SUB_MODULE_VALUE = 92;
    /**
     * 自动功能设置的子模块
     */
    public static final int AUTO_FUNCTION_SET_SUB_MODULE_VALUE = 93;
    /**
     * 自动暂停功能
     */
    public static final int AUTO_PAUSE_FUNCTION_VALUE = 94;
    /**
     * 自动记录开始功能
     */
    public static final int AUTO_RECORD_START_FUNCTION_VALUE = 95;
    /**
     * 长时间未操作，进行自动关机功能
     */
    public static final int AUTO_POWER_OFF_FUNCTION_VALUE = 96;
    /**
     * 灭屏时间功能
     */
    public static final int AUTO_SLEEP_FUNCTION_VALUE = 97;
    /**
     * 运动记录开始时，主页面自动滑回的功能
     */
    public static final int AUTO_HOME_PAGE_BACK_FUNCTION_VALUE = 98;
    /**
     * 智能省电保存功能
     */
    public static final int SMART_SAVE_FUNCTION_VALUE = 99;
    /**
     * 报警设置的子模块
     */
    public static final int ALARM_SET_SUB_MODULE_VALUE = 100;
    /**
     * 骑行时间功能
     */
    public static final int ALARM_RIDE_TIME_FUNCTION_VALUE = 101;
    /**
     * 骑行距离功能
     */
    public static final int ALARM_RIDE_DISTANCE_FUNCTION_VALUE = 102;
    /**
     * 心率功能
     */
    public static final int ALARM_HRM_FUNCTION_VALUE = 103;
    /**
     * 踏频功能
     */
    public static final int ALARM_CAD_FUNCTION_VALUE = 104;
    /**
     * 功率功能
     */
    public static final int ALARM_PWR_FUNCTION_VALUE = 105;
    /**
     * 卡路里功能
     */
    public static final int ALARM_CALORIE_FUNCTION_VALUE = 106;
    /**
     * 单圈设置的子功能
     */
    public static final int LAP_SET_SUB_MODULE_VALUE = 107;
    /**
     * 声音功能模块
     */
    public static final int SOUND_MODULE_VALUE = 108;
    /**
     * 按键声音功能
     */
    public static final int SOUND_KEY_FUNCTION_VALUE = 109;
    /**
     * 蜂鸣功能
     */
    public static final int SOUND_BEEP_FUNCTION_VALUE = 110;

    public static final int SOUND_BEEP_MULTIPLE_CHOICE_FUNCTION_VALUE = 555;

    /**
     * 上传日志功能模块
     */
    public static final int UPLOAD_LOG_MODULE_VALUE = 111;
    /**
     * 自动记录开始功能的速度阈值
     */
    public static final int AUTO_RECORD_START_SUPPORT_THRESHOLD_VALUE = 112;
    /**
     * 自动暂停功能的速度阈值
     */
    public static final int AUTO_PAUSE_SUPPORT_THRESHOLD_VALUE = 113;
    /**
     * 自动功能设置的子模块 520
     */
    public static final int AUTO_FUNCTION_SET_SUB_MODULE_520_VALUE = 114;
    /**
     * 测试天气模块
     */
    public static final int WEATHER_TEST_MODULE_VALUE = 141;
    /**
     * 路线模块
     */
    public static final int ROUTES_MODULE_VALUE = 161;
    /**
     * 路线功能支持路线计算算法
     */
    public static final int ROUTE_SUPPORT_DIFFERENCE_ALGORITHM_VALUE = 162;
    /**
     * 路线功能是否限制仅能使用一条路线
     */
    public static final int ROUTE_SUPPORT_ONLY_SINGLE_ROUTE_VALUE = 163;
    /**
     * 路线功能是否支持辅助地点标记
     */
    public static final int ROUTE_SUPPORT_AUXILIARY_POINT_VALUE = 164;
    /**
     * 广播模块
     */
    public static final int BROADCAST_MODULE_VALUE = 181;
    /**
     * 团队追踪模块
     */
    public static final int GROUP_TRACK_MODULE_VALUE = 182;
    /**
     * 传感器模块
     */
    public static final int SENSORS_MODULE_VALUE = 201;
    /**
     * 是否支持曲柄长度+号
     */
    public static final int CRANK_LENGTH_PLUS_VALUE = 202;
    /**
     * 是否支持功率校准
     */
    public static final int POWER_CALIBRATION_VALUE = 203;
    /**
     * 支持传感器模拟同步
     */
    public static final int SUPPORT_SENSOR_SYNC_VALUE = 204;
    /**
     * 固件检测模块
     */
    public static final int FIRMWARE_DETECTION_MODULE_VALUE = 221;
    /**
     * WIFI模块
     */
    public static final int WIFI_MODULE_VALUE = 251;
    /**
     * 页面展示设置模块
     */
    public static final int PAGE_SETTING_MODULE_VALUE = 281;
    /**
     * 页面展示设置名称
     */
    public static final int PAGE_SETTING_NAME_MAPPING_VALUE = 282;
    /**
     * 设置指南针页面
     */
    public static final int PAGE_COMPASS_VALUE = 283;
    /**
     * 训练模块
     */
    public static final int TRAINING_MODULE_VALUE = 311;
    /**
     * 车辆设置模块
     */
    public static final int BIKE_SETTING_MODULE_VALUE = 341;
    /**
     * 个人资料设置模块
     */
    public static final int PERSONAL_SETTINGS_MODULE_VALUE = 371;
    /**
     * 字体下载模块
     */
    public static final int FONT_DOWNLOAD_MODULE_VALUE = 401;
    /**
     * 防盗功能模块
     */
    public static final int ANTI_THEFT_ALARM_MODULE_VALUE = 421;
    /**
     * 发送天气信息模块
     */
    public static final int SEND_WEATHER_INFORMATION_MODULE_VALUE = 451;
    /**
     * 发送AGPS信息模块
     */
    public static final int SEND_AGPS_MODULE_VALUE = 452;
    /**
     * 发送用户信息模块
     */
    public static final int SEND_USER_INFORMATION_MODULE_VALUE = 453;
    /**
     * 发送引导离线数据
     */
    public static final int SEND_OFFLINE_AGPS_MODULE_VALUE = 454;
    /**
     * 移除设备模块
     */
    public static final int REMOVE_DEVICE_MODULE_VALUE = 501;
    /**
     * 模型管理
     */
    public static final int MODEL_MANAGEMENT_MODULE_VALUE = 502;
    /**
     * 编辑模式管理模块
     */
    public static final int EDIT_MODEL_MANAGEMENT_MODULE_VALUE = 503;
    /**
     * 主题管理模块
     */
    public static final int THEME_MANAGEMENT_MODULE_VALUE = 511;
    /**
     * 屏幕设置
     */
    public static final int DISPLAY_SETTING_MODULE_VALUE = 521;
    /**
     * 高程校准
     */
    public static final int ALTITUDE_CALIBRATION_MODULE_VALUE = 522;
    /**
     * 位置点管理
     */
    public static final int LOCATION_POINT_MANAGEMENT_MODULE_VALUE = 523;
    /**
     * 其它配置项
     */
    public static final int OTHER_SETTING_MODULE_VALUE = 531;
    /**
     * 平均踏频过滤0的值
     */
    public static final int CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE_VALUE = 532;
    /**
     * 平均功率过滤0的值
     */
    public static final int CALCULATE_AVERAGE_POWER_FILTER_0_VALUE_VALUE = 533;
    /**
     * 运动状态检测
     */
    public static final int MOTION_STATE_DETECTION_VALUE = 534;
    /**
     * 长按租卖哟切换运动类型
     */
    public static final int PRESS_TO_SWITCH_SPORT_MODE_VALUE = 535;

    /**
     * 自由开始
     */
    public static final int AUTO_START_CUSTOM_VALUE = 541;
    /**
     * 告警开始
     */
    public static final int AUTO_START_ALERT_VALUE = 542;
    /**
     * 自动降低屏幕亮度
     */
    public static final int AUTO_PAGE_SLOW_VALUE = 543;
    /**
     * 自动升高屏幕亮度
     */
    public static final int AUTO_PAGE_NORMAL_VALUE = 544;
    /**
     * 省电模式
     */
    public static final int POWER_SAVING_MODEL_VALUE = 545;
    /**
     * 智能省电功能
     */
    public static final int SMART_POWER_SAVING_FUNCTIONALITY_VALUE = 546;
    /**
     * BLE地图模块
     */
    public static final int BLE_MAP_MODULE_VALUE = 547;
    /**
     * 报警模块
     */
    public static final int ALARM_SPEED_FUNCTION_VALUE = 548;
    /**
     * 获取设备的SN信息
     */
    public static final int READ_SN_FUNCTION_VALUE = 549;
    /**
     * 心跳
     */
    public static final int HR_DEVICE_VALUE = 550;
    /**
     * 速度
     */
    public static final int SPD_DEVICE_VALUE = 551;
    /**
     * 踏频
     */
    public static final int CAD_DEVICE_VALUE = 552;
    /**
     * 高级心率
     */
    public static final int ADVANCED_HR_DEVICE_VALUE = 553;
    /**
     * 雷达
     */
    public static final int RADAR_DEVICE_VALUE = 554;

    /**
     * 电源管理（功率protobuf）
     */
    public static final int POWER_MANAGEMENT_MODULE_VALUE = 556;

    /**
     * 灯光设备
     */
    public static final int LIGHT_DEVICE_VALUE = 557;

    /**
     * 通过阶段码返回支持多少功能模块
     */
    public static final int SUPPORT_STAGE_VALUE = 601;
    /**
     * 活力目标模块
     */
    public static final int VITALITY_GOAL_MODULE_VALUE = 2000;
    /**
     * 健康数据检测
     */
    public static final int HEALTH_DATA_DETECTION_MODULE_VALUE = 2010;
    /**
     * 我的健康
     */
    public static final int MY_HEALTH_DATA_MODULE_VALUE = 2020;

    /**
     * 表盘等模块
     */
    public static final int DIAL_MODULE_VALUE = 2030;
    /**
     * 蓝牙通话
     */
    public static final int BLUETOOTH_CALL_MODULE_VALUE = 2060;
    /**
     * sos功能
     */
    public static final int SOS_CALL_MODULE_VALUE = 2070;
    /**
     * 偏好设置
     */
    public static final int PREFERENCES_MODULE_VALUE = 2080;
    /**
     * 世界时钟
     */
    public static final int WORLD_CLOCK_VALUE = 2081;

    /**
     * 饮水提醒
     */
    public static final int ALARM_DRINK_WATER_FUNCTION_VALUE = 3001;
    /**
     * 食物提醒
     */
    public static final int ALARM_FOOD_FUNCTION_VALUE = 3002;
    /**
     * 前往更多
     */
    public static final int GO_MORE_FUNCTION_VALUE = 3003;
    /**
     * 训练计划
     */
    public static final int TRAINING_PLAN_FUNCTION_VALUE = 3004;
    /**
     * 配件s/n
     */
    public static final int ACCESSORY_READ_SN_FUNCTION_VALUE = 3005;
    /**
     * 一键导航
     */
    public static final int ONE_KEY_NAVIGATION_FUNCTION_VALUE = 3006;
    /**
     * 读取设备电量
     */
    public static final int READ_DEVICE_BATTERY_FUNCTION_VALUE = 3007;
    /**
     * 设备日志
     */
    public static final int DEVICE_LOG_VALUE = 3008;
    /**
     * 预置课程
     */
    public static final int PREFABRICATED_COURSES_VALUE = 3009;

    public static final int DEVICE_AVAILABLE_TIME_VALUE = 3010;

    public static final int DEVICE_CURRENT_MODE_VALUE = 3011;

    public static final int SUPPORT_LIGHT_MODE_QUICK_CARD_VALUE = 3012;
    /**
     * 同步设备云端数据
     */
    public static final int CLOUD_DEVICE_SYNC_VALUE = 3013;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static FunctionType valueOf(int value) {
      return forNumber(value);
    }

    public static FunctionType forNumber(int value) {
      switch (value) {
        case 0: return DATA_MANAGEMENT_MODULE;
        case 1: return DATA_MANAGEMENT_ACTIVITIES_FUNCTION;
        case 2: return DATA_MANAGEMENT_ACTIVITIES_LIST_INFORMATION_FUNCTION;
        case 3: return DATA_MANAGEMENT_ROUTES_FUNCTION;
        case 4: return DATA_MANAGEMENT_WORKOUTS_FUNCTION;
        case 5: return DATA_MANAGEMENT_SYNC_SETTING_FUNCTION;
        case 6: return DEVICE_SETTINGS_MODULE;
        case 7: return PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL;
        case 31: return NOTIFICATION_MODULE;
        case 32: return NOTIFICATION_INCOMING_CALL_FUNCTION;
        case 33: return NOTIFICATION_INCOMING_MESSAGE_FUNCTION;
        case 34: return NOTIFICATION_APP_FUNCTION;
        case 35: return NOTIFICATION_READ_SWITCH_STATUS;
        case 36: return NOTIFICATION_SUPPORT_CUSTOM_APP_SWITCH;
        case 37: return NOTIFICATION_SUPPORT_OTHER_SWITCH;
        case 51: return NAVIGATION_MAP_MODULE;
        case 71: return UNIT_MODULE;
        case 72: return UNIT_METRIC_FUNCTION;
        case 73: return UNIT_IMPERIAL_FUNCTION;
        case 74: return UNIT_CUSTOMIZE_FUNCTION;
        case 91: return CYCLING_COMPUTER_CONFIG_MODULE;
        case 92: return KEY_FUNCTION_SET_SUB_MODULE;
        case 93: return AUTO_FUNCTION_SET_SUB_MODULE;
        case 94: return AUTO_PAUSE_FUNCTION;
        case 95: return AUTO_RECORD_START_FUNCTION;
        case 96: return AUTO_POWER_OFF_FUNCTION;
        case 97: return AUTO_SLEEP_FUNCTION;
        case 98: return AUTO_HOME_PAGE_BACK_FUNCTION;
        case 99: return SMART_SAVE_FUNCTION;
        case 100: return ALARM_SET_SUB_MODULE;
        case 101: return ALARM_RIDE_TIME_FUNCTION;
        case 102: return ALARM_RIDE_DISTANCE_FUNCTION;
        case 103: return ALARM_HRM_FUNCTION;
        case 104: return ALARM_CAD_FUNCTION;
        case 105: return ALARM_PWR_FUNCTION;
        case 106: return ALARM_CALORIE_FUNCTION;
        case 107: return LAP_SET_SUB_MODULE;
        case 108: return SOUND_MODULE;
        case 109: return SOUND_KEY_FUNCTION;
        case 110: return SOUND_BEEP_FUNCTION;
        case 111: return UPLOAD_LOG_MODULE;
        case 112: return AUTO_RECORD_START_SUPPORT_THRESHOLD;
        case 113: return AUTO_PAUSE_SUPPORT_THRESHOLD;
        case 114: return AUTO_FUNCTION_SET_SUB_MODULE_520;
        case 141: return WEATHER_TEST_MODULE;
        case 161: return ROUTES_MODULE;
        case 162: return ROUTE_SUPPORT_DIFFERENCE_ALGORITHM;
        case 163: return ROUTE_SUPPORT_ONLY_SINGLE_ROUTE;
        case 164: return ROUTE_SUPPORT_AUXILIARY_POINT;
        case 181: return BROADCAST_MODULE;
        case 182: return GROUP_TRACK_MODULE;
        case 201: return SENSORS_MODULE;
        case 202: return CRANK_LENGTH_PLUS;
        case 203: return POWER_CALIBRATION;
        case 204: return SUPPORT_SENSOR_SYNC;
        case 221: return FIRMWARE_DETECTION_MODULE;
        case 251: return WIFI_MODULE;
        case 281: return PAGE_SETTING_MODULE;
        case 282: return PAGE_SETTING_NAME_MAPPING;
        case 283: return PAGE_COMPASS;
        case 311: return TRAINING_MODULE;
        case 341: return BIKE_SETTING_MODULE;
        case 371: return PERSONAL_SETTINGS_MODULE;
        case 401: return FONT_DOWNLOAD_MODULE;
        case 421: return ANTI_THEFT_ALARM_MODULE;
        case 451: return SEND_WEATHER_INFORMATION_MODULE;
        case 452: return SEND_AGPS_MODULE;
        case 453: return SEND_USER_INFORMATION_MODULE;
        case 454: return SEND_OFFLINE_AGPS_MODULE;
        case 501: return REMOVE_DEVICE_MODULE;
        case 502: return MODEL_MANAGEMENT_MODULE;
        case 503: return EDIT_MODEL_MANAGEMENT_MODULE;
        case 511: return THEME_MANAGEMENT_MODULE;
        case 521: return DISPLAY_SETTING_MODULE;
        case 522: return ALTITUDE_CALIBRATION_MODULE;
        case 523: return LOCATION_POINT_MANAGEMENT_MODULE;
        case 531: return OTHER_SETTING_MODULE;
        case 532: return CALCULATE_AVERAGE_CADENCE_FILTER_0_VALUE;
        case 533: return CALCULATE_AVERAGE_POWER_FILTER_0_VALUE;
        case 534: return MOTION_STATE_DETECTION;
        case 535: return PRESS_TO_SWITCH_SPORT_MODE;

        case 541: return AUTO_START_CUSTOM;
        case 542: return AUTO_START_ALERT;
        case 543: return AUTO_PAGE_SLOW;
        case 544: return AUTO_PAGE_NORMAL;
        case 545: return POWER_SAVING_MODEL;
        case 546: return SMART_POWER_SAVING_FUNCTIONALITY;
        case 547: return BLE_MAP_MODULE;
        case 548: return ALARM_SPEED_FUNCTION;
        case 549: return READ_SN_FUNCTION;
        case 550: return HR_DEVICE;
        case 551: return SPD_DEVICE;
        case 552: return CAD_DEVICE;
        case 553: return ADVANCED_HR_DEVICE;
        case 554: return RADAR_DEVICE;
        case 555: return SOUND_BEEP_MULTIPLE_CHOICE_FUNCTION;
        case 556: return POWER_MANAGEMENT_MODULE;
        case 557: return LIGHT_DEVICE;
        case 601: return SUPPORT_STAGE;
        case 2000: return VITALITY_GOAL_MODULE;
        case 2010: return HEALTH_DATA_DETECTION_MODULE;
        case 2020: return MY_HEALTH_DATA_MODULE;
        case 2030: return DIAL_MODULE;
        case 2060: return BLUETOOTH_CALL_MODULE;
        case 2070: return SOS_CALL_MODULE;
        case 2080: return PREFERENCES_MODULE;
        case 2081: return WORLD_CLOCK;
        case 3001: return ALARM_DRINK_WATER_FUNCTION;
        case 3002: return ALARM_FOOD_FUNCTION;
        case 3003: return GO_MORE_FUNCTION;
        case 3004: return TRAINING_PLAN_FUNCTION;
        case 3005: return ACCESSORY_READ_SN_FUNCTION;
        case 3006: return ONE_KEY_NAVIGATION_FUNCTION;
        case 3007: return READ_DEVICE_BATTERY_FUNCTION;
        case 3008: return DEVICE_LOG;
        case 3009: return PREFABRICATED_COURSES;
        case 3010: return DEVICE_AVAILABLE_TIME;
        case 3011: return DEVICE_CURRENT_MODE;
        case 3012: return SUPPORT_LIGHT_MODE_QUICK_CARD;
        case 3013: return CLOUD_DEVICE_SYNC;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<FunctionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        FunctionType> internalValueMap =
          new Internal.EnumLiteMap<FunctionType>() {
            @java.lang.Override
            public FunctionType findValueByNumber(int number) {
              return FunctionType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return FunctionTypeVerifier.INSTANCE;
    }

    private static final class FunctionTypeVerifier implements
        Internal.EnumVerifier {
      static final Internal.EnumVerifier
          INSTANCE = new FunctionTypeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return FunctionType.forNumber(number) != null;
      }
    };

    private final int value;

    private FunctionType(int value) {
      this.value = value;
    }
  }

  /**
   * 设备的类型
   */
  public enum DeviceCategoryType
      implements Internal.EnumLite {
    /**
     * 装备
     */
    DEVICE_CYCLE_COMPUTER(0),
    /**
     * 配件
     */
    DEVICE_ACCESSORY(1),
    /**
     * 手表
     */
    DEVICE_WATCH(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * 装备
     */
    public static final int DEVICE_CYCLE_COMPUTER_VALUE = 0;
    /**
     * 配件
     */
    public static final int DEVICE_ACCESSORY_VALUE = 1;
    /**
     * 手表
     */
    public static final int DEVICE_WATCH_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DeviceCategoryType valueOf(int value) {
      return forNumber(value);
    }

    public static DeviceCategoryType forNumber(int value) {
      switch (value) {
        case 0: return DEVICE_CYCLE_COMPUTER;
        case 1: return DEVICE_ACCESSORY;
        case 2: return DEVICE_WATCH;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DeviceCategoryType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DeviceCategoryType> internalValueMap =
          new Internal.EnumLiteMap<DeviceCategoryType>() {
            @java.lang.Override
            public DeviceCategoryType findValueByNumber(int number) {
              return DeviceCategoryType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return DeviceCategoryTypeVerifier.INSTANCE;
    }

    private static final class DeviceCategoryTypeVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier
          INSTANCE = new DeviceCategoryTypeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        return DeviceCategoryType.forNumber(number) != null;
      }
    };

    private final int value;

    private DeviceCategoryType(int value) {
      this.value = value;
    }
  }

  public interface MapManualOrBuilder extends
      MessageLiteOrBuilder {

    MapManual.ManualType getManualType();

    int getManualTypeValue();

    String getUrl();

    ByteString
        getUrlBytes();
  }
  /**
   * <pre>
   * 本产品帮助说明
   * </pre>
   *
   * Protobuf type {@code DeviceInformation.MapManual}
   */
  public  static final class MapManual extends
      GeneratedMessageLite<
          MapManual, MapManual.Builder> implements
      MapManualOrBuilder {
    private MapManual() {
      url_ = "";
    }
    /**
     * <pre>
     * 帮助说明的类型
     * </pre>
     *
     * Protobuf enum {@code DeviceInformation.MapManual.ManualType}
     */
    @SuppressWarnings("DeprecatedIsStillUsed") public enum ManualType
        implements Internal.EnumLite {
      /**
       * <code>INVALID = 0;</code>
       */
      INVALID(0),
      /**
       * <code>UNBIND = 1;</code>
       */
      UNBIND(1),
      /**
       * <code>CONNECT_HELP = 2;</code>
       */
      CONNECT_HELP(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>INVALID = 0;</code>
       */
      public static final int INVALID_VALUE = 0;
      /**
       * <code>UNBIND = 1;</code>
       */
      public static final int UNBIND_VALUE = 1;
      /**
       * <code>CONNECT_HELP = 2;</code>
       */
      public static final int CONNECT_HELP_VALUE = 2;


      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ManualType valueOf(int value) {
        return forNumber(value);
      }

      public static ManualType forNumber(int value) {
        switch (value) {
          case 0: return INVALID;
          case 1: return UNBIND;
          case 2: return CONNECT_HELP;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ManualType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ManualType> internalValueMap =
            new Internal.EnumLiteMap<ManualType>() {
              @java.lang.Override
              public ManualType findValueByNumber(int number) {
                return ManualType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return ManualTypeVerifier.INSTANCE;
      }

      private static final class ManualTypeVerifier implements
           Internal.EnumVerifier {
        static final Internal.EnumVerifier
            INSTANCE = new ManualTypeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
          return ManualType.forNumber(number) != null;
        }
      };

      private final int value;

      private ManualType(int value) {
        this.value = value;
      }
    }

    public static final int MANUALTYPE_FIELD_NUMBER = 1;
    private int manualType_;
    /**
     * <pre>
     * 帮助说明的类型
     * </pre>
     *
     * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
     * @return The enum numeric value on the wire for manualType.
     */
    @Override
    public int getManualTypeValue() {
      return manualType_;
    }
    /**
     * <pre>
     * 帮助说明的类型
     * </pre>
     *
     * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
     * @return The manualType.
     */
    @Override
    public ManualType getManualType() {
      ManualType result = ManualType.forNumber(manualType_);
      return result == null ? ManualType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 帮助说明的类型
     * </pre>
     *
     * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
     * @param value The enum numeric value on the wire for manualType to set.
     */
    private void setManualTypeValue(int value) {
      manualType_ = value;
    }
    /**
     * <pre>
     * 帮助说明的类型
     * </pre>
     *
     * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
     * @param value The manualType to set.
     */
    private void setManualType(ManualType value) {
      manualType_ = value.getNumber();
    }
    /**
     * <pre>
     * 帮助说明的类型
     * </pre>
     *
     * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
     */
    private void clearManualType() {

      manualType_ = 0;
    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_;
    /**
     * <pre>
     * 帮助的url
     * </pre>
     *
     * <code>string url = 2;</code>
     * @return The url.
     */
    @Override
    public String getUrl() {
      return url_;
    }
    /**
     * <pre>
     * 帮助的url
     * </pre>
     *
     * <code>string url = 2;</code>
     * @return The bytes for url.
     */
    @Override
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    /**
     * <pre>
     * 帮助的url
     * </pre>
     *
     * <code>string url = 2;</code>
     * @param value The url to set.
     */
    private void setUrl(
        String value) {
      value.getClass();

      url_ = value;
    }
    /**
     * <pre>
     * 帮助的url
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    private void clearUrl() {

      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <pre>
     * 帮助的url
     * </pre>
     *
     * <code>string url = 2;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();

    }

    public static MapManual parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapManual parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapManual parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapManual parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapManual parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MapManual parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MapManual parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MapManual parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MapManual parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MapManual parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MapManual parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MapManual parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MapManual prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * Protobuf type {@code DeviceInformation.MapManual}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            MapManual, Builder> implements
        MapManualOrBuilder {
      // Construct using DeviceInformation.MapManual.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 帮助说明的类型
       * </pre>
       *
       * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
       * @return The enum numeric value on the wire for manualType.
       */
      @Override
      public int getManualTypeValue() {
        return instance.getManualTypeValue();
      }
      /**
       * <pre>
       * 帮助说明的类型
       * </pre>
       *
       * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
       * @param value The manualType to set.
       * @return This builder for chaining.
       */
      public Builder setManualTypeValue(int value) {
        copyOnWrite();
        instance.setManualTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * 帮助说明的类型
       * </pre>
       *
       * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
       * @return The manualType.
       */
      @Override
      public ManualType getManualType() {
        return instance.getManualType();
      }
      /**
       * <pre>
       * 帮助说明的类型
       * </pre>
       *
       * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
       * @param value The enum numeric value on the wire for manualType to set.
       * @return This builder for chaining.
       */
      public Builder setManualType(ManualType value) {
        copyOnWrite();
        instance.setManualType(value);
        return this;
      }
      /**
       * <pre>
       * 帮助说明的类型
       * </pre>
       *
       * <code>.DeviceInformation.MapManual.ManualType manualType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearManualType() {
        copyOnWrite();
        instance.clearManualType();
        return this;
      }

      /**
       * <pre>
       * 帮助的url
       * </pre>
       *
       * <code>string url = 2;</code>
       * @return The url.
       */
      @Override
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <pre>
       * 帮助的url
       * </pre>
       *
       * <code>string url = 2;</code>
       * @return The bytes for url.
       */
      @Override
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <pre>
       * 帮助的url
       * </pre>
       *
       * <code>string url = 2;</code>
       * @param value The url to set.
       * @return This builder for chaining.
       */
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <pre>
       * 帮助的url
       * </pre>
       *
       * <code>string url = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <pre>
       * 帮助的url
       * </pre>
       *
       * <code>string url = 2;</code>
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MapManual();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "manualType_",
              "url_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MapManual> parser = PARSER;
          if (parser == null) {
            synchronized (MapManual.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MapManual>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final MapManual DEFAULT_INSTANCE;
    static {
      MapManual defaultInstance = new MapManual();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MapManual.class, defaultInstance);
    }

    public static MapManual getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MapManual> PARSER;

    public static Parser<MapManual> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PagingInformationOrBuilder extends
      MessageLiteOrBuilder {

    PagingInformation.Function getFunction();

    int getFunctionValue();

    boolean getIsSupportPaging();
  }
  /**
   * Protobuf type {@code DeviceInformation.PagingInformation}
   */
  public  static final class PagingInformation extends
      GeneratedMessageLite<
          PagingInformation, PagingInformation.Builder> implements
      PagingInformationOrBuilder {
    private PagingInformation() {
    }
    /**
     * <pre>
     * 翻页的type
     * </pre>
     *
     * Protobuf enum {@code DeviceInformation.PagingInformation.Function}
     */
    public enum Function
        implements Internal.EnumLite {
      /**
       * <code>INVALID = 0;</code>
       */
      INVALID(0),
      /**
       * <code>ACTIVITIES = 1;</code>
       */
      ACTIVITIES(1),
      /**
       * <code>ROUTES = 2;</code>
       */
      ROUTES(2),
      /**
       * <code>WORKOUTS = 3;</code>
       */
      WORKOUTS(3),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>INVALID = 0;</code>
       */
      public static final int INVALID_VALUE = 0;
      /**
       * <code>ACTIVITIES = 1;</code>
       */
      public static final int ACTIVITIES_VALUE = 1;
      /**
       * <code>ROUTES = 2;</code>
       */
      public static final int ROUTES_VALUE = 2;
      /**
       * <code>WORKOUTS = 3;</code>
       */
      public static final int WORKOUTS_VALUE = 3;


      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Function valueOf(int value) {
        return forNumber(value);
      }

      public static Function forNumber(int value) {
        switch (value) {
          case 0: return INVALID;
          case 1: return ACTIVITIES;
          case 2: return ROUTES;
          case 3: return WORKOUTS;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Function>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Function> internalValueMap =
            new Internal.EnumLiteMap<Function>() {
              @java.lang.Override
              public Function findValueByNumber(int number) {
                return Function.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return FunctionVerifier.INSTANCE;
      }

      private static final class FunctionVerifier implements
           Internal.EnumVerifier {
        static final Internal.EnumVerifier
            INSTANCE = new FunctionVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
          return Function.forNumber(number) != null;
        }
      };

      private final int value;

      private Function(int value) {
        this.value = value;
      }
    }

    public static final int FUNCTION_FIELD_NUMBER = 1;
    private int function_;
    /**
     * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
     * @return The enum numeric value on the wire for Function.
     */
    @Override
    public int getFunctionValue() {
      return function_;
    }
    /**
     * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
     * @return The Function.
     */
    @Override
    public Function getFunction() {
      Function result = Function.forNumber(function_);
      return result == null ? Function.UNRECOGNIZED : result;
    }
    /**
     * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
     * @param value The enum numeric value on the wire for Function to set.
     */
    private void setFunctionValue(int value) {
      function_ = value;
    }
    /**
     * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
     * @param value The Function to set.
     */
    private void setFunction(Function value) {
      function_ = value.getNumber();
    }
    /**
     * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
     */
    private void clearFunction() {

      function_ = 0;
    }

    public static final int ISSUPPORTPAGING_FIELD_NUMBER = 2;
    private boolean isSupportPaging_;
    /**
     * <code>bool isSupportPaging = 2;</code>
     * @return The isSupportPaging.
     */
    @Override
    public boolean getIsSupportPaging() {
      return isSupportPaging_;
    }
    /**
     * <code>bool isSupportPaging = 2;</code>
     * @param value The isSupportPaging to set.
     */
    private void setIsSupportPaging(boolean value) {

      isSupportPaging_ = value;
    }
    /**
     * <code>bool isSupportPaging = 2;</code>
     */
    private void clearIsSupportPaging() {

      isSupportPaging_ = false;
    }

    public static PagingInformation parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PagingInformation parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PagingInformation parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PagingInformation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PagingInformation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PagingInformation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PagingInformation parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PagingInformation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PagingInformation parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PagingInformation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PagingInformation parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PagingInformation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PagingInformation prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DeviceInformation.PagingInformation}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PagingInformation, Builder> implements
        PagingInformationOrBuilder {
      // Construct using DeviceInformation.PagingInformation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
       * @return The enum numeric value on the wire for Function.
       */
      @Override
      public int getFunctionValue() {
        return instance.getFunctionValue();
      }
      /**
       * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
       * @param value The Function to set.
       * @return This builder for chaining.
       */
      public Builder setFunctionValue(int value) {
        copyOnWrite();
        instance.setFunctionValue(value);
        return this;
      }
      /**
       * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
       * @return The Function.
       */
      @Override
      public Function getFunction() {
        return instance.getFunction();
      }
      /**
       * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
       * @param value The enum numeric value on the wire for Function to set.
       * @return This builder for chaining.
       */
      public Builder setFunction(Function value) {
        copyOnWrite();
        instance.setFunction(value);
        return this;
      }
      /**
       * <code>.DeviceInformation.PagingInformation.Function Function = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFunction() {
        copyOnWrite();
        instance.clearFunction();
        return this;
      }

      /**
       * <code>bool isSupportPaging = 2;</code>
       * @return The isSupportPaging.
       */
      @Override
      public boolean getIsSupportPaging() {
        return instance.getIsSupportPaging();
      }
      /**
       * <code>bool isSupportPaging = 2;</code>
       * @param value The isSupportPaging to set.
       * @return This builder for chaining.
       */
      public Builder setIsSupportPaging(boolean value) {
        copyOnWrite();
        instance.setIsSupportPaging(value);
        return this;
      }
      /**
       * <code>bool isSupportPaging = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsSupportPaging() {
        copyOnWrite();
        instance.clearIsSupportPaging();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PagingInformation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "function_",
              "isSupportPaging_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002" +
                "\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PagingInformation> parser = PARSER;
          if (parser == null) {
            synchronized (PagingInformation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PagingInformation>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final PagingInformation DEFAULT_INSTANCE;
    static {
      PagingInformation defaultInstance = new PagingInformation();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PagingInformation.class, defaultInstance);
    }

    public static PagingInformation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PagingInformation> PARSER;

    public static Parser<PagingInformation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * 所属类别的设备信息 缺省值装备
     * 装备 = 0;
     * 配件 = 1;
     * 手表 = 2;
     * </pre>
     *
     * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
     * @return The enum numeric value on the wire for deviceCategoryType.
     */
    int getDeviceCategoryTypeValue();

    /**
     * 所属类别的设备信息 缺省值装备
     * 装备 = 0;
     * 配件 = 1;
     * 手表 = 2;
     * </pre>
     *
     * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
     * @return The deviceCategoryType.
     */
    DeviceCategoryType getDeviceCategoryType();

    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    java.util.List<DeviceImage>
        getDeviceImageList();
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    DeviceImage getDeviceImage(int index);
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    int getDeviceImageCount();

    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devName = 2;</code>
     * @return The devName.
     */
    String getDevName();
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devName = 2;</code>
     * @return The bytes for devName.
     */
    ByteString
        getDevNameBytes();

    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devCustomName = 3;</code>
     * @return The devCustomName.
     */
    String getDevCustomName();
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devCustomName = 3;</code>
     * @return The bytes for devCustomName.
     */
    ByteString
        getDevCustomNameBytes();

    /**
     * <pre>
     * 设备世代
     * </pre>
     *
     * <code>int32 generation = 4;</code>
     * @return The generation.
     */
    int getGeneration();

    /**
     * <pre>
     * 设备是否支持协议
     * </pre>
     *
     * <code>bool isSupportProtoBuf = 5;</code>
     * @return The isSupportProtoBuf.
     */
    boolean getIsSupportProtoBuf();

    /**
     * <pre>
     * 这个包的传输大小 拆包多少byte
     * </pre>
     *
     * <code>int32 sendFileMtuSize = 6;</code>
     * @return The sendFileMtuSize.
     */
    int getSendFileMtuSize();

    /**
     * <pre>
     * 数据超时时间
     * </pre>
     *
     * <code>int32 dataReceiveTimeOut = 7;</code>
     * @return The dataReceiveTimeOut.
     */
    int getDataReceiveTimeOut();

    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @return A list containing the functionTypeList.
     */
    java.util.List<FunctionType> getFunctionTypeListList();
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @return The count of functionTypeList.
     */
    int getFunctionTypeListCount();
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param index The index of the element to return.
     * @return The functionTypeList at the given index.
     */
    FunctionType getFunctionTypeList(int index);
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @return A list containing the enum numeric values on the wire for functionTypeList.
     */
    java.util.List<Integer>
    getFunctionTypeListValueList();
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of functionTypeList at the given index.
     */
    int getFunctionTypeListValue(int index);

    /**
     * <pre>
     * 设备的占位字符串
     * </pre>
     *
     * <code>string manufacturerSpecificData = 9;</code>
     * @return The manufacturerSpecificData.
     */
    String getManufacturerSpecificData();
    /**
     * <pre>
     * 设备的占位字符串
     * </pre>
     *
     * <code>string manufacturerSpecificData = 9;</code>
     * @return The bytes for manufacturerSpecificData.
     */
    ByteString
        getManufacturerSpecificDataBytes();

    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    java.util.List<MapManual>
        getMapManualList();
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    MapManual getMapManual(int index);
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    int getMapManualCount();

    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    java.util.List<PagingInformation>
        getPagingInformationList();
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    PagingInformation getPagingInformation(int index);
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    int getPagingInformationCount();

    /**
     * <pre>
     * 是否为外设
     * </pre>
     *
     * <code>bool isAccessory = 12;</code>
     * @return The isAccessory.
     */
    boolean getIsAccessory();

    /**
     * <pre>
     * 星历的有效期
     * </pre>
     *
     * <code>int32 ephemerisEffectiveTime = 13;</code>
     * @return The ephemerisEffectiveTime.
     */
    int getEphemerisEffectiveTime();

    /**
     * <pre>
     * 设备中能存最多多少个运动文件
     * </pre>
     *
     * <code>int32 deviceMaxActivityFileNum = 14;</code>
     * @return The deviceMaxActivityFileNum.
     */
    int getDeviceMaxActivityFileNum();

    /**
     * <pre>
     * 该设备在什么状态下连接
     * </pre>
     *
     * <code>int32 connectionMode = 15;</code>
     * @return The connectionMode.
     */
    int getConnectionMode();

    /**
     * <pre>
     * androidAPP支持的最小版本号
     * </pre>
     *
     * <code>int32 androidSupportMinVersion = 16;</code>
     * @return The androidSupportMinVersion.
     */
    int getAndroidSupportMinVersion();

    /**
     * <pre>
     * 上限模式名称
     * </pre>
     *
     * <code>int32 upperLimitOfMode = 17;</code>
     * @return The upperLimitOfMode.
     */
    int getUpperLimitOfMode();

    /**
     * <pre>
     * 搜索的时候，是否展示为推荐设备
     * </pre>
     *
     * <code>bool isShowRecommendDevice = 18;</code>
     * @return The isShowRecommendDevice.
     */
    boolean getIsShowRecommendDevice();
  }
  /**
   * <pre>
   * 设备信息
   * </pre>
   *
   * Protobuf type {@code DeviceInfo}
   */
  public  static final class DeviceInfo extends
      GeneratedMessageLite<
          DeviceInfo, DeviceInfo.Builder> implements
      DeviceInfoOrBuilder {
    private DeviceInfo() {
      deviceImage_ = emptyProtobufList();
      devName_ = "";
      devCustomName_ = "";
      functionTypeList_ = emptyIntList();
      manufacturerSpecificData_ = "";
      mapManual_ = emptyProtobufList();
      pagingInformation_ = emptyProtobufList();
    }


    public static final int DEVICEIMAGE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<DeviceImage> deviceImage_;
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    @Override
    public java.util.List<DeviceImage> getDeviceImageList() {
      return deviceImage_;
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    public java.util.List<? extends DeviceImageOrBuilder>
        getDeviceImageOrBuilderList() {
      return deviceImage_;
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    @Override
    public int getDeviceImageCount() {
      return deviceImage_.size();
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    @Override
    public DeviceImage getDeviceImage(int index) {
      return deviceImage_.get(index);
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    public DeviceImageOrBuilder getDeviceImageOrBuilder(
        int index) {
      return deviceImage_.get(index);
    }
    private void ensureDeviceImageIsMutable() {
      Internal.ProtobufList<DeviceImage> tmp = deviceImage_;
      if (!tmp.isModifiable()) {
        deviceImage_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    private void setDeviceImage(
        int index, DeviceImage value) {
      value.getClass();
  ensureDeviceImageIsMutable();
      deviceImage_.set(index, value);
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    private void addDeviceImage(DeviceImage value) {
      value.getClass();
  ensureDeviceImageIsMutable();
      deviceImage_.add(value);
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    private void addDeviceImage(
        int index, DeviceImage value) {
      value.getClass();
  ensureDeviceImageIsMutable();
      deviceImage_.add(index, value);
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    private void addAllDeviceImage(
        Iterable<? extends DeviceImage> values) {
      ensureDeviceImageIsMutable();
      AbstractMessageLite.addAll(
          values, deviceImage_);
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    private void clearDeviceImage() {
      deviceImage_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 设备图片
     * </pre>
     *
     * <code>repeated .DeviceImage deviceImage = 1;</code>
     */
    private void removeDeviceImage(int index) {
      ensureDeviceImageIsMutable();
      deviceImage_.remove(index);
    }

    public static final int DEVNAME_FIELD_NUMBER = 2;
    private String devName_;
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devName = 2;</code>
     * @return The devName.
     */
    @Override
    public String getDevName() {
      return devName_;
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devName = 2;</code>
     * @return The bytes for devName.
     */
    @Override
    public ByteString
        getDevNameBytes() {
      return ByteString.copyFromUtf8(devName_);
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devName = 2;</code>
     * @param value The devName to set.
     */
    private void setDevName(
        String value) {
      value.getClass();

      devName_ = value;
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devName = 2;</code>
     */
    private void clearDevName() {

      devName_ = getDefaultInstance().getDevName();
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devName = 2;</code>
     * @param value The bytes for devName to set.
     */
    private void setDevNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      devName_ = value.toStringUtf8();

    }

    public static final int DEVCUSTOMNAME_FIELD_NUMBER = 3;
    private String devCustomName_;
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devCustomName = 3;</code>
     * @return The devCustomName.
     */
    @Override
    public String getDevCustomName() {
      return devCustomName_;
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devCustomName = 3;</code>
     * @return The bytes for devCustomName.
     */
    @Override
    public ByteString
        getDevCustomNameBytes() {
      return ByteString.copyFromUtf8(devCustomName_);
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devCustomName = 3;</code>
     * @param value The devCustomName to set.
     */
    private void setDevCustomName(
        String value) {
      value.getClass();

      devCustomName_ = value;
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devCustomName = 3;</code>
     */
    private void clearDevCustomName() {

      devCustomName_ = getDefaultInstance().getDevCustomName();
    }
    /**
     * <pre>
     * 设备名字
     * </pre>
     *
     * <code>string devCustomName = 3;</code>
     * @param value The bytes for devCustomName to set.
     */
    private void setDevCustomNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      devCustomName_ = value.toStringUtf8();

    }

    public static final int GENERATION_FIELD_NUMBER = 4;
    private int generation_;
    /**
     * <pre>
     * 设备世代
     * </pre>
     *
     * <code>int32 generation = 4;</code>
     * @return The generation.
     */
    @Override
    public int getGeneration() {
      return generation_;
    }
    /**
     * <pre>
     * 设备世代
     * </pre>
     *
     * <code>int32 generation = 4;</code>
     * @param value The generation to set.
     */
    private void setGeneration(int value) {

      generation_ = value;
    }
    /**
     * <pre>
     * 设备世代
     * </pre>
     *
     * <code>int32 generation = 4;</code>
     */
    private void clearGeneration() {

      generation_ = 0;
    }

    public static final int ISSUPPORTPROTOBUF_FIELD_NUMBER = 5;
    private boolean isSupportProtoBuf_;
    /**
     * <pre>
     * 设备是否支持协议
     * </pre>
     *
     * <code>bool isSupportProtoBuf = 5;</code>
     * @return The isSupportProtoBuf.
     */
    @Override
    public boolean getIsSupportProtoBuf() {
      return isSupportProtoBuf_;
    }
    /**
     * <pre>
     * 设备是否支持协议
     * </pre>
     *
     * <code>bool isSupportProtoBuf = 5;</code>
     * @param value The isSupportProtoBuf to set.
     */
    private void setIsSupportProtoBuf(boolean value) {

      isSupportProtoBuf_ = value;
    }
    /**
     * <pre>
     * 设备是否支持协议
     * </pre>
     *
     * <code>bool isSupportProtoBuf = 5;</code>
     */
    private void clearIsSupportProtoBuf() {

      isSupportProtoBuf_ = false;
    }

    public static final int SENDFILEMTUSIZE_FIELD_NUMBER = 6;
    private int sendFileMtuSize_;
    /**
     * <pre>
     * 这个包的传输大小 拆包多少byte
     * </pre>
     *
     * <code>int32 sendFileMtuSize = 6;</code>
     * @return The sendFileMtuSize.
     */
    @Override
    public int getSendFileMtuSize() {
      return sendFileMtuSize_;
    }
    /**
     * <pre>
     * 这个包的传输大小 拆包多少byte
     * </pre>
     *
     * <code>int32 sendFileMtuSize = 6;</code>
     * @param value The sendFileMtuSize to set.
     */
    private void setSendFileMtuSize(int value) {

      sendFileMtuSize_ = value;
    }
    /**
     * <pre>
     * 这个包的传输大小 拆包多少byte
     * </pre>
     *
     * <code>int32 sendFileMtuSize = 6;</code>
     */
    private void clearSendFileMtuSize() {

      sendFileMtuSize_ = 0;
    }

    public static final int DATARECEIVETIMEOUT_FIELD_NUMBER = 7;
    private int dataReceiveTimeOut_;
    /**
     * <pre>
     * 数据超时时间
     * </pre>
     *
     * <code>int32 dataReceiveTimeOut = 7;</code>
     * @return The dataReceiveTimeOut.
     */
    @Override
    public int getDataReceiveTimeOut() {
      return dataReceiveTimeOut_;
    }
    /**
     * <pre>
     * 数据超时时间
     * </pre>
     *
     * <code>int32 dataReceiveTimeOut = 7;</code>
     * @param value The dataReceiveTimeOut to set.
     */
    private void setDataReceiveTimeOut(int value) {

      dataReceiveTimeOut_ = value;
    }
    /**
     * <pre>
     * 数据超时时间
     * </pre>
     *
     * <code>int32 dataReceiveTimeOut = 7;</code>
     */
    private void clearDataReceiveTimeOut() {

      dataReceiveTimeOut_ = 0;
    }

    public static final int FUNCTIONTYPELIST_FIELD_NUMBER = 8;
    private Internal.IntList functionTypeList_;
    private static final Internal.ListAdapter.Converter<
        Integer, FunctionType> functionTypeList_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, FunctionType>() {
              @java.lang.Override
              public FunctionType convert(Integer from) {
                FunctionType result = FunctionType.forNumber(from);
                return result == null ? FunctionType.UNRECOGNIZED : result;
              }
            };
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @return A list containing the functionTypeList.
     */
    @Override
    public java.util.List<FunctionType> getFunctionTypeListList() {
      return new Internal.ListAdapter<Integer, FunctionType>(functionTypeList_, functionTypeList_converter_);
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @return The count of functionTypeList.
     */
    @Override
    public int getFunctionTypeListCount() {
      return functionTypeList_.size();
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param index The index of the element to return.
     * @return The functionTypeList at the given index.
     */
    @Override
    public FunctionType getFunctionTypeList(int index) {
      return functionTypeList_converter_.convert(functionTypeList_.getInt(index));
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param index The index to set the value at.
     * @param value The functionTypeList to set.
     */
    private void setFunctionTypeList(
        int index, FunctionType value) {
      value.getClass();
  ensureFunctionTypeListIsMutable();
      functionTypeList_.setInt(index, value.getNumber());
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param value The functionTypeList to add.
     */
    private void addFunctionTypeList(FunctionType value) {
      value.getClass();
  ensureFunctionTypeListIsMutable();
      functionTypeList_.addInt(value.getNumber());
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param values The functionTypeList to add.
     */
    private void addAllFunctionTypeList(
        Iterable<? extends FunctionType> values) {
      ensureFunctionTypeListIsMutable();
      for (FunctionType value : values) {
        functionTypeList_.addInt(value.getNumber());
      }
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     */
    private void clearFunctionTypeList() {
      functionTypeList_ = emptyIntList();
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @return A list containing the enum numeric values on the wire for functionTypeList.
     */
    @Override
    public java.util.List<Integer>
    getFunctionTypeListValueList() {
      return functionTypeList_;
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of functionTypeList at the given index.
     */
    @Override
    public int getFunctionTypeListValue(int index) {
      return functionTypeList_.getInt(index);
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for functionTypeList to set.
     */
    private void setFunctionTypeListValue(
        int index, int value) {
      ensureFunctionTypeListIsMutable();
      functionTypeList_.setInt(index, value);
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param value The enum numeric value on the wire for functionTypeList to add.
     */
    private void addFunctionTypeListValue(int value) {
      ensureFunctionTypeListIsMutable();
      functionTypeList_.addInt(value);
    }
    /**
     * <pre>
     * 设备支持的功能列表
     * .FunctionType functionTypeList = 8;
     * </pre>
     *
     * <code>repeated .FunctionType functionTypeList = 8;</code>
     * @param values The enum numeric values on the wire for functionTypeList to add.
     */
    private void addAllFunctionTypeListValue(
        Iterable<Integer> values) {
      ensureFunctionTypeListIsMutable();
      for (int value : values) {
        functionTypeList_.addInt(value);
      }
    }
    private void ensureFunctionTypeListIsMutable() {
      Internal.IntList tmp = functionTypeList_;
      if (!tmp.isModifiable()) {
        functionTypeList_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private int functionTypeListMemoizedSerializedSize;

    public static final int MANUFACTURERSPECIFICDATA_FIELD_NUMBER = 9;
    private String manufacturerSpecificData_;
    /**
     * <pre>
     * 设备的占位字符串
     * </pre>
     *
     * <code>string manufacturerSpecificData = 9;</code>
     * @return The manufacturerSpecificData.
     */
    @Override
    public String getManufacturerSpecificData() {
      return manufacturerSpecificData_;
    }
    /**
     * <pre>
     * 设备的占位字符串
     * </pre>
     *
     * <code>string manufacturerSpecificData = 9;</code>
     * @return The bytes for manufacturerSpecificData.
     */
    @Override
    public ByteString
        getManufacturerSpecificDataBytes() {
      return ByteString.copyFromUtf8(manufacturerSpecificData_);
    }
    /**
     * <pre>
     * 设备的占位字符串
     * </pre>
     *
     * <code>string manufacturerSpecificData = 9;</code>
     * @param value The manufacturerSpecificData to set.
     */
    private void setManufacturerSpecificData(
        String value) {
      value.getClass();

      manufacturerSpecificData_ = value;
    }
    /**
     * <pre>
     * 设备的占位字符串
     * </pre>
     *
     * <code>string manufacturerSpecificData = 9;</code>
     */
    private void clearManufacturerSpecificData() {

      manufacturerSpecificData_ = getDefaultInstance().getManufacturerSpecificData();
    }
    /**
     * <pre>
     * 设备的占位字符串
     * </pre>
     *
     * <code>string manufacturerSpecificData = 9;</code>
     * @param value The bytes for manufacturerSpecificData to set.
     */
    private void setManufacturerSpecificDataBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      manufacturerSpecificData_ = value.toStringUtf8();

    }

    public static final int MAPMANUAL_FIELD_NUMBER = 10;
    private Internal.ProtobufList<MapManual> mapManual_;
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    @Override
    public java.util.List<MapManual> getMapManualList() {
      return mapManual_;
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    public java.util.List<? extends MapManualOrBuilder>
        getMapManualOrBuilderList() {
      return mapManual_;
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    @Override
    public int getMapManualCount() {
      return mapManual_.size();
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    @Override
    public MapManual getMapManual(int index) {
      return mapManual_.get(index);
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    public MapManualOrBuilder getMapManualOrBuilder(
        int index) {
      return mapManual_.get(index);
    }
    private void ensureMapManualIsMutable() {
      Internal.ProtobufList<MapManual> tmp = mapManual_;
      if (!tmp.isModifiable()) {
        mapManual_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    private void setMapManual(
        int index, MapManual value) {
      value.getClass();
  ensureMapManualIsMutable();
      mapManual_.set(index, value);
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    private void addMapManual(MapManual value) {
      value.getClass();
  ensureMapManualIsMutable();
      mapManual_.add(value);
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    private void addMapManual(
        int index, MapManual value) {
      value.getClass();
  ensureMapManualIsMutable();
      mapManual_.add(index, value);
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    private void addAllMapManual(
        Iterable<? extends MapManual> values) {
      ensureMapManualIsMutable();
      AbstractMessageLite.addAll(
          values, mapManual_);
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    private void clearMapManual() {
      mapManual_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 本产品帮助说明
     * </pre>
     *
     * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
     */
    private void removeMapManual(int index) {
      ensureMapManualIsMutable();
      mapManual_.remove(index);
    }

    public static final int PAGINGINFORMATION_FIELD_NUMBER = 11;
    private Internal.ProtobufList<PagingInformation> pagingInformation_;
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    @Override
    public java.util.List<PagingInformation> getPagingInformationList() {
      return pagingInformation_;
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    public java.util.List<? extends PagingInformationOrBuilder>
        getPagingInformationOrBuilderList() {
      return pagingInformation_;
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    @Override
    public int getPagingInformationCount() {
      return pagingInformation_.size();
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    @Override
    public PagingInformation getPagingInformation(int index) {
      return pagingInformation_.get(index);
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    public PagingInformationOrBuilder getPagingInformationOrBuilder(
        int index) {
      return pagingInformation_.get(index);
    }
    private void ensurePagingInformationIsMutable() {
      Internal.ProtobufList<PagingInformation> tmp = pagingInformation_;
      if (!tmp.isModifiable()) {
        pagingInformation_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    private void setPagingInformation(
        int index, PagingInformation value) {
      value.getClass();
  ensurePagingInformationIsMutable();
      pagingInformation_.set(index, value);
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    private void addPagingInformation(PagingInformation value) {
      value.getClass();
  ensurePagingInformationIsMutable();
      pagingInformation_.add(value);
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    private void addPagingInformation(
        int index, PagingInformation value) {
      value.getClass();
  ensurePagingInformationIsMutable();
      pagingInformation_.add(index, value);
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    private void addAllPagingInformation(
        Iterable<? extends PagingInformation> values) {
      ensurePagingInformationIsMutable();
      AbstractMessageLite.addAll(
          values, pagingInformation_);
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    private void clearPagingInformation() {
      pagingInformation_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 翻页的信息
     * </pre>
     *
     * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
     */
    private void removePagingInformation(int index) {
      ensurePagingInformationIsMutable();
      pagingInformation_.remove(index);
    }

    public static final int ISACCESSORY_FIELD_NUMBER = 12;
    private boolean isAccessory_;
    /**
     * <pre>
     * 是否为外设
     * </pre>
     *
     * <code>bool isAccessory = 12;</code>
     * @return The isAccessory.
     */
    @Override
    public boolean getIsAccessory() {
      return isAccessory_;
    }
    /**
     * <pre>
     * 是否为外设
     * </pre>
     *
     * <code>bool isAccessory = 12;</code>
     * @param value The isAccessory to set.
     */
    private void setIsAccessory(boolean value) {

      isAccessory_ = value;
    }
    /**
     * <pre>
     * 是否为外设
     * </pre>
     *
     * <code>bool isAccessory = 12;</code>
     */
    private void clearIsAccessory() {

      isAccessory_ = false;
    }

    public static final int EPHEMERISEFFECTIVETIME_FIELD_NUMBER = 13;
    private int ephemerisEffectiveTime_;
    /**
     * <pre>
     * 星历的有效期
     * </pre>
     *
     * <code>int32 ephemerisEffectiveTime = 13;</code>
     * @return The ephemerisEffectiveTime.
     */
    @Override
    public int getEphemerisEffectiveTime() {
      return ephemerisEffectiveTime_;
    }
    /**
     * <pre>
     * 星历的有效期
     * </pre>
     *
     * <code>int32 ephemerisEffectiveTime = 13;</code>
     * @param value The ephemerisEffectiveTime to set.
     */
    private void setEphemerisEffectiveTime(int value) {

      ephemerisEffectiveTime_ = value;
    }
    /**
     * <pre>
     * 星历的有效期
     * </pre>
     *
     * <code>int32 ephemerisEffectiveTime = 13;</code>
     */
    private void clearEphemerisEffectiveTime() {

      ephemerisEffectiveTime_ = 0;
    }

    public static final int DEVICEMAXACTIVITYFILENUM_FIELD_NUMBER = 14;
    private int deviceMaxActivityFileNum_;
    /**
     * <pre>
     * 设备中能存最多多少个运动文件
     * </pre>
     *
     * <code>int32 deviceMaxActivityFileNum = 14;</code>
     * @return The deviceMaxActivityFileNum.
     */
    @Override
    public int getDeviceMaxActivityFileNum() {
      return deviceMaxActivityFileNum_;
    }
    /**
     * <pre>
     * 设备中能存最多多少个运动文件
     * </pre>
     *
     * <code>int32 deviceMaxActivityFileNum = 14;</code>
     * @param value The deviceMaxActivityFileNum to set.
     */
    private void setDeviceMaxActivityFileNum(int value) {

      deviceMaxActivityFileNum_ = value;
    }
    /**
     * <pre>
     * 设备中能存最多多少个运动文件
     * </pre>
     *
     * <code>int32 deviceMaxActivityFileNum = 14;</code>
     */
    private void clearDeviceMaxActivityFileNum() {

      deviceMaxActivityFileNum_ = 0;
    }

    public static final int CONNECTIONMODE_FIELD_NUMBER = 15;
    private int connectionMode_;
    /**
     * <pre>
     * 该设备在什么状态下连接
     * </pre>
     *
     * <code>int32 connectionMode = 15;</code>
     * @return The connectionMode.
     */
    @Override
    public int getConnectionMode() {
      return connectionMode_;
    }
    /**
     * <pre>
     * 该设备在什么状态下连接
     * </pre>
     *
     * <code>int32 connectionMode = 15;</code>
     * @param value The connectionMode to set.
     */
    private void setConnectionMode(int value) {

      connectionMode_ = value;
    }
    /**
     * <pre>
     * 该设备在什么状态下连接
     * </pre>
     *
     * <code>int32 connectionMode = 15;</code>
     */
    private void clearConnectionMode() {

      connectionMode_ = 0;
    }

    public static final int ANDROIDSUPPORTMINVERSION_FIELD_NUMBER = 16;
    private int androidSupportMinVersion_;
    /**
     * <pre>
     * androidAPP支持的最小版本号
     * </pre>
     *
     * <code>int32 androidSupportMinVersion = 16;</code>
     * @return The androidSupportMinVersion.
     */
    @Override
    public int getAndroidSupportMinVersion() {
      return androidSupportMinVersion_;
    }
    /**
     * <pre>
     * androidAPP支持的最小版本号
     * </pre>
     *
     * <code>int32 androidSupportMinVersion = 16;</code>
     * @param value The androidSupportMinVersion to set.
     */
    private void setAndroidSupportMinVersion(int value) {

      androidSupportMinVersion_ = value;
    }
    /**
     * <pre>
     * androidAPP支持的最小版本号
     * </pre>
     *
     * <code>int32 androidSupportMinVersion = 16;</code>
     */
    private void clearAndroidSupportMinVersion() {

      androidSupportMinVersion_ = 0;
    }

    public static final int UPPERLIMITOFMODE_FIELD_NUMBER = 17;
    private int upperLimitOfMode_;
    /**
     * <pre>
     * 上限模式名称
     * </pre>
     *
     * <code>int32 upperLimitOfMode = 17;</code>
     * @return The upperLimitOfMode.
     */
    @Override
    public int getUpperLimitOfMode() {
      return upperLimitOfMode_;
    }
    /**
     * <pre>
     * 上限模式名称
     * </pre>
     *
     * <code>int32 upperLimitOfMode = 17;</code>
     * @param value The upperLimitOfMode to set.
     */
    private void setUpperLimitOfMode(int value) {

      upperLimitOfMode_ = value;
    }
    /**
     * <pre>
     * 上限模式名称
     * </pre>
     *
     * <code>int32 upperLimitOfMode = 17;</code>
     */
    private void clearUpperLimitOfMode() {

      upperLimitOfMode_ = 0;
    }

    public static final int ISSHOWRECOMMENDDEVICE_FIELD_NUMBER = 18;
    private boolean isShowRecommendDevice_;
    /**
     * <pre>
     * 搜索的时候，是否展示为推荐设备
     * </pre>
     *
     * <code>bool isShowRecommendDevice = 18;</code>
     * @return The isShowRecommendDevice.
     */
    @Override
    public boolean getIsShowRecommendDevice() {
      return isShowRecommendDevice_;
    }
    /**
     * <pre>
     * 搜索的时候，是否展示为推荐设备
     * </pre>
     *
     * <code>bool isShowRecommendDevice = 18;</code>
     * @param value The isShowRecommendDevice to set.
     */
    private void setIsShowRecommendDevice(boolean value) {

      isShowRecommendDevice_ = value;
    }
    /**
     * <pre>
     * 搜索的时候，是否展示为推荐设备
     * </pre>
     *
     * <code>bool isShowRecommendDevice = 18;</code>
     */
    private void clearIsShowRecommendDevice() {

      isShowRecommendDevice_ = false;
    }

    public static final int DEVICECATEGORYTYPE_FIELD_NUMBER = 19;
    private int deviceCategoryType_;
    /**
     * <pre>
     * 所属类别的设备信息 缺省值装备
     * 装备 = 0;
     * 配件 = 1;
     * 手表 = 2;
     * </pre>
     *
     * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
     * @return The enum numeric value on the wire for deviceCategoryType.
     */
    @Override
    public int getDeviceCategoryTypeValue() {
      return deviceCategoryType_;
    }
    /**
     * <pre>
     * 所属类别的设备信息 缺省值装备
     * 装备 = 0;
     * 配件 = 1;
     * 手表 = 2;
     * </pre>
     *
     * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
     * @return The deviceCategoryType.
     */
    @Override
    public DeviceCategoryType getDeviceCategoryType() {
      DeviceCategoryType result = DeviceCategoryType.forNumber(deviceCategoryType_);
      return result == null ? DeviceCategoryType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 所属类别的设备信息 缺省值装备
     * 装备 = 0;
     * 配件 = 1;
     * 手表 = 2;
     * </pre>
     *
     * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
     * @param value The enum numeric value on the wire for deviceCategoryType to set.
     */
    private void setDeviceCategoryTypeValue(int value) {
      deviceCategoryType_ = value;
    }
    /**
     * <pre>
     * 所属类别的设备信息 缺省值装备
     * 装备 = 0;
     * 配件 = 1;
     * 手表 = 2;
     * </pre>
     *
     * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
     * @param value The deviceCategoryType to set.
     */
    private void setDeviceCategoryType(DeviceCategoryType value) {
      deviceCategoryType_ = value.getNumber();
    }
    /**
     * <pre>
     * 所属类别的设备信息 缺省值装备
     * 装备 = 0;
     * 配件 = 1;
     * 手表 = 2;
     * </pre>
     *
     * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
     */
    private void clearDeviceCategoryType() {

      deviceCategoryType_ = 0;
    }

    public static DeviceInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 设备信息
     * </pre>
     *
     * Protobuf type {@code DeviceInfo}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceInfo, Builder> implements
        DeviceInfoOrBuilder {
      // Construct using DeviceInformation.DeviceInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 所属类别的设备信息 缺省值装备
       * 装备 = 0;
       * 配件 = 1;
       * 手表 = 2;
       * </pre>
       *
       * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
       * @return The enum numeric value on the wire for deviceCategoryType.
       */
      @Override
      public int getDeviceCategoryTypeValue() {
        return instance.getDeviceCategoryTypeValue();
      }
      /**
       * <pre>
       * 所属类别的设备信息 缺省值装备
       * 装备 = 0;
       * 配件 = 1;
       * 手表 = 2;
       * </pre>
       *
       * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
       * @param value The deviceCategoryType to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceCategoryTypeValue(int value) {
        copyOnWrite();
        instance.setDeviceCategoryTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * 所属类别的设备信息 缺省值装备
       * 装备 = 0;
       * 配件 = 1;
       * 手表 = 2;
       * </pre>
       *
       * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
       * @return The deviceCategoryType.
       */
      @Override
      public DeviceCategoryType getDeviceCategoryType() {
        return instance.getDeviceCategoryType();
      }
      /**
       * <pre>
       * 所属类别的设备信息 缺省值装备
       * 装备 = 0;
       * 配件 = 1;
       * 手表 = 2;
       * </pre>
       *
       * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
       * @param value The enum numeric value on the wire for deviceCategoryType to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceCategoryType(DeviceCategoryType value) {
        copyOnWrite();
        instance.setDeviceCategoryType(value);
        return this;
      }
      /**
       * <pre>
       * 所属类别的设备信息 缺省值装备
       * 装备 = 0;
       * 配件 = 1;
       * 手表 = 2;
       * </pre>
       *
       * <code>.DeviceCategoryType deviceCategoryType = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceCategoryType() {
        copyOnWrite();
        instance.clearDeviceCategoryType();
        return this;
      }

      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      @Override
      public java.util.List<DeviceImage> getDeviceImageList() {
        return Collections.unmodifiableList(
            instance.getDeviceImageList());
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      @Override
      public int getDeviceImageCount() {
        return instance.getDeviceImageCount();
      }/**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      @Override
      public DeviceImage getDeviceImage(int index) {
        return instance.getDeviceImage(index);
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder setDeviceImage(
          int index, DeviceImage value) {
        copyOnWrite();
        instance.setDeviceImage(index, value);
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder setDeviceImage(
          int index, DeviceImage.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceImage(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder addDeviceImage(DeviceImage value) {
        copyOnWrite();
        instance.addDeviceImage(value);
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder addDeviceImage(
          int index, DeviceImage value) {
        copyOnWrite();
        instance.addDeviceImage(index, value);
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder addDeviceImage(
          DeviceImage.Builder builderForValue) {
        copyOnWrite();
        instance.addDeviceImage(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder addDeviceImage(
          int index, DeviceImage.Builder builderForValue) {
        copyOnWrite();
        instance.addDeviceImage(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder addAllDeviceImage(
          Iterable<? extends DeviceImage> values) {
        copyOnWrite();
        instance.addAllDeviceImage(values);
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder clearDeviceImage() {
        copyOnWrite();
        instance.clearDeviceImage();
        return this;
      }
      /**
       * <pre>
       * 设备图片
       * </pre>
       *
       * <code>repeated .DeviceImage deviceImage = 1;</code>
       */
      public Builder removeDeviceImage(int index) {
        copyOnWrite();
        instance.removeDeviceImage(index);
        return this;
      }

      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devName = 2;</code>
       * @return The devName.
       */
      @Override
      public String getDevName() {
        return instance.getDevName();
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devName = 2;</code>
       * @return The bytes for devName.
       */
      @Override
      public ByteString
          getDevNameBytes() {
        return instance.getDevNameBytes();
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devName = 2;</code>
       * @param value The devName to set.
       * @return This builder for chaining.
       */
      public Builder setDevName(
          String value) {
        copyOnWrite();
        instance.setDevName(value);
        return this;
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devName = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDevName() {
        copyOnWrite();
        instance.clearDevName();
        return this;
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devName = 2;</code>
       * @param value The bytes for devName to set.
       * @return This builder for chaining.
       */
      public Builder setDevNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDevNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devCustomName = 3;</code>
       * @return The devCustomName.
       */
      @Override
      public String getDevCustomName() {
        return instance.getDevCustomName();
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devCustomName = 3;</code>
       * @return The bytes for devCustomName.
       */
      @Override
      public ByteString
          getDevCustomNameBytes() {
        return instance.getDevCustomNameBytes();
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devCustomName = 3;</code>
       * @param value The devCustomName to set.
       * @return This builder for chaining.
       */
      public Builder setDevCustomName(
          String value) {
        copyOnWrite();
        instance.setDevCustomName(value);
        return this;
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devCustomName = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDevCustomName() {
        copyOnWrite();
        instance.clearDevCustomName();
        return this;
      }
      /**
       * <pre>
       * 设备名字
       * </pre>
       *
       * <code>string devCustomName = 3;</code>
       * @param value The bytes for devCustomName to set.
       * @return This builder for chaining.
       */
      public Builder setDevCustomNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDevCustomNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 设备世代
       * </pre>
       *
       * <code>int32 generation = 4;</code>
       * @return The generation.
       */
      @Override
      public int getGeneration() {
        return instance.getGeneration();
      }
      /**
       * <pre>
       * 设备世代
       * </pre>
       *
       * <code>int32 generation = 4;</code>
       * @param value The generation to set.
       * @return This builder for chaining.
       */
      public Builder setGeneration(int value) {
        copyOnWrite();
        instance.setGeneration(value);
        return this;
      }
      /**
       * <pre>
       * 设备世代
       * </pre>
       *
       * <code>int32 generation = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearGeneration() {
        copyOnWrite();
        instance.clearGeneration();
        return this;
      }

      /**
       * <pre>
       * 设备是否支持协议
       * </pre>
       *
       * <code>bool isSupportProtoBuf = 5;</code>
       * @return The isSupportProtoBuf.
       */
      @Override
      public boolean getIsSupportProtoBuf() {
        return instance.getIsSupportProtoBuf();
      }
      /**
       * <pre>
       * 设备是否支持协议
       * </pre>
       *
       * <code>bool isSupportProtoBuf = 5;</code>
       * @param value The isSupportProtoBuf to set.
       * @return This builder for chaining.
       */
      public Builder setIsSupportProtoBuf(boolean value) {
        copyOnWrite();
        instance.setIsSupportProtoBuf(value);
        return this;
      }
      /**
       * <pre>
       * 设备是否支持协议
       * </pre>
       *
       * <code>bool isSupportProtoBuf = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsSupportProtoBuf() {
        copyOnWrite();
        instance.clearIsSupportProtoBuf();
        return this;
      }

      /**
       * <pre>
       * 这个包的传输大小 拆包多少byte
       * </pre>
       *
       * <code>int32 sendFileMtuSize = 6;</code>
       * @return The sendFileMtuSize.
       */
      @Override
      public int getSendFileMtuSize() {
        return instance.getSendFileMtuSize();
      }
      /**
       * <pre>
       * 这个包的传输大小 拆包多少byte
       * </pre>
       *
       * <code>int32 sendFileMtuSize = 6;</code>
       * @param value The sendFileMtuSize to set.
       * @return This builder for chaining.
       */
      public Builder setSendFileMtuSize(int value) {
        copyOnWrite();
        instance.setSendFileMtuSize(value);
        return this;
      }
      /**
       * <pre>
       * 这个包的传输大小 拆包多少byte
       * </pre>
       *
       * <code>int32 sendFileMtuSize = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSendFileMtuSize() {
        copyOnWrite();
        instance.clearSendFileMtuSize();
        return this;
      }

      /**
       * <pre>
       * 数据超时时间
       * </pre>
       *
       * <code>int32 dataReceiveTimeOut = 7;</code>
       * @return The dataReceiveTimeOut.
       */
      @Override
      public int getDataReceiveTimeOut() {
        return instance.getDataReceiveTimeOut();
      }
      /**
       * <pre>
       * 数据超时时间
       * </pre>
       *
       * <code>int32 dataReceiveTimeOut = 7;</code>
       * @param value The dataReceiveTimeOut to set.
       * @return This builder for chaining.
       */
      public Builder setDataReceiveTimeOut(int value) {
        copyOnWrite();
        instance.setDataReceiveTimeOut(value);
        return this;
      }
      /**
       * <pre>
       * 数据超时时间
       * </pre>
       *
       * <code>int32 dataReceiveTimeOut = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearDataReceiveTimeOut() {
        copyOnWrite();
        instance.clearDataReceiveTimeOut();
        return this;
      }

      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @return A list containing the functionTypeList.
       */
      @Override
      public java.util.List<FunctionType> getFunctionTypeListList() {
        return instance.getFunctionTypeListList();
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @return The count of functionTypeList.
       */
      @Override
      public int getFunctionTypeListCount() {
        return instance.getFunctionTypeListCount();
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param index The index of the element to return.
       * @return The functionTypeList at the given index.
       */
      @Override
      public FunctionType getFunctionTypeList(int index) {
        return instance.getFunctionTypeList(index);
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param index The index to set the value at.
       * @param value The functionTypeList to set.
       * @return This builder for chaining.
       */
      public Builder setFunctionTypeList(
          int index, FunctionType value) {
        copyOnWrite();
        instance.setFunctionTypeList(index, value);
        return this;
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param value The functionTypeList to add.
       * @return This builder for chaining.
       */
      public Builder addFunctionTypeList(FunctionType value) {
        copyOnWrite();
        instance.addFunctionTypeList(value);
        return this;
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param values The functionTypeList to add.
       * @return This builder for chaining.
       */
      public Builder addAllFunctionTypeList(
          Iterable<? extends FunctionType> values) {
        copyOnWrite();
        instance.addAllFunctionTypeList(values);
        return this;
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearFunctionTypeList() {
        copyOnWrite();
        instance.clearFunctionTypeList();
        return this;
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @return A list containing the enum numeric values on the wire for functionTypeList.
       */
      @Override
      public java.util.List<Integer>
      getFunctionTypeListValueList() {
        return Collections.unmodifiableList(
            instance.getFunctionTypeListValueList());
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of functionTypeList at the given index.
       */
      @Override
      public int getFunctionTypeListValue(int index) {
        return instance.getFunctionTypeListValue(index);
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param index The index of the value to return.
       * @param value The enum numeric value on the wire for functionTypeList to set.
       * @return This builder for chaining.
       */
      public Builder setFunctionTypeListValue(
          int index, int value) {
        copyOnWrite();
        instance.setFunctionTypeListValue(index, value);
        return this;
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param value The enum numeric value on the wire for functionTypeList to add.
       * @return This builder for chaining.
       */
      public Builder addFunctionTypeListValue(int value) {
        copyOnWrite();
        instance.addFunctionTypeListValue(value);
        return this;
      }
      /**
       * <pre>
       * 设备支持的功能列表
       * .FunctionType functionTypeList = 8;
       * </pre>
       *
       * <code>repeated .FunctionType functionTypeList = 8;</code>
       * @param values The enum numeric values on the wire for functionTypeList to add.
       * @return This builder for chaining.
       */
      public Builder addAllFunctionTypeListValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllFunctionTypeListValue(values);
        return this;
      }

      /**
       * <pre>
       * 设备的占位字符串
       * </pre>
       *
       * <code>string manufacturerSpecificData = 9;</code>
       * @return The manufacturerSpecificData.
       */
      @Override
      public String getManufacturerSpecificData() {
        return instance.getManufacturerSpecificData();
      }
      /**
       * <pre>
       * 设备的占位字符串
       * </pre>
       *
       * <code>string manufacturerSpecificData = 9;</code>
       * @return The bytes for manufacturerSpecificData.
       */
      @Override
      public ByteString
          getManufacturerSpecificDataBytes() {
        return instance.getManufacturerSpecificDataBytes();
      }
      /**
       * <pre>
       * 设备的占位字符串
       * </pre>
       *
       * <code>string manufacturerSpecificData = 9;</code>
       * @param value The manufacturerSpecificData to set.
       * @return This builder for chaining.
       */
      public Builder setManufacturerSpecificData(
          String value) {
        copyOnWrite();
        instance.setManufacturerSpecificData(value);
        return this;
      }
      /**
       * <pre>
       * 设备的占位字符串
       * </pre>
       *
       * <code>string manufacturerSpecificData = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearManufacturerSpecificData() {
        copyOnWrite();
        instance.clearManufacturerSpecificData();
        return this;
      }
      /**
       * <pre>
       * 设备的占位字符串
       * </pre>
       *
       * <code>string manufacturerSpecificData = 9;</code>
       * @param value The bytes for manufacturerSpecificData to set.
       * @return This builder for chaining.
       */
      public Builder setManufacturerSpecificDataBytes(
          ByteString value) {
        copyOnWrite();
        instance.setManufacturerSpecificDataBytes(value);
        return this;
      }

      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      @Override
      public java.util.List<MapManual> getMapManualList() {
        return Collections.unmodifiableList(
            instance.getMapManualList());
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      @Override
      public int getMapManualCount() {
        return instance.getMapManualCount();
      }/**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      @Override
      public MapManual getMapManual(int index) {
        return instance.getMapManual(index);
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder setMapManual(
          int index, MapManual value) {
        copyOnWrite();
        instance.setMapManual(index, value);
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder setMapManual(
          int index, MapManual.Builder builderForValue) {
        copyOnWrite();
        instance.setMapManual(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder addMapManual(MapManual value) {
        copyOnWrite();
        instance.addMapManual(value);
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder addMapManual(
          int index, MapManual value) {
        copyOnWrite();
        instance.addMapManual(index, value);
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder addMapManual(
          MapManual.Builder builderForValue) {
        copyOnWrite();
        instance.addMapManual(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder addMapManual(
          int index, MapManual.Builder builderForValue) {
        copyOnWrite();
        instance.addMapManual(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder addAllMapManual(
          Iterable<? extends MapManual> values) {
        copyOnWrite();
        instance.addAllMapManual(values);
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder clearMapManual() {
        copyOnWrite();
        instance.clearMapManual();
        return this;
      }
      /**
       * <pre>
       * 本产品帮助说明
       * </pre>
       *
       * <code>repeated .DeviceInformation.MapManual mapManual = 10;</code>
       */
      public Builder removeMapManual(int index) {
        copyOnWrite();
        instance.removeMapManual(index);
        return this;
      }

      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      @Override
      public java.util.List<PagingInformation> getPagingInformationList() {
        return Collections.unmodifiableList(
            instance.getPagingInformationList());
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      @Override
      public int getPagingInformationCount() {
        return instance.getPagingInformationCount();
      }/**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      @Override
      public PagingInformation getPagingInformation(int index) {
        return instance.getPagingInformation(index);
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder setPagingInformation(
          int index, PagingInformation value) {
        copyOnWrite();
        instance.setPagingInformation(index, value);
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder setPagingInformation(
          int index, PagingInformation.Builder builderForValue) {
        copyOnWrite();
        instance.setPagingInformation(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder addPagingInformation(PagingInformation value) {
        copyOnWrite();
        instance.addPagingInformation(value);
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder addPagingInformation(
          int index, PagingInformation value) {
        copyOnWrite();
        instance.addPagingInformation(index, value);
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder addPagingInformation(
          PagingInformation.Builder builderForValue) {
        copyOnWrite();
        instance.addPagingInformation(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder addPagingInformation(
          int index, PagingInformation.Builder builderForValue) {
        copyOnWrite();
        instance.addPagingInformation(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder addAllPagingInformation(
          Iterable<? extends PagingInformation> values) {
        copyOnWrite();
        instance.addAllPagingInformation(values);
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder clearPagingInformation() {
        copyOnWrite();
        instance.clearPagingInformation();
        return this;
      }
      /**
       * <pre>
       * 翻页的信息
       * </pre>
       *
       * <code>repeated .DeviceInformation.PagingInformation pagingInformation = 11;</code>
       */
      public Builder removePagingInformation(int index) {
        copyOnWrite();
        instance.removePagingInformation(index);
        return this;
      }

      /**
       * <pre>
       * 是否为外设
       * </pre>
       *
       * <code>bool isAccessory = 12;</code>
       * @return The isAccessory.
       */
      @Override
      public boolean getIsAccessory() {
        return instance.getIsAccessory();
      }
      /**
       * <pre>
       * 是否为外设
       * </pre>
       *
       * <code>bool isAccessory = 12;</code>
       * @param value The isAccessory to set.
       * @return This builder for chaining.
       */
      public Builder setIsAccessory(boolean value) {
        copyOnWrite();
        instance.setIsAccessory(value);
        return this;
      }
      /**
       * <pre>
       * 是否为外设
       * </pre>
       *
       * <code>bool isAccessory = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsAccessory() {
        copyOnWrite();
        instance.clearIsAccessory();
        return this;
      }

      /**
       * <pre>
       * 星历的有效期
       * </pre>
       *
       * <code>int32 ephemerisEffectiveTime = 13;</code>
       * @return The ephemerisEffectiveTime.
       */
      @Override
      public int getEphemerisEffectiveTime() {
        return instance.getEphemerisEffectiveTime();
      }
      /**
       * <pre>
       * 星历的有效期
       * </pre>
       *
       * <code>int32 ephemerisEffectiveTime = 13;</code>
       * @param value The ephemerisEffectiveTime to set.
       * @return This builder for chaining.
       */
      public Builder setEphemerisEffectiveTime(int value) {
        copyOnWrite();
        instance.setEphemerisEffectiveTime(value);
        return this;
      }
      /**
       * <pre>
       * 星历的有效期
       * </pre>
       *
       * <code>int32 ephemerisEffectiveTime = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearEphemerisEffectiveTime() {
        copyOnWrite();
        instance.clearEphemerisEffectiveTime();
        return this;
      }

      /**
       * <pre>
       * 设备中能存最多多少个运动文件
       * </pre>
       *
       * <code>int32 deviceMaxActivityFileNum = 14;</code>
       * @return The deviceMaxActivityFileNum.
       */
      @Override
      public int getDeviceMaxActivityFileNum() {
        return instance.getDeviceMaxActivityFileNum();
      }
      /**
       * <pre>
       * 设备中能存最多多少个运动文件
       * </pre>
       *
       * <code>int32 deviceMaxActivityFileNum = 14;</code>
       * @param value The deviceMaxActivityFileNum to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceMaxActivityFileNum(int value) {
        copyOnWrite();
        instance.setDeviceMaxActivityFileNum(value);
        return this;
      }
      /**
       * <pre>
       * 设备中能存最多多少个运动文件
       * </pre>
       *
       * <code>int32 deviceMaxActivityFileNum = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceMaxActivityFileNum() {
        copyOnWrite();
        instance.clearDeviceMaxActivityFileNum();
        return this;
      }

      /**
       * <pre>
       * 该设备在什么状态下连接
       * </pre>
       *
       * <code>int32 connectionMode = 15;</code>
       * @return The connectionMode.
       */
      @Override
      public int getConnectionMode() {
        return instance.getConnectionMode();
      }
      /**
       * <pre>
       * 该设备在什么状态下连接
       * </pre>
       *
       * <code>int32 connectionMode = 15;</code>
       * @param value The connectionMode to set.
       * @return This builder for chaining.
       */
      public Builder setConnectionMode(int value) {
        copyOnWrite();
        instance.setConnectionMode(value);
        return this;
      }
      /**
       * <pre>
       * 该设备在什么状态下连接
       * </pre>
       *
       * <code>int32 connectionMode = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearConnectionMode() {
        copyOnWrite();
        instance.clearConnectionMode();
        return this;
      }

      /**
       * <pre>
       * androidAPP支持的最小版本号
       * </pre>
       *
       * <code>int32 androidSupportMinVersion = 16;</code>
       * @return The androidSupportMinVersion.
       */
      @Override
      public int getAndroidSupportMinVersion() {
        return instance.getAndroidSupportMinVersion();
      }
      /**
       * <pre>
       * androidAPP支持的最小版本号
       * </pre>
       *
       * <code>int32 androidSupportMinVersion = 16;</code>
       * @param value The androidSupportMinVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAndroidSupportMinVersion(int value) {
        copyOnWrite();
        instance.setAndroidSupportMinVersion(value);
        return this;
      }
      /**
       * <pre>
       * androidAPP支持的最小版本号
       * </pre>
       *
       * <code>int32 androidSupportMinVersion = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearAndroidSupportMinVersion() {
        copyOnWrite();
        instance.clearAndroidSupportMinVersion();
        return this;
      }

      /**
       * <pre>
       * 上限模式名称
       * </pre>
       *
       * <code>int32 upperLimitOfMode = 17;</code>
       * @return The upperLimitOfMode.
       */
      @Override
      public int getUpperLimitOfMode() {
        return instance.getUpperLimitOfMode();
      }
      /**
       * <pre>
       * 上限模式名称
       * </pre>
       *
       * <code>int32 upperLimitOfMode = 17;</code>
       * @param value The upperLimitOfMode to set.
       * @return This builder for chaining.
       */
      public Builder setUpperLimitOfMode(int value) {
        copyOnWrite();
        instance.setUpperLimitOfMode(value);
        return this;
      }
      /**
       * <pre>
       * 上限模式名称
       * </pre>
       *
       * <code>int32 upperLimitOfMode = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearUpperLimitOfMode() {
        copyOnWrite();
        instance.clearUpperLimitOfMode();
        return this;
      }

      /**
       * <pre>
       * 搜索的时候，是否展示为推荐设备
       * </pre>
       *
       * <code>bool isShowRecommendDevice = 18;</code>
       * @return The isShowRecommendDevice.
       */
      @Override
      public boolean getIsShowRecommendDevice() {
        return instance.getIsShowRecommendDevice();
      }
      /**
       * <pre>
       * 搜索的时候，是否展示为推荐设备
       * </pre>
       *
       * <code>bool isShowRecommendDevice = 18;</code>
       * @param value The isShowRecommendDevice to set.
       * @return This builder for chaining.
       */
      public Builder setIsShowRecommendDevice(boolean value) {
        copyOnWrite();
        instance.setIsShowRecommendDevice(value);
        return this;
      }
      /**
       * <pre>
       * 搜索的时候，是否展示为推荐设备
       * </pre>
       *
       * <code>bool isShowRecommendDevice = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsShowRecommendDevice() {
        copyOnWrite();
        instance.clearIsShowRecommendDevice();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "deviceImage_",
              DeviceImage.class,
              "devName_",
              "devCustomName_",
              "generation_",
              "isSupportProtoBuf_",
              "sendFileMtuSize_",
              "dataReceiveTimeOut_",
              "functionTypeList_",
              "manufacturerSpecificData_",
              "mapManual_",
              MapManual.class,
              "pagingInformation_",
              PagingInformation.class,
              "isAccessory_",
              "ephemerisEffectiveTime_",
              "deviceMaxActivityFileNum_",
              "connectionMode_",
              "androidSupportMinVersion_",
              "upperLimitOfMode_",
              "isShowRecommendDevice_",
              "deviceCategoryType_",
            };
            String info =
                "\u0000\u0013\u0000\u0000\u0001\u0013\u0013\u0000\u0004\u0000\u0001\u001b\u0002" +
                "\u0208\u0003\u0208\u0004\u0004\u0005\u0007\u0006\u0004\u0007\u0004\b,\t\u0208\n" +
                "\u001b\u000b\u001b\f\u0007\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004\u0011\u0004" +
                "\u0012\u0007\u0013\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DeviceInfo> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceInfo DEFAULT_INSTANCE;
    static {
      DeviceInfo defaultInstance = new DeviceInfo();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        DeviceInfo.class, defaultInstance);
    }

    public static DeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceInfo> PARSER;

    public static Parser<DeviceInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceImageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>.DeviceImage.ImageType imageType = 1;</code>
     * @return The enum numeric value on the wire for imageType.
     */
    int getImageTypeValue();
    /**
     * <code>.DeviceImage.ImageType imageType = 1;</code>
     * @return The imageType.
     */
    DeviceImage.ImageType getImageType();

    /**
     * <code>string url = 2;</code>
     * @return The url.
     */
    String getUrl();
    /**
     * <code>string url = 2;</code>
     * @return The bytes for url.
     */
    ByteString
        getUrlBytes();
  }
  /**
   * Protobuf type {@code DeviceImage}
   */
  public  static final class DeviceImage extends
      GeneratedMessageLite<
          DeviceImage, DeviceImage.Builder> implements
      DeviceImageOrBuilder {
    private DeviceImage() {
      url_ = "";
    }
    /**
     * Protobuf enum {@code DeviceImage.ImageType}
     */
    @SuppressWarnings("DeprecatedIsStillUsed") public enum ImageType
        implements Internal.EnumLite {
      /**
       * <code>INVALID = 0;</code>
       */
      INVALID(0),
      /**
       * <code>BIG = 1;</code>
       */
      BIG(1),
      /**
       * <code>SMALL = 2;</code>
       */
      SMALL(2),
      /**
       * <code>BACKGROUND_IN_PAGE_SETTING = 3;</code>
       */
      BACKGROUND_IN_PAGE_SETTING(3),
      /**
       * <code>DFU = 4;</code>
       */
      DFU(4),
      /**
       * <code>UNBINDING_ANIMATION = 5;</code>
       */
      UNBINDING_ANIMATION(5),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>INVALID = 0;</code>
       */
      public static final int INVALID_VALUE = 0;
      /**
       * <code>BIG = 1;</code>
       */
      public static final int BIG_VALUE = 1;
      /**
       * <code>SMALL = 2;</code>
       */
      public static final int SMALL_VALUE = 2;
      /**
       * <code>BACKGROUND_IN_PAGE_SETTING = 3;</code>
       */
      public static final int BACKGROUND_IN_PAGE_SETTING_VALUE = 3;
      /**
       * <code>DFU = 4;</code>
       */
      public static final int DFU_VALUE = 4;
      /**
       * <code>UNBINDING_ANIMATION = 5;</code>
       */
      public static final int UNBINDING_ANIMATION_VALUE = 5;


      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ImageType valueOf(int value) {
        return forNumber(value);
      }

      public static ImageType forNumber(int value) {
        switch (value) {
          case 0: return INVALID;
          case 1: return BIG;
          case 2: return SMALL;
          case 3: return BACKGROUND_IN_PAGE_SETTING;
          case 4: return DFU;
          case 5: return UNBINDING_ANIMATION;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ImageType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ImageType> internalValueMap =
            new Internal.EnumLiteMap<ImageType>() {
              @java.lang.Override
              public ImageType findValueByNumber(int number) {
                return ImageType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return ImageTypeVerifier.INSTANCE;
      }

      private static final class ImageTypeVerifier implements
           Internal.EnumVerifier {
        static final Internal.EnumVerifier
            INSTANCE = new ImageTypeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
          return ImageType.forNumber(number) != null;
        }
      };

      private final int value;

      private ImageType(int value) {
        this.value = value;
      }
    }

    public static final int IMAGETYPE_FIELD_NUMBER = 1;
    private int imageType_;
    /**
     * <code>.DeviceImage.ImageType imageType = 1;</code>
     * @return The enum numeric value on the wire for imageType.
     */
    @Override
    public int getImageTypeValue() {
      return imageType_;
    }
    /**
     * <code>.DeviceImage.ImageType imageType = 1;</code>
     * @return The imageType.
     */
    @Override
    public ImageType getImageType() {
      ImageType result = ImageType.forNumber(imageType_);
      return result == null ? ImageType.UNRECOGNIZED : result;
    }
    /**
     * <code>.DeviceImage.ImageType imageType = 1;</code>
     * @param value The enum numeric value on the wire for imageType to set.
     */
    private void setImageTypeValue(int value) {
      imageType_ = value;
    }
    /**
     * <code>.DeviceImage.ImageType imageType = 1;</code>
     * @param value The imageType to set.
     */
    private void setImageType(ImageType value) {
      imageType_ = value.getNumber();
    }
    /**
     * <code>.DeviceImage.ImageType imageType = 1;</code>
     */
    private void clearImageType() {

      imageType_ = 0;
    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_;
    /**
     * <code>string url = 2;</code>
     * @return The url.
     */
    @Override
    public String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 2;</code>
     * @return The bytes for url.
     */
    @Override
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 2;</code>
     * @param value The url to set.
     */
    private void setUrl(
        String value) {
      value.getClass();

      url_ = value;
    }
    /**
     * <code>string url = 2;</code>
     */
    private void clearUrl() {

      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 2;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();

    }

    public static DeviceImage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceImage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceImage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceImage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceImage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceImage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceImage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceImage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceImage parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceImage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceImage parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceImage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceImage prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DeviceImage}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceImage, Builder> implements
        DeviceImageOrBuilder {
      // Construct using DeviceImage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.DeviceImage.ImageType imageType = 1;</code>
       * @return The enum numeric value on the wire for imageType.
       */
      @Override
      public int getImageTypeValue() {
        return instance.getImageTypeValue();
      }
      /**
       * <code>.DeviceImage.ImageType imageType = 1;</code>
       * @param value The imageType to set.
       * @return This builder for chaining.
       */
      public Builder setImageTypeValue(int value) {
        copyOnWrite();
        instance.setImageTypeValue(value);
        return this;
      }
      /**
       * <code>.DeviceImage.ImageType imageType = 1;</code>
       * @return The imageType.
       */
      @Override
      public ImageType getImageType() {
        return instance.getImageType();
      }
      /**
       * <code>.DeviceImage.ImageType imageType = 1;</code>
       * @param value The enum numeric value on the wire for imageType to set.
       * @return This builder for chaining.
       */
      public Builder setImageType(ImageType value) {
        copyOnWrite();
        instance.setImageType(value);
        return this;
      }
      /**
       * <code>.DeviceImage.ImageType imageType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearImageType() {
        copyOnWrite();
        instance.clearImageType();
        return this;
      }

      /**
       * <code>string url = 2;</code>
       * @return The url.
       */
      @Override
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 2;</code>
       * @return The bytes for url.
       */
      @Override
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 2;</code>
       * @param value The url to set.
       * @return This builder for chaining.
       */
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 2;</code>
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceImage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "imageType_",
              "url_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DeviceImage> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceImage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceImage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceImage DEFAULT_INSTANCE;
    static {
      DeviceImage defaultInstance = new DeviceImage();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        DeviceImage.class, defaultInstance);
    }

    public static DeviceImage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceImage> PARSER;

    public static Parser<DeviceImage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
