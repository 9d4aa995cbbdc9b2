/*
 * Drives the light-mode cards of a device detail screen. It reads the light's current and
 * supported modes over BLE, groups them into five cards (high beam, low beam, custom, day flash
 * and night flash) and publishes them through a StateFlow. isFirstLight picks one of two delegate
 * paths: one uses PERIPHERAL_LIGHT_MODE values in light1ModelList, the other uses blt_mode_sup
 * entries with per-mode enable flags in light2ModelList. readAllLightMode fills the cards, while
 * switchLightMode, changeLightModeLevel and writeCustomMode1Config send their command first and
 * only then rewrite the cards, so a thrown error leaves the flow untouched. Each suspend method
 * runs on Dispatchers.Default and returns a Result instead of throwing.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.blankj.utilcode.util.SPUtils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralLight.custome_mode_config
import com.melnevel.blelib.bean.PeripheralLightApp.BLE_LIGHT_MODE
import com.melnevel.blelib.bean.PeripheralLightApp.blt_cus_mode_modify
import com.melnevel.blelib.bean.PeripheralLightApp.blt_mode_enable
import com.melnevel.blelib.bean.PeripheralLightApp.blt_mode_sup
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 描述： 车灯模式配置
 *
 */
class LightModeCardHelper(val bleManagerHandler: DeviceBleManagerHandler?) {

    /**
     * Empty string when the handler or its deviceInfo is null. All four lazy values in this class
     * are computed on first access without locking.
     */
    val deviceName by lazy(LazyThreadSafetyMode.NONE) {
        bleManagerHandler?.deviceInfo?.deviceName ?: ""
    }

    /**
     * Chooses between the lightDelegate path and the light2Delegate path in every method below. It
     * is read once and then fixed for the life of this helper.
     */
    val isFirstLight by lazy(LazyThreadSafetyMode.NONE) { DeviceConstant.isFirstLight(deviceName) }

    /**
     * Delegate used when isFirstLight is true. It is null when the handler or its manager is null;
     * every ?. call on it is then skipped and the awaited value is null.
     */
    val lightDelegate by lazy(LazyThreadSafetyMode.NONE) {
        bleManagerHandler?.manager?.accessoriesLightDelegate
    }

    /**
     * Delegate used when isFirstLight is false. Null handling is the same as for lightDelegate.
     */
    val light2Delegate by lazy(LazyThreadSafetyMode.NONE) {
        bleManagerHandler?.manager?.accessoriesLight2Delegate
    }

    /**
     * Placeholder cards shown until readAllLightMode completes, in the same order that the read
     * writes them. Code below matches cards by cardLightMode, not by index.
     */
    private val _lightModeItemList = MutableStateFlow(
        listOf(
            LightModeCardItem(cardLightMode = CardLightMode.HIGH_BEAM, cardLightStatus = CardLightModeState.UNSELECTED),
            LightModeCardItem(cardLightMode = CardLightMode.LOW_BEAM, cardLightStatus = CardLightModeState.UNSELECTED),
            LightModeCardItem(cardLightMode = CardLightMode.CUSTOM, cardLightStatus = CardLightModeState.UNSELECTED),
            LightModeCardItem(cardLightMode = CardLightMode.DAY_FLASH, cardLightStatus = CardLightModeState.UNSELECTED),
            LightModeCardItem(cardLightMode = CardLightMode.NIGHT_FLASH, cardLightStatus = CardLightModeState.UNSELECTED),
        )
    )
    /**
     * Read-only view for the UI. Every update assigns a whole new list rather than changing the
     * current one.
     */
    val lightModeItemList: StateFlow<List<LightModeCardItem>> = _lightModeItemList.asStateFlow()

    /**
     * Seeded from preferences at construction. The stored flag defaults to true, so the arrow
     * shows until clearGuideArrow writes false.
     */
    private val _showGuideArrow: MutableStateFlow<Boolean> = MutableStateFlow(isShowGuideArrow())
    val showGuideArrow: StateFlow<Boolean> = _showGuideArrow.asStateFlow()

