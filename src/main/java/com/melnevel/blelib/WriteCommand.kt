package com.melnevel.blelib

/**
 * Ordinals follow this declaration order and names are the identifiers as written, so inserting,
 * removing or reordering entries shifts ordinals, and renaming changes what valueOf accepts. If
 * either is stored or compared outside this enum, add new commands at the end.
 */
enum class WriteCommand {
    ReadID,           //读取设备ID
    WriteID,          //写设备ID
    WriteManufacturerName,//写入制造商名称
    EnterDFU,         //进入DFU模式
    /**
     * Rest and RebootDevice are separate constants with the same stated purpose. A when over this
     * enum must handle each one, and they never compare equal.
     */
    Rest,             //重启设备
    ReadActivity,     //读取运动记录
    ReadActivityFitFile,     //读取fit文件
    DeleteActivityFitFile,   //删除指定的fit文件
    DeleteAllActivityFitFile,   //删除所有fit文件
    ReadDeviceInformation,       //读取设备信息
    WriteDeviceInformation,     //写入设备信息
    StartNotificationService,           //开启通知服务
    PhoneCallIncomingNotification,     //来电通知
    PhoneCallOperation,      //来电操作
    MessageIncomingNotification,    //消息提醒
    SendPairingCodeToDevice,        //向设备发送配对代码
    MessageOperation,        //消息操作
    WeatherInformation,      //天气信息
    SendWeatherError,        //发送天气错误
    ReadRealTimeTrackData,            //实时轨迹拉取
    ReadWiFiStatus,       //设备WiFi开关状态拉取
    SetWiFiStatus,       //设备WiFi开关状态设置
    ReadWiFiList,        //设备WiFi列表获取
    ConnectWiFi,    //连接指定WiFi
    ReadWiFiAutoStatus,    //读取WiFi自动互联状态
    SetWiFiAutoStatus,    //设置WiFi自动互联状态
    ReadRoadPlanList,        //获取设备端路线列表(获取到用于删除)
    DeleteRoadPlanFile,     //删除路线文件
    SendRoadPlanFile,      //进行传输路线文件
    SendRoadPanFileComplete,    //路线文件传输完成
    SetRoadPlanFile,      //设置路线文件
    ReadFirmwareVersionByPB,   //手机app读取远程固件版本升级信息
    UpdateFirmware,     //更新固件
    ReadMapList,   //读取离线地图列表
    DownloadMap,    //下载离线地图
    UpdateMap,    //更新离线地图
    DeleteMap,  //删除离线地图
    DeleteAllMapInInSpecifiedIsland, //删除指定岛上的所有地图
    CancelDownloadMap, //取消下载地图
    MapUpdateProgress, //地图更新进度
    ConfigMapRotation,//设置地图旋转
    ReadBondingInformation,//读取绑定信息
    SendCancelBonding,//发送取消绑定
    RequestBonding,//请求绑定
    SendBondingStatus,//发送绑定状态
    ReadSerialNumber,       //读取序列号
    WriteSerialNumber,       //写入序列号
    WriteUserInformation,     //写入用户信息
    ReadUserInformation,      //读取用户信息
    WritePage,      //设置码表页面
    ReadPage,   //读取码表页面
    ReadPageInformation,  //获取码表手机上界面(页面顺序)
    WriteUnit,  //设置码表单位
    ReadUnit,   //获取码表单位
    WriteBikeInformation,  //更新车辆信息
    AddBikeInformation,  //添加车辆信息
    DeleteBikeInformation,  //删除车辆信息
    ReadBikeInformation,  //读取车辆信息
    ReadDeviceStatus,  //读取设备状态
    AddDevPositionPoint,  //添加自定义定位点
    ModifyDevPositionPoint,  //修改自定义定位点
    DeleteDevPositionPoint,  //删除自定义定位点
    SendEphemeris, //发送星历
    SetWiFiUpload, //设置WiFi上传
    ReadSensorList, //读取已配对的传感器列表
    ConnectSensor, //连接传感器
    SetSensor, //设置传感器
    DeleteSensor, //删除传感器
    ExitSensorPage, //退出传感器界面通知
    SynchronousSensorScenario, //同步传感器场景
    ReadTheSavedSensorsInTheDevice, //读取设备内已保存传感器
    SendWorkoutFile, //发送训练模式文件
    SendTeamInformation, //发送组队信息
    ReadLanguageInformation, //读取语言信息
    ReadLanguagePackList, //读取语言包列表
    SetLanguageDownloadUrl, //设置语言包下载地址
    AddLanguagePack, //添加语言包
    DeleteLanguagePack, //删除语言包
    ReadRoutPlanListInformation, //读取路线计划列表信息
    ModifyRoutPlanFileName, //修改路线计划文件名
    ReadWorkoutListByRange, //读取训练模式列表
    SendUseWorkout, //使用训练模式
    ReadWorkoutModuleInformation, //读取训练模块信息
    ReadWorkoutListInformation, //读取训练模块列表
    DeleteWorkout, //删除训练模式
    ModifyWorkoutFileName, //修改训练模式文件名
    SetLanguagePack, //设置语言包
    ReadLanguagePack, //读取语言包
    ReadActivityListInformation,  //获取出行列表
    ReadAlarmConfig, //读取告警设置
    WriteAlarmConfig,  //写入告警设置
    ReadLapConfig, //读取Lap触发设置
    WriteLapConfig, //写入Lap触发设置
    ReadLogNumber, //读取日志条数
    ReadLog, //读取日志
    ReadSensorInformation, //读取传感器信息
    ReadMemoryInformation, //读取内存信息
    ReadBatteryInformation, //读取电池信息
    ReadSunriseAndSunsetTime, // 获取自动调光/日出日落时间
    ReadRTC, //读取RTC
    ReadFilter, //读取滤波
    ReadGPSControlCommand, //读取GPS控制指令
    ReadGPSGNSS, //读取GPS 星座
    SetGPSGNSS, //设置GPS 星座
    ReadGPSDynamic, //读取GPS动态模式
    SimulateFitFile, //仿真fit文件
    SetCoordinate, //设置坐标
    SetSunTime, //设置日出日落时间
    SetPowerSavingTime, //设置省电时间
    SetRTC, //设置RTC 时间
    SetFilter, //设置滤波值
    SetControlCommand, //设置控制指令
    ReadAllTest, //测试获取所有数据
    ReadKeySetting, //读取按键设置
    ReadSoundSetting, //读取音量设置
    ReadAutomaticSetting, //读取自动设置
    WriteKeySetting, //写入按键设置
    WriteSoundSetting, //写入音量设置
    WritePowerSetting, //写入电源设置
    WriteAutomaticSetting, //写入自动设置
    ReadAllRidingModel, //读取骑行模式
    ModifyRidingModel, //修改骑行模式
    AddRidingModel, //添加骑行模式
    DeleteRidingModel, //删除骑行模式
    ReadDisplaySettings, //读取显示设置
    WriteDisplaySettings, //写入显示设置
    RebootDevice, //重启设备
    TrainingDataInfo, //训练数据信息
    ReadNavigationMapListInfo, //读取导航地图列表信息
    ReadNavigationMapList, //读取导航地图列表
    DeleteNavigationMap, //删除导航地图文件
    SendNavigationMapFile, //发送导航地图文件
    SetThemeColor, //设置主题颜色
    ReadAllTheme, //读取全部主题
    UseTheme, //使用主题
    ReadDarkThemes, //读取暗黑主题
    SetDarkTheme, //设置暗黑主题
    SetThemeHomeFunction, //设置主题首页功能
    DeviceStartupPictureRestoresDefault, //设备启动图片恢复默认
    SendTeamMembersInfo, //发送组队成员信息
    ReadAltitude, //读取校准高程
    WriteAltitude, //写入高程
    ReadDataProcessingSettings, //读取数据处理设置
    DataProcessingFilter0Value, //数据处理设置 滤波值
    ReadElectronicRoadBookNum, //读取电子路书数量
    ReadElectronicRoadBookList, //读取电子路书列表
    UseElectronicRoadBook, //启用电子路书
    SendElectronicRoadBookFile, //发送电子路书文件
    ReadAccessoriesDeviceInfo, //读取配件设备信息
    ReadAccessoriesAllConfigInfo, //读取配件全部配置信息
    WriteAccessoriesShutdownConfig, //写入配件关机配置信息
    WriteAccessoriesSleepConfig, //写入配件睡眠配置信息
    WriteAccessoriesAllConfigReset, //重置配件全部配置信息
    ReadAccessoriesHeartRateAlert, //读取配件心率预警
    WriteAccessoriesHeartRateAlert, //写入配件心率预警
    ReadAccessoriesHeartRateZone, //读取配件心率区间
    WriteAccessoriesHeartRateZone, //写入配件心率区间
    ReadAccessoriesSportMode, //读取配件运动模式
    WriteAccessoriesSportMode, //写入配件运动模式
    AccessoriesEnterDfu, //进入配件DFU
    ReadAccessoriesAllFactoryInfo, //读取配件全部出厂信息
    AccessoriesEnterFactory, //进入配件出厂模式
    WriteAccessoriesSN, //写入配件SN
    ReadAccessoriesSN, //读取配件SN
    ReadAccessoriesAllOemInfo, //读取配件全部OEM信息
    WriteAccessoriesBluetoothInfo, //写入配件蓝牙信息
    WriteAccessoriesDeviceInfo, //写入配件设备信息
    WriteAccessoriesManufacturerInfo, //写入配件制造商信息
    AccessoriesMcuUpgradeStart, //配件MCU升级开始
    CheckRadarMcuIsBroken, //检查雷达MCU是否损坏
    AccessoriesSendMcuFirmware, //发送配件MCU固件
    AccessoriesMcuUpgradeEnd, //配件MCU升级结束
    TurnOnOrOffTheRadar, //打开或关闭雷达
    SetRadarLightMode, //设置雷达灯模式
    ReadCurrentLightMode, //读取当前灯模式
    ReadAllLightMode, //读取所有灯模式
    SwitchLightMode, //切换灯模式
    ReadCustomModeConfig, //读取自定义模式配置
    SetCustomModeConfig, //设置自定义模式配置
    SetLightCustomMode, //设置灯自定义模式
    ReadAutoConfigMessage, //读取自动配置消息
    SetAutoConfigMessage, //设置自动配置消息
    ReadLightRemainingTime, //读取灯剩余时间
    ReadSmartConfig, //读取智能配置信息
    SetSmartConfig, //设置智能配置
    EnableOrDisableLightMode, //启用或禁用灯模式
    ReadStageNum, //读取阶段数量
    ReadStageList, //读取阶段列表
    DeleteStages, //删除阶段
    /**
     * Declaration order is start, end, then file, which is not the order of a transfer. By their
     * descriptions, SendStageFile content belongs between SendStageFileStart and SendStageFileEnd.
     */
    SendStageFileStart, //发送阶段文件开始
    SendStageFileEnd, //发送阶段文件结束
    SendStageFile,//发送阶段文件
    /**
     * Only the count is read here; reading the file contents is the separate ReadScheduleFile
     * entry.
     */
    ReadScheduleCount, //读取机台计划文件个数
    ReadScheduleFile, //读取机台计划详细文件并保存至本机
    StartSendScheduleFile, //发送机台计划文件开始（携带文件基本信息告知设备即将发送）
    EndSendScheduleFile, //发送机台计划文件结束（告知设备发送结束）
    /**
     * The schedule transfer follows the same bracket as the stage commands: start, file, then end,
     * whatever the declaration order.
     */
    SendScheduleFile, //发送机台计划文件
    ReadGoMoreData, //读取GoMore数据
    OnOrOffDeviceWiFiSearch, //开启或关闭设备WiFi搜索功能
    ReadSavedWiFiList, //读取设备已经保存过的WiFi热点列表
    SetDeviceWiFiAutoUploadStatus, //设置设备wifi自动上传状态
    DeleteWiFi, //删除设备保存WiFi热点
    ReadDeviceWiFiTransmissionEventStatus, //获取设备WiFi传输状态
    SendUrlToDevice, //向设备发送NTP服务器地址
    GetCpuUUID, //获取CPU UUID
    TimeCalibration, //时间校准
    ReadBackgroundIsDefault, //读取自定义背景图的启用状态
    SetBackgroundAsDefault, //设置背景图为默认状态
    SendHomeBackgroundPicture, //发送首页背景图片
    CreateBackupFile,//创建备份文件
    GetBackupFile, //获取备份文件信息
    SendBackupFileToDevice, //向设备发送备份文件
    JoinGroupRide, //加入组队骑行
    ExitGroupRide, //退出组队骑行
    StartGroupRide, //开始组队骑行
    ReadGroupRideStatus, //读取组队骑行状态
    SendGroupRideMemberInfo, //发送组队骑行成员信息
    SendGroupRideInfo, //发送组队骑行骑行信息
    SetDangerPoint, //设置危险点
    /**
     * Start and end are separate entries with no file-content entry between them in this enum, so
     * the payload of a group ride transfer goes through other commands.
     */
    SendGroupRideFileStart, //开始传输组队骑行文件(立即组队骑行请提前传输路线列表编号为4的文件)
    SendGroupRideFileEnd, //结束组队骑行文件传输
    GetDangerPoint, //获取对应骑行id危险点
    SendAvatarFile, //发送小队在导航页面头像文件
    UseBackupFile, //使用备份文件
    SendGroupRidingRouteBookFile, //发送组队骑行路书文件(特殊文件 无法通过读取接口获取可执行删除)
    SendMusicInfoToDevice, //发送音乐信息到设备
    /**
     * This is the last constant, so it has the highest ordinal and is what values().last()
     * returns. Appending commands after it changes both.
     */
    NoNotificationPermission
}
