package com.melnevel.globalapp.common

import java.util.Locale

/**
 * Hosts, web pages and the language and time-zone tables.
 * Every host comes from the system property "melnevel.api.host", the MQTT broker from "melnevel.mqtt.uri"
 * (default: this machine).
 */
object Constants {
    /** The setting that points the app at its backend. */
    const val API_HOST_PROPERTY = "melnevel.api.host"

    @JvmField
    val NEW_API_HOST: String = (System.getProperty(API_HOST_PROPERTY) ?: "http://127.0.0.1:8080").trimEnd('/')

    @JvmField
    val API_HOST: String = NEW_API_HOST

    /** The setting that points the app at its MQTT broker (default: this machine). */
    const val MQTT_SERVER_PROPERTY = "melnevel.mqtt.uri"

    val MQTT_SERVER_URI: String
        get() = System.getProperty(MQTT_SERVER_PROPERTY) ?: "tcp://127.0.0.1:1883"

    @JvmField
    val WIFI_AUTO_UPLOAD_APIHOST: String = NEW_API_HOST

    @JvmField
    val BASE_H5_URL: String = "$NEW_API_HOST/h5"

    @JvmField
    val PRIVACY_POLICY_URL = "$BASE_H5_URL/privacy-policy"

    @JvmField
    val SERVICE_AGREEMENT_URL = "$BASE_H5_URL/service-agreement"

    @JvmField
    val CLUB_SERVICE_AGREEMENT_URL = "$BASE_H5_URL/club-service-agreement"

    @JvmField
    val CLUB_ACTIVITY_DISCLAIMER_URL = "$BASE_H5_URL/club-activity-disclaimer"

    @JvmField
    val THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL = "$BASE_H5_URL/third-party-account-bind-guidance"

    @JvmField
    val HELP_AND_FEEDBACK_URL_CN = "$BASE_H5_URL/help-and-feedback"

    @JvmField
    val OFFICIAL_WEBSITE = BASE_H5_URL

    const val AFTER_SALES_PHONE = "400-000-0000"

    const val APP_NAME = "Melnevel"

    // Languages: LANG_LIST, LANG_DISPLAY_LIST and LANG_VALUE_LIST are read by the same index.
    @JvmField
    val LANG_LIST: Array<Locale> = arrayOf(
        Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH, Locale.TRADITIONAL_CHINESE, Locale.GERMANY,
        Locale.FRANCE, Locale("es", "ES"), Locale.ITALY, Locale.JAPAN, Locale.KOREA,
    )

    @JvmField
    val LANG_DISPLAY_LIST: Array<String> = arrayOf(
        "简体中文", "English", "繁體中文", "Deutsch", "Français", "Español", "Italiano", "日本語", "한국어",
    )

    @JvmField
    val LANG_VALUE_LIST: IntArray = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8)

    @JvmField
    val LANG_DISPLAY_MAP: Map<String, Int> = LANG_DISPLAY_LIST.indices.associate { LANG_DISPLAY_LIST[it] to LANG_VALUE_LIST[it] }

    // Time zones: offset in seconds and its label, by the same index.
    @JvmField
    val TIME_ZONE_SECONDS_ARRAY: IntArray = intArrayOf(
        -12 * 3600, -11 * 3600, -10 * 3600, -9 * 3600, -8 * 3600, -7 * 3600, -6 * 3600, -5 * 3600, -270 * 60,
        -4 * 3600, -210 * 60, -3 * 3600, -2 * 3600, -3600, 0, 3600, 2 * 3600, 3 * 3600, 210 * 60, 4 * 3600,
        270 * 60, 5 * 3600, 330 * 60, 345 * 60, 6 * 3600, 7 * 3600, 8 * 3600, 9 * 3600, 570 * 60, 10 * 3600,
        11 * 3600, 12 * 3600, 13 * 3600,
    )

    @JvmField
    val TIME_ZONE_ARRAY: Array<String> = arrayOf(
        "-12:00", "-11:00", "-10:00", "-9:00", "-8:00", "-7:00", "-6:00", "-5:00", "-4:30", "-4:00", "-3:30",
        "-3:00", "-2:00", "-1:00", "0:00", "+1:00", "+2:00", "+3:00", "+3:30", "+4:00", "+4:30", "+5:00",
        "+5:30", "+5:45", "+6:00", "+7:00", "+8:00", "+9:00", "+9:30", "+10:00", "+11:00", "+12:00", "+13:00",
    )
}