    /**
     * Persists false first so the arrow stays hidden on later screens, then updates the flow for
     * the current one. writeCustomMode1Config calls this after each write that did not throw.
     */
    fun clearGuideArrow() {
        SPUtils.getInstance().put("sp_key_light_mode_guide_arrow", false)
        _showGuideArrow.value = false
        LogUtils.d("clearGuideArrow->")
    }

    private fun isShowGuideArrow(): Boolean {
        return SPUtils.getInstance().getBoolean("sp_key_light_mode_guide_arrow", true)
    }

    /**
     * 修改灯光强度
     */
    suspend fun changeLightModeLevel(
        lightModeItem: LightModeCardItem,
        lightMode: PERIPHERAL_LIGHT_MODE,
    ): Result<Unit> {
        // Sends the mode switch and waits for it. If that throws, runCatching skips the card
        // updates below and the Result carries the error. When lightDelegate is null no command is
        // sent, yet the cards are still updated.
        return withContext(Dispatchers.Default) {
            runCatching {
                lightDelegate?.switchLightMode(lightMode)?.await()
                // Flags only the entry whose mode equals lightMode; e.g. [(true,LOW),(false,MID)]
                // with MID becomes [(false,LOW),(true,MID)]. This rewrites the passed item in
                // place, while updateLightMode below rebuilds the copies held in the flow.
                lightModeItem.light1ModelList = lightModeItem.light1ModelList?.map { (it.second == lightMode) to it.second }
                lightModeItem.cardLightStatus = CardLightModeState.SELECTED
                // Also demotes any other SELECTED card to UNSELECTED and clears its flags.
                updateLightMode(lightMode)
            }.onFailure {
                // CommandError is logged by its errorType and anything else by its message. The
                // failure is still returned to the caller.
                if(it is CommandError) {
                    LogUtils.e("changeLightModeLevel-> error = ${it.errorType}")
                }else{
                    LogUtils.e("changeLightModeLevel-> error = ${it.message}")
                }
            }
        }
    }

    /**
     * 修改灯光强度
     */
    suspend fun changeLightModeLevel(
        lightModeItem: LightModeCardItem,
        light2Mode: blt_mode_sup,
    ): Result<Unit> {
        return withContext(Dispatchers.Default) {
            runCatching {
                // Same steps as the other overload, but for blt_mode_sup entries. Matching is by
                // the mode field only, so each entry keeps its own enable flag.
                light2Delegate?.switchLightMode(light2Mode.mode)?.await()
                lightModeItem.light2ModelList = lightModeItem.light2ModelList?.map { (it.second.mode == light2Mode.mode) to it.second }
                lightModeItem.cardLightStatus = CardLightModeState.SELECTED
                // Goes to the BLE_LIGHT_MODE overload of updateLightMode, which scans
                // light2ModelList instead of light1ModelList.
                updateLightMode(light2Mode.mode)
            }.onFailure {
                if(it is CommandError) {
                    LogUtils.e("changeLightModeLevel-> error = ${it.errorType}")
                }else{
                    LogUtils.e("changeLightModeLevel-> error = ${it.message}")
                }
            }
        }
    }

