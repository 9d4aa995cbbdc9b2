/*
 * Classifies devices by their name strings. Every is* check accepts a nullable name and returns
 * false for null. Most checks test whether the name contains a model string, while a few require
 * exact equality, so a suffixed name such as VS800S can pass one check and fail a similar one.
 * Private lists group models by capability, and their checks match any entry by substring. Two
 * getters hand out the BLE-only and brightness-gear lists so callers can do their own matching.
 */
package com.melnevel.blelib.config

class DeviceConstant {
    companion object {
        const val iGSBG1 = "iGS800"
        const val iGSBG2 = "BiNavi"
        const val iGS620 = "iGS620"
        const val iGS630 = "iGS630"
        const val iGS630S = "iGS630S"
        const val iGS50S = "iGS50S"
        const val TL30 = "TL30"

        const val HR70 = "HR70"
        private const val HR40 = "HR40"
        private const val HR50 = "HR50"
        private const val HRRunner = "HR Runner"
        private const val SRmini = "SR mini"
        private const val SR30 = "SR30"
        const val BSC300T = "BSC300T"
        const val BSC300 = "BSC300"
        private const val BSC100 = "BSC100"
        const val BSC100S = "BSC100S"
        const val BSC200 = "BSC200"
        const val BSC200S = "BSC200S"
        const val BSC200C = "BSC200C"
        private const val iGS320V2 = "iGS320-V2"
        private const val iGS320_ = "iGS320-"

        private const val VS500 = "VS500"
        private const val VS800 = "VS800"
        private const val VS800S = "VS800S"
        private const val VS1200 = "VS1200"
        private const val VS1200S = "VS1200S"
        private const val VS1800 = "VS1800"
        private const val VS1800S = "VS1800S"

        /**
         * The getter below returns this list as it is, so callers decide how names are compared
         * against it.
         */
        private val ONLY_SUPPORT_GEAR_OF_BRIGHTNESS_DEVICE = listOf(BSC200, BSC200C)
        private val BLE_ONLY_DEVICE_LIST =
            listOf(BSC100, BSC100S, BSC200, BSC200C, iGS320_, iGS320V2)
        /**
         * isSupportMTU247 checks this set by substring, so longer names also qualify. For example,
         * BSC200S and BSC200C both contain BSC200, and BSC300T already contains BSC300.
         */
        private val MTU247_SUPPORTED_DEVICES = setOf(
            iGS630,
            iGS630S,
            BSC200,
            BSC300,
            BSC300T,
            iGSBG1,
            iGSBG2,
            TL30,
            VS1200,
            VS800,
            VS1800,
            VS500,
            VS800S,
            VS1800S,
            VS1200S,
            SRmini
        )

        fun getBLE_ONLY_DEVICE_LIST(): List<String> {
            return BLE_ONLY_DEVICE_LIST
        }

        fun getONLY_SUPPORT_GEAR_OF_BRIGHTNESS_DEVICE(): List<String> {
            return ONLY_SUPPORT_GEAR_OF_BRIGHTNESS_DEVICE
        }

        /**
         * Matches any name containing iGS800, such as "iGS800 1234". For a null name the safe call
         * yields null, and comparing with true turns that into false.
         */
        fun isIGSBG1(deviceName: String?): Boolean {
            return deviceName?.contains(iGSBG1) == true
        }

        fun isIGSBG2(deviceName: String?): Boolean {
            return deviceName?.contains(iGSBG2) == true
        }

        /**
         * Also true for iGS630S names, because "iGS630S" contains "iGS630". Test isIGS630S first
         * when the two models must be told apart.
         */
        fun isIGS630(deviceName: String?): Boolean {
            return deviceName?.contains(iGS630) == true
        }

        fun isIGS620(deviceName: String?): Boolean {
            return deviceName?.contains(iGS620) == true
        }

        fun isIGS630S(deviceName: String?): Boolean {
            return deviceName?.contains(iGS630S) == true
        }

        fun isHR70(deviceName: String?): Boolean {
            return deviceName?.contains(HR70) == true
        }

        fun isHr40(deviceName: String?): Boolean {
            return deviceName?.contains(HR40) == true
        }

        fun isHr50(deviceName: String?): Boolean {
            return deviceName?.contains(HR50) == true
        }

        fun isTL30(deviceName: String?): Boolean {
            return deviceName?.contains(TL30) == true
        }

        /**
         * Uses exact equality, unlike the substring checks: "BSC200S" passes, but a name with
         * extra characters does not.
         */
        fun isBSC200S(deviceName: String?): Boolean {
            return deviceName == BSC200S
        }

        fun isHrRunner(deviceName: String?): Boolean {
            return deviceName?.contains(HRRunner) == true
        }

        fun isSRmini(deviceName: String?): Boolean {
            return deviceName?.contains(SRmini) == true
        }

        fun isSR30(deviceName: String?): Boolean {
            return deviceName?.contains(SR30) == true
        }

        fun isSupportMTU247(deviceName: String?): Boolean {
            return MTU247_SUPPORTED_DEVICES.any { deviceName?.contains(it) == true }
        }

        /**
         * Names containing iGS800 or BiNavi get 10 modes, and every other name, including null,
         * gets 8.
         */
        fun getAllRidingModeCount(deviceName: String?): Int {
            return if (!isIGSBG1(deviceName) && !isIGSBG2(deviceName)) 8 else 10
        }

        private val frontLightDevices = listOf(VS1200, VS800, VS1800, VS500, VS800S, VS1800S, VS1200S)
        fun isFrontLight(deviceName: String?): Boolean {
            return frontLightDevices.any { deviceName?.contains(it) == true }
        }

        /**
         * Uses exact match, so "VS800S" returns false here and isVS800S covers it.
         */
        fun isVS800(deviceName: String?): Boolean {
            return deviceName == VS800
        }

        fun isVS800S(deviceName: String?): Boolean {
            return deviceName?.contains(VS800S) == true
        }

        /**
         * Uses substring match, so "VS1800S" also returns true, while isVS1800S uses equality.
         */
        fun isVS1800(deviceName: String?): Boolean {
            return deviceName?.contains(VS1800) == true
        }

        fun isVS1800S(deviceName: String?): Boolean {
            return deviceName == VS1800S
        }

        fun isVS1200(deviceName: String?): Boolean {
            return deviceName == VS1200
        }

        fun isVS1200S(deviceName: String?): Boolean {
            return deviceName == VS1200S
        }

        fun isVS500(deviceName: String?): Boolean {
            return deviceName?.contains(VS500) == true
        }

        /**
         * Any name containing VS1800 qualifies, which already includes VS1800S names.
         */
        fun isSupportMultiCustomModeDevices(deviceName: String?): Boolean {
            return supportMultiCustomModeDevices.any { deviceName?.contains(it) == true }
        }

        /**
         * Uses equality, so variants such as VS800S or VS1200S are not counted.
         */
        fun isFirstLight(deviceName: String?): Boolean {
            return firstLightDevices.any { deviceName == it }
        }

        /**
         * True for TL30 names and for every name that isFrontLight accepts.
         */
        fun isRalmeTroDevice(deviceName: String?): Boolean {
            return isTL30(deviceName) || isFrontLight(deviceName)
        }

        private val supportMultiCustomModeDevices = listOf(VS1800, VS1800S)
        private val firstLightDevices = listOf(TL30, VS1200, VS800)

        private val radarTailLightDevices = listOf(SR30, SRmini)
        /**
         * True for SR30 or SR mini names, and isSingleChannelRadarTailLight narrows this to SR
         * mini.
         */
        fun isRadarTailLight(deviceName: String?): Boolean {
            return radarTailLightDevices.any { deviceName?.contains(it) == true }
        }

        private val singleChannelRadarTailLightDevices = listOf(SRmini)
        fun isSingleChannelRadarTailLight(deviceName: String?): Boolean {
            return singleChannelRadarTailLightDevices.any { deviceName?.contains(it) == true }
        }
    }
}
