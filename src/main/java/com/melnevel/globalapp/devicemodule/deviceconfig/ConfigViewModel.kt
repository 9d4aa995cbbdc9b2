/*
 * Keeps the device's alarm settings as Compose state, so that a screen can show and edit them. On
 * creation it reads the alarm config for the current ride mode's index and copies each alarm entry
 * into an enable flag plus a threshold, a range or a selected type. Entries with an alarm type it
 * does not handle are skipped. writeData goes the other way: it rebuilds nine alarm entries from
 * the current state and writes them as one config for the same mode index.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.util.Range
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ConfigViewModel : BaseViewModel() {

    /**
     * Each enable flag matches one alarm entry's status. readData sets a flag from status == 1, so
     * any status other than 1 reads as off, and writeData sends 1 or 0.
     */
    var timeThresholdEnable by mutableStateOf(false); //骑行时长
    var distanceThresholdEnable by mutableStateOf(false); //骑行距离
    var calorieThresholdEnable by mutableStateOf(false); //卡路里
    var speedRangeEnable by mutableStateOf(false); //速度范围
    var heartRateRangeEnable by mutableStateOf(false); //心率范围
    var cadenceRangeEnable by mutableStateOf(false); //踏频范围
    var powerRangeEnable by mutableStateOf(false); //功率范围
    var waterThresholdEnable by mutableStateOf(false); //喝水提醒
    /**
     * Screen state only. Neither readData nor writeData reads or sets it.
     */
    var drinkWaterArrow by mutableStateOf(false); // 选择器状态
    /**
     * Chooses which water threshold is sent as valueMax, and whether the select type is ride time
     * or distance. Both water values are still sent as select info.
     */
    var drinkWaterType by mutableStateOf(DrinkWaterType.WaterTime); // 类型
    var supplyThresholdEnable by mutableStateOf(false); //补给提醒
    /**
     * Screen state only, like drinkWaterArrow. It is never sent to or read from the device.
     */
    var supplyRangeArrow by mutableStateOf(false); // 补给类型选择
    var supplyType by mutableStateOf(SupplyType.SupplyCalorie); // 补给类型


    /**
     * Not touched by readData or writeData.
     */
    var title by mutableStateOf(""); // 标题


    /**
     * Single thresholds such as this one, distanceThreshold and calorieThreshold are written as
     * valueMax with valueMin 0. They are read back only from valueMax.
     */
    var timeThreshold by mutableStateOf(1 * 30 * 40); // 单次 1200 秒
    var distanceThreshold by mutableStateOf(1 * 500 * 10); // 单次 5000 米
    /**
     * Both water thresholds are kept even while only one is active. writeData sends both as select
     * info and readData restores both, so the inactive value survives a round trip.
     */
    var waterTimeThreshold by mutableStateOf(30 * 60); // 单次 1800 秒
    var waterDistanceThreshold by mutableStateOf(1000 * 10); // 单次 10000 米
    /**
     * readData matches ride-time and distance select info to the first two supply values. Any
     * other select type lands in supplyCalorieThreshold.
     */
    var supplyTimeThreshold by mutableStateOf(30 * 60); // 单次 1800 秒(时间)
    var supplyDistanceThreshold by mutableStateOf(1000 * 10); // 单次 10000 米(距离)
    var supplyCalorieThreshold by mutableStateOf(300); // 单次 300 卡(消耗)
    var calorieThreshold by mutableStateOf(100); // 单次 100 卡

    /**
     * Stored as Double but sent as Int. On write, lower and upper are truncated by toInt, so a
     * lower bound of 10.7 goes out as 10.
     */
    var speedRange by mutableStateOf(Range(10.0, 70.0)); // 速度
    /**
     * first and last are written as valueMin and valueMax, and on read the range is rebuilt as
     * IntRange(valueMin, valueMax). cadenceRange and powerRange work the same way.
     */
    var heartRateRange by mutableStateOf(IntRange(100, 160)); // 心率
    var cadenceRange by mutableStateOf(IntRange(50, 130)); // 踏频
    var powerRange by mutableStateOf(IntRange(140, 600)); // 功率

    /**
     * Not touched by readData or writeData.
     */
    var isEnable by mutableStateOf(true); // 是否可编辑
    /**
     * Stays true until readData has finished. It is cleared both on the empty-result path and
     * after a populated config has been applied.
     */
    var isPlaceholder by mutableStateOf(true);

    /**
     * The read starts as soon as the ViewModel is created, in viewModelScope, so it is cancelled
     * if the ViewModel is cleared first.
     */
    init {
        viewModelScope.launch {
            readData();
        }
    }


    /**
     * Asks the manager for the alarm config of the current ride model's modeIndex, suspends on
     * await, then maps the first returned config into state.
     */
    private suspend fun readData() {
        // A failed read, a missing handler or a missing manager all give null here. In that case,
        // or when the device reports no alarm config, every field keeps its default.
        val result = runCatching {
            val result =
                currBleManagerHandler?.manager?.readAlarmConfig(currBleManagerHandler?.rideModel?.modeIndex)?.await();
            result;
        }.getOrNull();
        // Covers both the null from a failed or skipped read and an empty result. The screen then
        // leaves placeholder mode with the defaults.
        if (result.isNullOrEmpty()) {
            isPlaceholder = false;
            return ;
        };
        // Only the first returned config is used. Entries are dispatched by alarmType, not by
        // position, so if an alarm type appears twice the later entry wins.
        result[0].setMsgList.forEachIndexed { index, alarmParamSetMsg ->
            LogUtils.d(" config list data ==== $alarmParamSetMsg");
            when (alarmParamSetMsg.alarmType) {
                Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME -> {
                    timeThresholdEnable = alarmParamSetMsg.status == 1;
                    timeThreshold = alarmParamSetMsg.valueMax;
                }

                Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE -> {
                    distanceThresholdEnable = alarmParamSetMsg.status == 1;
                    distanceThreshold = alarmParamSetMsg.valueMax;
                }

                Config.ALARM_TYPE.ALARM_TYPE_CALORIE -> {
                    calorieThresholdEnable = alarmParamSetMsg.status == 1;
                    calorieThreshold = alarmParamSetMsg.valueMax;
                }

                Config.ALARM_TYPE.ALARM_TYPE_SPEED -> {
                    speedRangeEnable = alarmParamSetMsg.status == 1;
                    // The device's integer bounds become Double here. For example, valueMin 15 and
                    // valueMax 45 give Range(15.0, 45.0).
                    speedRange =
                        Range(alarmParamSetMsg.valueMin.toDouble(), alarmParamSetMsg.valueMax.toDouble());
                }

                Config.ALARM_TYPE.ALARM_TYPE_HRM -> {
                    heartRateRangeEnable = alarmParamSetMsg.status == 1;
                    heartRateRange = IntRange(alarmParamSetMsg.valueMin, alarmParamSetMsg.valueMax);
                }

                Config.ALARM_TYPE.ALARM_TYPE_CAD -> {
                    cadenceRangeEnable = alarmParamSetMsg.status == 1;
                    cadenceRange = IntRange(alarmParamSetMsg.valueMin, alarmParamSetMsg.valueMax);
                }

                Config.ALARM_TYPE.ALARM_TYPE_PWR -> {
                    powerRangeEnable = alarmParamSetMsg.status == 1;
                    powerRange = IntRange(alarmParamSetMsg.valueMin, alarmParamSetMsg.valueMax);
                }

                Config.ALARM_TYPE.ALARM_TYPE_WATER -> {
                    waterThresholdEnable = alarmParamSetMsg.status ==1;
                    // Any select type other than ride time or distance falls back to WaterTime,
                    // the same as the field's default.
                    drinkWaterType = when(alarmParamSetMsg.selectType){
                        Config.ALARM_SELECT.ALARM_SELECT_RIDE_TIME ->DrinkWaterType.WaterTime
                        Config.ALARM_SELECT.ALARM_SELECT_DISTANCE -> DrinkWaterType.WaterDistance
                        else-> DrinkWaterType.WaterTime
                    }
                    // Distance info goes to waterDistanceThreshold and every other select type
                    // goes to waterTimeThreshold. If an entry is missing, that threshold keeps its
                    // current value.
                    alarmParamSetMsg.selectInfoList.forEachIndexed { index, alarmSelectInfo ->
                        when(alarmSelectInfo.selectType){
                            Config.ALARM_SELECT.ALARM_SELECT_DISTANCE->{
                                waterDistanceThreshold =  alarmSelectInfo.value;
                            }
                            else->{
                                waterTimeThreshold =  alarmSelectInfo.value;
                            }
                        }
                    }
                }
                Config.ALARM_TYPE.ALARM_TYPE_FOOD -> {
                    supplyThresholdEnable = alarmParamSetMsg.status ==1;
                    // Unlike water, an unmatched select type here falls back to calorie.
                    supplyType  = when(alarmParamSetMsg.selectType){
                        Config.ALARM_SELECT.ALARM_SELECT_RIDE_TIME ->SupplyType.SupplyTime
                        Config.ALARM_SELECT.ALARM_SELECT_DISTANCE -> SupplyType.SupplyDistance
                        else->SupplyType.SupplyCalorie
                    }

                    alarmParamSetMsg.selectInfoList.forEachIndexed { index, alarmSelectInfo ->
                        when(alarmSelectInfo.selectType){
                            Config.ALARM_SELECT.ALARM_SELECT_RIDE_TIME->{
                                supplyTimeThreshold =  alarmSelectInfo.value;
                            }
                            Config.ALARM_SELECT.ALARM_SELECT_DISTANCE->{
                                supplyDistanceThreshold =  alarmSelectInfo.value;
                            }
                            else->{
                                supplyCalorieThreshold =  alarmSelectInfo.value;
                            }
                        }
                    }
                }

                else -> {

                }
            }
        }
        // Reached only after every entry of the first config has been applied.
        isPlaceholder = false;
    }


    /**
     * 写入数据
     */
    fun writeData() {
        // Logs the water value that will be sent as valueMax, picked by drinkWaterType in the same
        // way as the hydration entry below.
        LogUtils.d(" 喝水设置 ===== value  ${if(drinkWaterType == DrinkWaterType.WaterTime)waterTimeThreshold else waterDistanceThreshold} type ${drinkWaterType.des}");
        viewModelScope.launch {
            // Any failure shows the save-failed toast except CancellationException. Because of
            // that, a write cut short when viewModelScope is cancelled shows no toast.
            runCatching {

                // Without a manager nothing is written and the coroutine ends quietly. An error from
                // the write itself is shown as the save-failed toast below.
                val manager = currBleManagerHandler?.manager ?: return@runCatching null;

                // The whole config is rebuilt from state on every save. Every alarm is sent each
                // time, and a disabled one simply carries status 0.
                val alarmConfigBuilder =  Config.alarm_msg.newBuilder()
                    .setAlarmIntervalTime(20);
                val rideTime = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_RIDE_TIME)
                    .setValueMin(0)
                    .setValueMax(timeThreshold)
                    .setStatus(if (timeThresholdEnable) 1 else 0)
                    .build();


                val rideDistance = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_RIDE_DISTANCE)
                    .setValueMin(0)
                    .setValueMax(distanceThreshold)
                    .setStatus(if (distanceThresholdEnable) 1 else 0)
                    .build();


                val calorie = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_CALORIE)
                    .setValueMin(0)
                    .setValueMax(calorieThreshold)
                    .setStatus(if (calorieThresholdEnable) 1 else 0)
                    .build();

                // toInt truncates toward zero, so fractional speed bounds lose their decimals on
                // the device.
                val speedRangeMsg = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_SPEED)
                    .setValueMin(speedRange.lower.toInt())
                    .setValueMax(speedRange.upper.toInt())
                    .setStatus(if (speedRangeEnable) 1 else 0)
                    .build();

                val hrmRange = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_HRM)
                    .setValueMin(heartRateRange.first)
                    .setValueMax(heartRateRange.last)
                    .setStatus(if (heartRateRangeEnable) 1 else 0)
                    .build();

                val cadRange = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_CAD)
                    .setValueMin(cadenceRange.first)
                    .setValueMax(cadenceRange.last)
                    .setStatus(if (cadenceRangeEnable) 1 else 0)
                    .build();

                val powerRangeMsg = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_PWR)
                    .setValueMin(powerRange.first)
                    .setValueMax(powerRange.last)
                    .setStatus(if (powerRangeEnable) 1 else 0)
                    .build();

                // Example: with WaterDistance selected and waterDistanceThreshold 10000, valueMax
                // is 10000 and the select type is distance. Both select infos are still added,
                // time 1800 and distance 10000.
                val hydrationAlert = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_WATER).setValueMin(0)
                    .setValueMax(if(drinkWaterType == DrinkWaterType.WaterTime)waterTimeThreshold else waterDistanceThreshold)
                    .setStatus(if (waterThresholdEnable) 1 else 0)
                    .setSelectType(if(drinkWaterType == DrinkWaterType.WaterTime) Config.ALARM_SELECT.ALARM_SELECT_RIDE_TIME else Config.ALARM_SELECT.ALARM_SELECT_DISTANCE)
                    .addAllSelectInfo(listOf(
                        Config.alarm_select_info.newBuilder().setSelectType(Config.ALARM_SELECT.ALARM_SELECT_RIDE_TIME).setValue(
                            waterTimeThreshold).build(),
                        Config.alarm_select_info.newBuilder().setSelectType(Config.ALARM_SELECT.ALARM_SELECT_DISTANCE).setValue(
                            waterDistanceThreshold).build()))
                    .build();

                // valueMax and the select type both follow supplyType. All three supply values go
                // out as select info so that readData can restore them.
                val supplyAlert = Config.alarm_params_set_msg.newBuilder()
                    .setAlarmType(Config.ALARM_TYPE.ALARM_TYPE_FOOD)
                    .setValueMin(0)
                    .setValueMax(when(supplyType){
                        SupplyType.SupplyDistance -> supplyDistanceThreshold
                        SupplyType.SupplyTime -> supplyTimeThreshold
                        SupplyType.SupplyCalorie -> supplyCalorieThreshold
                        else -> supplyCalorieThreshold
                    })
                    .setStatus(if (supplyThresholdEnable) 1 else 0)
                    .setSelectType(when(supplyType){
                        SupplyType.SupplyDistance ->Config.ALARM_SELECT.ALARM_SELECT_DISTANCE
                        SupplyType.SupplyTime ->Config.ALARM_SELECT.ALARM_SELECT_RIDE_TIME
                        SupplyType.SupplyCalorie ->Config.ALARM_SELECT.ALARM_SELECT_CALORIE
                        else -> Config.ALARM_SELECT.ALARM_SELECT_CALORIE
                    })
                    .addAllSelectInfo(listOf(
                        Config.alarm_select_info.newBuilder().setSelectType(Config.ALARM_SELECT.ALARM_SELECT_RIDE_TIME).setValue(
                            supplyTimeThreshold).build(),
                        Config.alarm_select_info.newBuilder().setSelectType(Config.ALARM_SELECT.ALARM_SELECT_DISTANCE).setValue(
                            supplyDistanceThreshold).build(),
                        Config.alarm_select_info.newBuilder().setSelectType(Config.ALARM_SELECT.ALARM_SELECT_CALORIE).setValue(
                            supplyCalorieThreshold).build()))
                    .build();

                // readData matches entries by alarmType, so this order is not what it depends on.
                alarmConfigBuilder.addAllSetMsg(listOf(
                    rideTime,
                    rideDistance,
                    calorie,
                    speedRangeMsg,
                    hrmRange,
                    cadRange,
                    powerRangeMsg,
                    hydrationAlert,
                    supplyAlert
                ))

                // Uses the same modeIndex as readData, so the write targets the mode that was
                // read. await suspends until the write completes, and if the call returns null
                // there is nothing to await.
                manager.writeAlarmConfig(arrayOf(alarmConfigBuilder.build()), currBleManagerHandler?.rideModel?.modeIndex)?.await();
            }.onFailure { if (it !is CancellationException) ToastUtils.showShort(R.string.save_fail) }
        }
    }
}