    /**
     * 读取所有的灯光模式
     * 1. 读取当前选中的灯光模式
     * 2. 读取所有可选的灯光模式
     * 3. 根据上诉信息列出每个灯光模式的具体档位信息，方便用户点击
     *
     * **灯光类型**
     *
     * * 远光灯 --> 持续高、持续中、持续低
     * * 近光灯 --> 持续高、持续中、持续低
     * * 日行灯 --> 闪烁高
     * * 夜行灯 --> 闪烁低
     */
    suspend fun readAllLightMode() = withContext(Dispatchers.Default) {
        // Rebuilds all five cards from two reads: the current mode and the supported modes. Any
        // exception stops the rebuild, so the flow keeps its previous list and the Result holds
        // the error.
        runCatching {
            if (isFirstLight) {
                // A null current mode matches no entry, so every card on this path ends up
                // UNSELECTED. A null mode list gives empty lists.
                val currLightMode = lightDelegate?.readCurrentLightMode()?.retry(0)?.await()
                val allLightList1 = lightDelegate?.readAllLightMode()?.retry(0)?.await()
                LogUtils.d("readAllLightMode-> allLightList1 = $allLightList1，currLightMode = $currLightMode")

                // Steady levels in display order low, mid, high. Filtering and then sorting by
                // this order drops other modes and fixes the order; e.g. a report of [HIGH_ALWAYS,
                // LOW_ALWAYS] gives [LOW_ALWAYS, HIGH_ALWAYS]. switchLightMode later switches to
                // index 0 of this list.
                val highBeamModes = listOf(
                    PERIPHERAL_LIGHT_MODE.PLM_LOW_ALWAYS,
                    PERIPHERAL_LIGHT_MODE.PLM_MID_ALWAYS,
                    PERIPHERAL_LIGHT_MODE.PLM_HIGH_ALWAYS
                )
                // Each entry is paired with whether it is the current mode. The pairs drive both
                // the card state and the highlighted level.
                val highBeamList = allLightList1?.filter { it in highBeamModes }
                    ?.sortedBy { highBeamModes.indexOf(it) }
                    ?.map { (it == currLightMode) to it } ?: emptyList()
                // This path has no NOT_SUPPORT or DISABLED state for the high-beam card: an empty
                // list is simply UNSELECTED.
                val highBeamState = if (highBeamList.map { it.first }.contains(true)) {
                    CardLightModeState.SELECTED
                } else {
                    CardLightModeState.UNSELECTED
                }
                // Arguments are positional, so their meaning rests on the parameter order of
                // LightModeCardItem. Every card in this branch reuses this shape; only the list
                // and, for the custom card, the config change.
                val highBeamItem = LightModeCardItem(
                    CardLightMode.HIGH_BEAM, highBeamState, highBeamList, null, null, null, true
                )

                //近光灯不支持
                val lowBeamItem = LightModeCardItem(
                    CardLightMode.LOW_BEAM, CardLightModeState.NOT_SUPPORT, emptyList(), null, null, null, true
                )

                // Keeps every PLM_CUSTOMIZE entry in read order and pairs it with the current-mode
                // match, just as for high beam.
                val customList = allLightList1?.filter { it == PERIPHERAL_LIGHT_MODE.PLM_CUSTOMIZE }
                    ?.map { (it == currLightMode) to it } ?: emptyList()
                val customState = if (customList.map { it.first }.contains(true)) {
                    CardLightModeState.SELECTED
                } else {
                    CardLightModeState.UNSELECTED
                }
                // Read with retry(3), unlike the retry(0) used for the mode reads. The result is
                // stored on the custom card.
                val customConfig = lightDelegate?.readCustomModeConfig()?.retry(3)?.await()
                val customItem = LightModeCardItem(
                    CardLightMode.CUSTOM, customState, customList, null, customConfig, null, true
                )

                // Day flash holds only the high-blink mode; night flash below holds only the
                // low-blink mode.
                val dayFlashList = allLightList1?.filter { it == PERIPHERAL_LIGHT_MODE.PLM_HIGH_BLINK }
                    ?.map { (it == currLightMode) to it } ?: emptyList()
                val dayFlashState = if (dayFlashList.map { it.first }.contains(true)) {
                    CardLightModeState.SELECTED
                } else {
                    CardLightModeState.UNSELECTED
                }
                val dayFlashItem = LightModeCardItem(
                    CardLightMode.DAY_FLASH, dayFlashState, dayFlashList, null, null, null, true
                )

                val nightFlashList = allLightList1?.filter { it == PERIPHERAL_LIGHT_MODE.PLM_LOW_BLINK }
                    ?.map { (it == currLightMode) to it } ?: emptyList()
                val nightFlashState = if (nightFlashList.map { it.first }.contains(true)) {
                    CardLightModeState.SELECTED
                } else {
                    CardLightModeState.UNSELECTED
                }
                val nightFlashItem = LightModeCardItem(
                    CardLightMode.NIGHT_FLASH, nightFlashState, nightFlashList, null, null, null, true
                )

                // Replaces all cards at once in the placeholder order, so the UI never sees a
                // partly rebuilt list.
                _lightModeItemList.value = listOf(highBeamItem, lowBeamItem, customItem, dayFlashItem, nightFlashItem)
            } else {
                // Same two reads as the first path, but each returned entry is a blt_mode_sup that
                // carries a mode and an enable flag.
                val currLightMode = light2Delegate?.readCurrentLightMode()?.retry(0)?.await()
                val allLightList2 = light2Delegate?.readAllLightMode()?.retry(0)?.await()
                LogUtils.d("readAllLightMode-> allLightList2 = $allLightList2, currLightMode = $currLightMode")

                val alwaysModes = listOf(
                    BLE_LIGHT_MODE.BLM_LOW_ALWAYS,
                    BLE_LIGHT_MODE.BLM_MID_ALWAYS,
                    BLE_LIGHT_MODE.BLM_HIGH_ALWAYS
                )
                // Dedicated high-beam levels. When at least one of them is reported, they replace
                // alwaysModes for the high-beam card. E.g. a report holding only LOW_ALWAYS and
                // MID_ALWAYS uses alwaysModes, while one that also holds HBEAM_MSTEADY uses only
                // the HBEAM levels, and the always levels then appear on no card.
                val highBeamSteadyModes = listOf(
                    BLE_LIGHT_MODE.BLM_HBEAM_LSTEADY,
                    BLE_LIGHT_MODE.BLM_HBEAM_MSTEADY,
                    BLE_LIGHT_MODE.BLM_HBEAM_HSTEADY
                )
                //设备支持远光常亮档位时使用远光档位，否则使用常亮档位
                val highBeamModes = if (allLightList2?.any { it.mode in highBeamSteadyModes } == true) {
                    highBeamSteadyModes
                } else {
                    alwaysModes
                }
                val highBeamList = allLightList2?.filter { it.mode in highBeamModes }
                    ?.sortedBy { highBeamModes.indexOf(it.mode) }
                    ?.map { (it.mode == currLightMode) to it } ?: emptyList()
                // Checks run in this order: an empty list means NOT_SUPPORT, then no enabled entry
                // means DISABLED even if the current mode is among them, then a matching entry
                // means SELECTED. E.g. [(true, LOW disabled), (false, MID disabled)] yields
                // DISABLED.
                val highBeamState = when {
                    highBeamList.isEmpty() -> CardLightModeState.NOT_SUPPORT
                    highBeamList.none { it.second.enable } -> CardLightModeState.DISABLED
                    highBeamList.any { it.first } -> CardLightModeState.SELECTED
                    else -> CardLightModeState.UNSELECTED
                }
                // Named arguments leave light1ModelList and both custom configs at their defaults
                // on this path.
                val highBeamItem = LightModeCardItem(
                    cardLightMode = CardLightMode.HIGH_BEAM,
                    cardLightStatus = highBeamState,
                    light2ModelList = highBeamList
                )

                // Low beam has its own three levels on this path, sorted low, mid, high in the
                // same way as the high-beam list.
                val lowBeamModes = listOf(
                    BLE_LIGHT_MODE.BLM_LBEAM_LSTEADY,
                    BLE_LIGHT_MODE.BLM_LBEAM_MSTEADY,
                    BLE_LIGHT_MODE.BLM_LBEAM_HSTEADY
                )
                // Here, as in every list on this path, the current-mode match compares
                // BLE_LIGHT_MODE values; the enable flag plays no part in it.
                val lowBeamList = allLightList2?.filter { it.mode in lowBeamModes }
                    ?.sortedBy { lowBeamModes.indexOf(it.mode) }
                    ?.map { (it.mode == currLightMode) to it } ?: emptyList()
                val lowBeamState = when {
                    lowBeamList.isEmpty() -> CardLightModeState.NOT_SUPPORT
                    lowBeamList.none { it.second.enable } -> CardLightModeState.DISABLED
                    lowBeamList.any { it.first } -> CardLightModeState.SELECTED
                    else -> CardLightModeState.UNSELECTED
                }
                val lowBeamItem = LightModeCardItem(
                    cardLightMode = CardLightMode.LOW_BEAM,
                    cardLightStatus = lowBeamState,
                    light2ModelList = lowBeamList
                )

                // Only the first custom slot is listed; other custom slots the device reports go
                // on no card.
                val customList = allLightList2?.filter { it.mode == BLE_LIGHT_MODE.BLM_CUSTOMIZE_1 }
                    ?.map { (it.mode == currLightMode) to it } ?: emptyList()
                val customState = when {
                    customList.isEmpty() -> CardLightModeState.NOT_SUPPORT
                    customList.none { it.second.enable } -> CardLightModeState.DISABLED
                    customList.any { it.first } -> CardLightModeState.SELECTED
                    else -> CardLightModeState.UNSELECTED
                }
                // The config of custom slot 1 becomes customMode2Config, which
                // writeCustomMode1Config edits on this path.
                val customConfig = light2Delegate?.readCustomModeConfig(BLE_LIGHT_MODE.BLM_CUSTOMIZE_1)?.retry(0)?.await()
                val customItem = LightModeCardItem(
                    cardLightMode = CardLightMode.CUSTOM,
                    cardLightStatus = customState,
                    light2ModelList = customList,
                    customMode2Config = customConfig
                )

                val dayFlashList = allLightList2?.filter { it.mode == BLE_LIGHT_MODE.BLM_HIGH_BLINK }
                    ?.map { (it.mode == currLightMode) to it } ?: emptyList()
                val dayFlashState = when {
                    dayFlashList.isEmpty() -> CardLightModeState.NOT_SUPPORT
                    dayFlashList.none { it.second.enable } -> CardLightModeState.DISABLED
                    dayFlashList.any { it.first } -> CardLightModeState.SELECTED
                    else -> CardLightModeState.UNSELECTED
                }
                val dayFlashItem = LightModeCardItem(
                    cardLightMode = CardLightMode.DAY_FLASH,
                    cardLightStatus = dayFlashState,
                    light2ModelList = dayFlashList
                )

                val nightFlashList = allLightList2?.filter { it.mode == BLE_LIGHT_MODE.BLM_LOW_BLINK }
                    ?.map { (it.mode == currLightMode) to it } ?: emptyList()
                val nightFlashState = when {
                    nightFlashList.isEmpty() -> CardLightModeState.NOT_SUPPORT
                    nightFlashList.none { it.second.enable } -> CardLightModeState.DISABLED
                    nightFlashList.any { it.first } -> CardLightModeState.SELECTED
                    else -> CardLightModeState.UNSELECTED
                }
                val nightFlashItem = LightModeCardItem(
                    cardLightMode = CardLightMode.NIGHT_FLASH,
                    cardLightStatus = nightFlashState,
                    light2ModelList = nightFlashList
                )

                // Same whole-list replacement as the first path.
                _lightModeItemList.value = listOf(highBeamItem, lowBeamItem, customItem, dayFlashItem, nightFlashItem)
            }
        }.onFailure {
            if(it is CommandError) {
                LogUtils.e("readAllLightMode-> error = ${it.errorType}")
            }else{
                LogUtils.e("readAllLightMode-> error = ${it.message}")
            }
        }
    }

