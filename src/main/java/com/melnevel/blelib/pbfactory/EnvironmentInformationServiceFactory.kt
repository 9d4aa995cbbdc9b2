/*
 * Builds a weather and environment protobuf message for the back service and returns it with a
 * second byte array. getMessage fills five optional sections from WeatherData and serializes the
 * result into the inherited data field. It then writes two header bytes and calls
 * confirmCommandByteArray() last. Unlike the single-byte factories, it sets both a second service
 * byte and a main command byte.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.WeatherData
import kotlin.Pair

class EnvironmentInformationServiceFactory:BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK

    fun getMessage(secondServiceType:Back.BACK_SERVICE_TYPE,
                   operationType:Back.BACK_OPERATE_TYPE,
                   weatherData: WeatherData?=null):Pair<ByteArray, ByteArray>{

        // The service type and both operation enums are always set, so a null weatherData yields a
        // message carrying only these three fields.
        val bodyData = Back.back_msg.newBuilder()
        bodyData.setServiceType(mainServiceType)
        bodyData.setBackServiceType(secondServiceType)
        bodyData.setBackOperateType(operationType)
//      三天天气
        if (weatherData!=null)
            // Each three-day entry becomes one repeated element, in list order; a null or empty
            // list adds none.
            weatherData.threeDayWeather?.forEach {
                bodyData.addThreeDaysMsg(Back.weather_three_days_data_message.newBuilder().let { dataBuilder ->
                    dataBuilder.weatherIndex = it.weatherIndex
                    dataBuilder.rainProb = it.rainProb
                    dataBuilder.maxTemp = it.maxTemp
                    dataBuilder.minTemp = it.minTemp
                    dataBuilder.date = it.data
                    dataBuilder.build()
                })
            }
//      当前天气
        if (weatherData!=null)
            // Current weather, air pressure and ephemeris are single message fields, each set at
            // most once and skipped when its part is null.
            weatherData.currentWeather?.let { current ->
                bodyData.setCurMsg(Back.weather_current_data_message.newBuilder().let { dataBuilder ->
                    dataBuilder.curDayMaxTemp = current.maxTemp
                    dataBuilder.curDayMinTemp = current.minTemp
                    dataBuilder.curTemperature = current.currentTemp
                    dataBuilder.curWeather = current.currentWeather
                    dataBuilder.windDeg = current.windDeg
                    dataBuilder.windSpd = current.windSpeed
                    dataBuilder.time = current.time
                    dataBuilder.build()
                })
            }
//      三小时天气
        if (weatherData!=null)
            // Three-hour entries are appended in list order, so index 0 of threeHourWeather
            // becomes the first repeated element.
            weatherData.threeHourWeather?.forEach {
                bodyData.addThreeHoursMsg(Back.weather_three_hour_data_memsage.newBuilder().let { dataBuilder ->
                    dataBuilder.watherIndex = it.weatherCode
                    dataBuilder.rainProb = it.rainProbability
                    dataBuilder.time = it.utcTime
                    dataBuilder.temp = it.temperature
                    dataBuilder.windDeg = it.windDirection
                    dataBuilder.windSpd = it.windSpeed
                    dataBuilder.build()
                })
            }
//      气压
        if (weatherData!=null)
            weatherData.airPressure?.let { pressure ->
                bodyData.setAirPressureMsg(Back.air_pressure_data_message.newBuilder().let { dataBuilder ->
                    dataBuilder.airPressure = pressure.airPressure
                    dataBuilder.build()
                })
            }
//      星历
        if (weatherData!=null)
            weatherData.ephemerisData?.let {
                bodyData.setEphemerisDataMsg(Back.ephemeris_data_message.newBuilder().let { dataBuilder ->
                    dataBuilder.fileName = it.fileName
                    // ByteString.copyFrom copies the array, so later changes to contents do not
                    // alter the built message.
                    dataBuilder.contents = ByteString.copyFrom(it.contents)
                    dataBuilder.gpsType = it.gpsType
                    dataBuilder.agpsType = it.agpsType
                    dataBuilder.build()
                })
            }
        data = bodyData.build().toByteArray()
        // secondServiceType is written to the header as its own byte; both enum numbers keep only
        // their low eight bits.
        setSecondServiceByte(secondServiceType.number.toByte())
        setMainCommandByte(operationType.number.toByte())
        return Pair(data, confirmCommandByteArray())
    }

}
