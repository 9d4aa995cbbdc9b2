/*
 * Manual checks that print the bytes the service factories produce. Each test builds one factory,
 * calls getMessage with sample input, and prints both halves of the returned pair as hex through
 * printCommand. Some tests also parse the first half back into its protobuf type to show the round
 * trip. testAll finds the other methods by reflection and invokes them on the companion object.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.Map
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.UserPhone
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.utils.StringUtils

class UnitTest {
    companion object {

        /**
         * Prints the protobuf bytes, then the confirm bytes, both as hex strings. A null pair
         * prints nothing.
         */
        private fun printCommand(commandPair: Pair<ByteArray, ByteArray?>?) {
            if (commandPair == null) return
            println("UART 1 PB Content:\n")
            println(StringUtils.bytesToHexString(commandPair.first))
            println("\n")

            println("~~~~~~~~~~~~~\n")

            println("UART 2 Confirm Content:\n")
            println(StringUtils.bytesToHexString(commandPair.second))
            println("\n\n")
        }

        fun testActivityByID() {
            // Prints the running method's name, taken from the enclosingMethod of an anonymous
            // object.
            println(
                    object {
                    }.javaClass.enclosingMethod?.name
            )

            val ids = longArrayOf(868095628L)

            val factory = CyclingDataServiceFactory()

            // Builds a one-element array whose flag message has the id as its timestamp. The value
            // 868095628 fits in an Int, so toInt leaves it unchanged.
            val myMessageArray: Array<CyclingData.cycling_data_file_flag_message> = arrayListOf<CyclingData.cycling_data_file_flag_message>()
                    .apply {
                        this.add(CyclingData.cycling_data_file_flag_message.newBuilder().setTimestamp(ids[0].toInt()).build())
                    }
                    .toTypedArray()

            val commandPair = factory.getMessage(CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL, *myMessageArray)

            printCommand(commandPair)

            // Parsing the first half back checks that it is a valid cycling_data_msg.
            val decPbBean = CyclingData.cycling_data_msg.parseFrom(commandPair.first)
            print(decPbBean)
        }

        fun testANCS() {
            // Sample notification whose content ends with a character written as a surrogate pair,
            // which exercises text beyond single UTF-16 units.
            val userPhone = UserPhone("Test User",
                    "10000000000",
                    "This is a test content\uD83D\uDE02",
                    "2019-04-08 14：21"
            )

            val factory = AlertNotificationServiceFactory()

            val commandPair = factory.getMessage(Ins.INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NOTE,
                    Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_INCOMING_NOTE,
                    userPhone
            )

            println(userPhone)
            println("\n")

            printCommand(commandPair)
        }

        fun testAll() {
            val clz = this::class.java
            clz.declaredMethods.forEach {
                // A xor of two "not equal" tests is true for exactly one of the two names.
                // Negating it selects every method that is named neither testAll nor printCommand.
                // For "testWifiList", true xor true gives false, and the negation makes it true.
                if (!((it.name != "testAll") xor (it.name != "printCommand"))) {

                    it.returnType
                    println(it.name + "\n")
                    // Invokes each selected method on the companion instance with no arguments.
                    it.invoke(this)
                }
            }
        }

        fun testSetWifi() {
            val builder = WiFiSettingServiceFactory()
            val data = builder.getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL,
                    Wifi.wifi_data_message.newBuilder().setOpenStatus(1).build())

            printCommand(data)

            val pb = Wifi.wifi_msg.parseFrom(data.first)
            print(pb)
        }

        fun testSetRoadPlan() {
            val builder = RoutePlanServiceFactory()
            val data = builder.getMessage(RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE,
                    arrayOf("123123"))

            printCommand(data)
        }

        fun testDeleteRoadPlanByID() {
            val ids = longArrayOf(123123L, 2234L)

            val factory = RoutePlanServiceFactory()

            val myMessageArray: Array<String> = arrayListOf<String>()
                    .apply {
                        // Turns each Long id into its decimal string, because getMessage takes ids
                        // as strings.
                        for (i in 0 until ids.size) {
                            this.add(ids[i].toString())
                        }
                    }
                    .toTypedArray()

            val commandPair = factory.getMessage(RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL, myMessageArray)

            printCommand(commandPair)

            val decPbBean = RoutePlan.route_plan_data_msg.parseFrom(commandPair.first)
            print(decPbBean)
        }

        fun testWifiList() {
            val builder = WiFiSettingServiceFactory()
            val data = builder.getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_LIST_GET)

            printCommand(data)
        }

        fun testWifiStatus() {
            val builder = WiFiSettingServiceFactory()
            // Sends status 0, then status 1 below, so both control frames can be compared side by
            // side.
            var data = builder.getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL, Wifi.wifi_data_message.newBuilder().setStatus(0).build())
            println("wifi 关:\n")
            printCommand(data)

            data = builder.getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_CTRL, Wifi.wifi_data_message.newBuilder().setStatus(1).build())
            println("wifi 开:\n")
            printCommand(data)
        }

        fun testReadMapUpdateProgress() {
            val builder = MapManagementServiceFactory()
            val data = builder.getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_PROGRESS_GET)

            printCommand(data)
        }

        fun testCancelDownloadMap() {
            val builder = MapManagementServiceFactory()
            val data = builder.getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD)

            printCommand(data)
        }

        fun testReadMapList() {
            val builder = MapManagementServiceFactory()
            val data = builder.getMessage(Map.MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_LIST_GET)

            printCommand(data)
        }

        fun testConnectWifi() {
            val builder = WiFiSettingServiceFactory()

            val data = builder.getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID,
                    Wifi.wifi_data_message
                            .newBuilder()
                            .setSsid("test1")
                            .setKey("123456")
                            .build())
            printCommand(data)

            // The second request sets only the SSID, with no key, to show the frame without a
            // password.
            val data2 = builder.getMessage(Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID,
                    Wifi.wifi_data_message
                            .newBuilder()
                            .setSsid("test2")
                            .build())
            printCommand(data2)
        }
    }

}