    /**
     * 切换灯光模式
     * @param lightModeItem 灯光模式
     * @param enableAllDisableMode 是否开启所有关闭的模式
     */
    suspend fun switchLightMode(
        lightModeItem: LightModeCardItem,
        enableAllDisableMode: Boolean = false,
    ) = withContext(Dispatchers.Default) {
        // Used when a whole card is picked: chooses one entry of that card, switches the device to
        // it, then marks this card SELECTED and demotes the others.
        runCatching {
            if (isFirstLight.not()) {
                val targetLightMode = lightModeItem.cardLightMode
                val resultBltModeList = mutableListOf<Pair<Boolean, blt_mode_sup>>()
                val allLightList = lightModeItem.light2ModelList
                //优化：如果当前模式没有可以设置的模式，直接取第一个
                val enableIndex =
                    allLightList?.indexOfFirst { it.second.enable }?.let{
                        // indexOfFirst gives -1 when no entry is enabled; that case and a null
                        // list both fall back to index 0. E.g. enable flags [false, true, true]
                        // give 1, and [false, false] give 0.
                        if (it == -1) {
                            0
                        } else {
                            it
                        }
                    } ?: 0
                LogUtils.d("switchLightMode-> enableIndex = $enableIndex")
                // A disabled entry is enabled first when enableAllDisableMode is set, so the entry
                // at enableIndex is enabled before its switch command. Each command is awaited in
                // turn, and a throw stops the loop with the earlier commands already applied.
                allLightList?.forEachIndexed { index, pair ->
                    //开启模式之外，关闭该模式下的其他模式
                    val bltModeSup = pair.second
                    //如果支持开启所有关闭的模式
                    if (enableAllDisableMode && !bltModeSup.enable) {
                        LogUtils.d("switchLightMode-> enableOrDisableLightMode mode = ${bltModeSup.mode}")
                        light2Delegate?.enableOrDisableLightMode(
                            blt_mode_enable.newBuilder()
                                .setMode(bltModeSup.mode)
                                .setEnable(true)
                                .build()
                        )?.retry(0)?.await()
                    }

                    // Only the entry at enableIndex gets the switch command and the true flag;
                    // every other entry is kept with false.
                    when (index) {
                        enableIndex -> {
                            //开启模式
                            light2Delegate?.switchLightMode(bltModeSup.mode)?.await()

                            // toBuilder works on a copy, so the card keeps the old entry until the
                            // loop ends. enable is set to true locally only where the enable
                            // command above was sent.
                            val builder = bltModeSup.toBuilder()
                            //如果支持开启所有关闭的模式
                            if (enableAllDisableMode && !bltModeSup.enable) {
                                builder.enable = true
                            }
                            resultBltModeList.add(true to builder.build())
                        }

                        else -> {
                            val builder = bltModeSup.toBuilder()
                            //如果支持开启所有关闭的模式
                            if (enableAllDisableMode && !bltModeSup.enable) {
                                builder.enable = true
                            }
                            resultBltModeList.add(false to builder.build())
                        }
                    }
                }
                // Written to the passed item as well as to the flow copy below.
                lightModeItem.light2ModelList = resultBltModeList
                lightModeItem.cardLightStatus = CardLightModeState.SELECTED

                //更新状态
                _lightModeItemList.value = _lightModeItemList.value.map {
                    when (it.cardLightMode) {
                        targetLightMode -> {
                            it.copy(cardLightStatus = CardLightModeState.SELECTED, light2ModelList = resultBltModeList)
                        }

                        else -> {
                            it.copy(
                                cardLightStatus = if (it.cardLightStatus == CardLightModeState.SELECTED) CardLightModeState.UNSELECTED else it.cardLightStatus,
                                light2ModelList = it.light2ModelList?.map { m2 -> false to m2.second }
                            )
                        }
                    }

                }
                LogUtils.d("switchLightMode-> light2ModelList = $resultBltModeList")
            } else {
                val targetLightMode = lightModeItem.cardLightMode
                val resultLightModelList = arrayListOf<Pair<Boolean, PERIPHERAL_LIGHT_MODE>>()
                // This path has no enable flags, so it always switches to the first entry; for
                // high beam that is the lowest level after the sort in readAllLightMode. An empty
                // or null list sends nothing, yet the card is still marked SELECTED.
                lightModeItem.light1ModelList?.forEachIndexed { index, pair ->
                    when (index) {
                        0 -> {
                            //发送切换指令
                            lightDelegate?.switchLightMode(pair.second)?.await()
                            resultLightModelList.add(true to pair.second)
                        }//切换成第一个模式

                        else -> {
                            resultLightModelList.add(false to pair.second)
                        }//其他的模式
                    }
                }
                lightModeItem.light1ModelList = resultLightModelList
                lightModeItem.cardLightStatus = CardLightModeState.SELECTED

                //更新状态
                _lightModeItemList.value = _lightModeItemList.value.map {
                    when (it.cardLightMode) {
                        targetLightMode -> {
                            it.copy(cardLightStatus = CardLightModeState.SELECTED, light1ModelList = resultLightModelList)
                        }

                        else -> {
                            it.copy(
                                cardLightStatus = if (it.cardLightStatus == CardLightModeState.SELECTED) CardLightModeState.UNSELECTED else it.cardLightStatus,
                                light1ModelList = it.light1ModelList?.map { m1 -> false to m1.second }
                            )
                        }
                    }

                }
            }
        }.onFailure {
            if(it is CommandError) {
                LogUtils.e("switchLightMode-> error = ${it.errorType}")
            }else{
                LogUtils.e("switchLightMode-> error = ${it.message}")
            }
        }
    }

    /**
     * 更新UI上显示的模式信息
     */
    fun updateLightMode(lightMode: PERIPHERAL_LIGHT_MODE) {
        // The card whose list holds lightMode becomes SELECTED with only that entry flagged. Other
        // cards go from SELECTED to UNSELECTED, while NOT_SUPPORT, DISABLED and UNSELECTED stay.
        // E.g. MID_ALWAYS selects the high-beam card and unflags the custom card.
        _lightModeItemList.value = _lightModeItemList.value.map { cardItem ->
            if (cardItem.light1ModelList?.any { it.second == lightMode } == true) {
                val light1ModelList = cardItem.light1ModelList?.map { (it.second == lightMode) to it.second }
                cardItem.copy(cardLightStatus = CardLightModeState.SELECTED, light1ModelList = light1ModelList)
            } else {
                val status = if (cardItem.cardLightStatus == CardLightModeState.SELECTED) {
                    CardLightModeState.UNSELECTED
                } else {
                    cardItem.cardLightStatus
                }
                val light1ModelList = cardItem.light1ModelList?.map { false to it.second }
                cardItem.copy(cardLightStatus = status, light1ModelList = light1ModelList)
            }
        }
    }

    /**
     * 更新UI上显示的模式信息
     */
    fun updateLightMode(lightMode: BLE_LIGHT_MODE) {
        // Same rules, keyed on blt_mode_sup.mode in light2ModelList. Cards with a null
        // light2ModelList are only demoted.
        _lightModeItemList.value = _lightModeItemList.value.map { cardItem ->
            if (cardItem.light2ModelList?.any { it.second.mode == lightMode } == true) {
                val light2ModelList = cardItem.light2ModelList?.map { (it.second.mode == lightMode) to it.second }
                cardItem.copy(cardLightStatus = CardLightModeState.SELECTED, light2ModelList = light2ModelList)
            } else {
                val status = if (cardItem.cardLightStatus == CardLightModeState.SELECTED) {
                    CardLightModeState.UNSELECTED
                } else {
                    cardItem.cardLightStatus
                }
                val light2ModelList = cardItem.light2ModelList?.map { false to it.second }
                cardItem.copy(cardLightStatus = status, light2ModelList = light2ModelList)
            }
        }
    }

    /**
     * 修改自定义模式1参数
     */
    suspend fun writeCustomMode1Config(lightModeCardItem: LightModeCardItem, lightness: Int) = withContext(Dispatchers.Default) {
        // Sets the brightness of the custom mode. lightness is forwarded as given; this method
        // checks no range.
        runCatching {
            if (isFirstLight) {
                // Rebuilds the full config from the stored one with only mLightness replaced. With
                // no stored config no command is sent.
                val currConfig = lightModeCardItem.customMode1Config
                if (currConfig != null) {
                    lightDelegate?.setCustomModeConfig(
                        custome_mode_config.newBuilder()
                            .setMode(currConfig.mode)
                            .setCycle(currConfig.cycle)
                            .setRatio(currConfig.ratio)
                            .setMLightness(lightness)
                            .setPLightness(currConfig.pLightness).build()
                    )?.await()
                }
                // Mirrors the write on a copy of the custom card; every other card is returned
                // unchanged.
                val newConfig = lightModeCardItem.customMode1Config?.toBuilder()?.setMLightness(lightness)?.build()
                // 更新
                _lightModeItemList.value = _lightModeItemList.value.map { cardItem ->
                    if (cardItem.cardLightMode == lightModeCardItem.cardLightMode) {
                        cardItem.copy(customMode1Config = newConfig)
                    } else {
                        cardItem
                    }
                }
            } else {
                // Nothing is sent or updated when the card has no customMode2Config. The Result is
                // still a success, so the guide arrow is cleared.
                lightModeCardItem.customMode2Config?.let { currConfig ->
                    val currSubConfig = currConfig.cusModeList.find { it.subtype == currConfig.selected }
                    //取档位编号为0或2的亮度项，没有时使用0
                    val selectedLightNum = currSubConfig?.lightnessMapList?.firstOrNull { it.lightNum == 0 || it.lightNum == 2 }?.let {
                        it.lightNum
                    } ?: 0

                    //更新当前自定义档位
                    val modifyConfig = blt_cus_mode_modify.newBuilder()
                        .setMode(currConfig.mode)
                        .setSubtype(currConfig.selected)
                        .setValue(
                            blt_cus_mode_modify.blt_light_value.newBuilder()
                                .setLightNum(selectedLightNum)
                                .setPct(lightness)
                                .build()
                        )
                        .build()
                    // The modify message names only the mode, the selected subtype and one
                    // lightNum with its pct. E.g. lightNum values [1, 2, 3] in the selected
                    // subtype choose 2, while [1, 3] or no matching subtype fall back to 0.
                    light2Delegate?.setCustomModeConfig(modifyConfig)?.await()
                    _lightModeItemList.value = _lightModeItemList.value.map { cardItem ->
                        if (cardItem.cardLightMode == lightModeCardItem.cardLightMode) {
                            // Rebuilds only the selected subtype's entry for selectedLightNum, so
                            // the card matches what was just written. If the fallback 0 is not in
                            // the map, no entry changes.
                            val newList = currConfig.cusModeList.map { mode ->
                                if (mode.subtype == currConfig.selected) {
                                    val pctList = mode.lightnessMapList.map {
                                        if (it.lightNum == selectedLightNum) {
                                            it.toBuilder().setPct(lightness).build()
                                        } else {
                                            it
                                        }
                                    }
                                    mode.toBuilder().clearLightnessMap().addAllLightnessMap(pctList).build()
                                } else {
                                    mode
                                }
                            }
                            // Starts from the item's config and swaps in the whole cusModeList,
                            // keeping its mode and selected.
                            val newConfig = lightModeCardItem.customMode2Config?.toBuilder()?.clearCusMode()?.addAllCusMode(newList)?.build()
                            cardItem.copy(customMode2Config = newConfig)
                        } else {
                            cardItem
                        }
                    }
                }
            }
        }.onSuccess {
            // Clears the arrow only after a write that did not throw.
            clearGuideArrow()
        }.onFailure {
            if(it is CommandError) {
                LogUtils.e("writeCustomMode1Config-> error = ${it.errorType}")
            }else{
                LogUtils.e("writeCustomMode1Config-> error = ${it.message}")
            }
        }
    }

}
