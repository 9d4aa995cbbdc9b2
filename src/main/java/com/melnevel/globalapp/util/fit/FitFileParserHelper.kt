/*
 * Converts raw FIT bytes into a per-point track, session data and an app exercise type.
 * parseFitFile decodes on the IO dispatcher with FitDecoder and copies each waypoint series into a
 * RideActivityTrackDataBean, converting number types, replacing MAX_VALUE entries with -65535 and
 * pairing left and right series. The private mapper turns the sport codes into the exercise type.
 * Cancellation propagates; any other exception is logged and gives null.
 */
package com.melnevel.globalapp.util.fit

import com.melnevel.fitwrapper.FitDecoder
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fit 文件解析器
 */
class FitFileParserHelper {


    /**
     * Maps the decoded sport and subSport codes to an ActivityExerciseType value; subSport matters
     * only for sport 2, and unlisted sports give other.
     */
    private fun fitSportToIgsExerciseType(sport: Short, subSport: Short): Int {
        return when (sport) {
            1.toShort() -> { //PACE_SPORT_RUNNING
                ActivityExerciseType.oRun.value
            }

            2.toShort() -> { //PACE_SPORT_CYCLING
                // Example: sport 2 with subSport 6 gives iCycle, and sport 2 with any other
                // subSport gives oCycle.
                if (subSport == 6.toShort()) ActivityExerciseType.iCycle.value else ActivityExerciseType.oCycle.value
            }

            5.toShort() -> { //PACE_SPORT_SWIMMING
                ActivityExerciseType.oSwim.value
            }

            11.toShort() -> { //PACE_SPORT_WALKING
                ActivityExerciseType.oWalk.value
            }

            else -> {
                ActivityExerciseType.other.value
            }
        }
    }


    /**
     * 解析输入的数据为 fit 对象
     */
    suspend fun parseFitFile(fitFileByteArray: ByteArray?): ParsedFitInfoBean? =
        try {
            // Decoding runs on the IO dispatcher. Cancellation is rethrown; any other failure
            // inside it reaches the catch below and becomes null.
            withContext(Dispatchers.IO) {
                val decoder = FitDecoder(fitFileByteArray)
                // Decoding starts before decodeResult is read. Any exception thrown here ends the
                // block, and the catch returns null.
                decoder.startDecode()
                val decodeResult = decoder.decodeResult
                val igsTrack = RideActivityTrackDataBean()

                // Each coordinate becomes a two-element array in latitude, longitude order.
                igsTrack.coords = decodeResult.waypoints.coords.map {
                    arrayOf(it.lat, it.lon)
                }

                igsTrack.time = decodeResult.waypoints.times.map {
                    it.toInt()
                }

                igsTrack.distance = decodeResult.waypoints.distances.map {
                    // Entries equal to Float.MAX_VALUE become -65535.0 and all other entries are
                    // widened to Double; speed and altitude follow the same rule.
                    if (it == Float.MAX_VALUE) -65535.0 else it.toDouble()
                }

                igsTrack.speed = decodeResult.waypoints.speed.map {
                    if (it == Float.MAX_VALUE) -65535.0 else it.toDouble()
                }

                igsTrack.altitude = decodeResult.waypoints.altitudes.map {
                    if (it == Float.MAX_VALUE) -65535.0 else it.toDouble()
                }

                // Temperature, unlike the series around it, gets no MAX_VALUE substitution.
                igsTrack.temperature = decodeResult.waypoints.temperature.map { it.toInt() }

                igsTrack.cadence = decodeResult.waypoints.cadence.map {
                    // Cadence and heart rate are checked against Short.MAX_VALUE and power against
                    // Int.MAX_VALUE, each using -65535 as the replacement.
                    if (it == Short.MAX_VALUE) -65535 else it.toInt()
                }

                igsTrack.power = decodeResult.waypoints.power.map {
                    if (it == Int.MAX_VALUE) -65535 else it
                }

                igsTrack.heartRate = decodeResult.waypoints.heartRate.map {
                    if (it == Short.MAX_VALUE) -65535 else it.toInt()
                }

                igsTrack.stepLength = decodeResult.waypoints.stepLength.map {
                    // Step length is stored as Int, so the fraction is dropped: 0.87 becomes 0.
                    if (it == Float.MAX_VALUE) -65535 else it.toInt()
                }

                // zip pairs left and right values by index and stops at the shorter list, so 5
                // left and 4 right entries give 4 arrays; the next three phase series work the
                // same way.
                igsTrack.powerPhaseStart =
                    decodeResult.waypoints.leftPowerPhaseStart.zip(decodeResult.waypoints.rightPowerPhaseStart)
                        .map {
                            arrayOf(
                                it.first.toDouble(),
                                it.second.toDouble()
                            )
                        }
                igsTrack.powerPhaseEnd =
                    decodeResult.waypoints.leftPowerPhaseEnd.zip(decodeResult.waypoints.rightPowerPhaseEnd)
                        .map {
                            arrayOf(
                                it.first.toDouble(),
                                it.second.toDouble()
                            )
                        }
                igsTrack.powerPhasePeakStart =
                    decodeResult.waypoints.leftPowerPhaseStartPeak.zip(decodeResult.waypoints.rightPowerPhaseStartPeak)
                        .map {
                            arrayOf(
                                it.first.toDouble(),
                                it.second.toDouble()
                            )
                        }
                igsTrack.powerPhasePeakEnd =
                    decodeResult.waypoints.leftPowerPhaseEndPeak.zip(decodeResult.waypoints.rightPowerPhaseEndPeak)
                        .map {
                            arrayOf(
                                it.first.toDouble(),
                                it.second.toDouble()
                            )
                        }

                // PCO pairs follow the same zip rule, and none of the paired series gets MAX_VALUE
                // substitution.
                igsTrack.pco =
                    decodeResult.waypoints.leftPCO.zip(decodeResult.waypoints.rightPCO).map {
                        arrayOf(it.first.toDouble(), it.second.toDouble())
                    }

                ParsedFitInfoBean(
                    igsTrack,
                    decodeResult.rideActivity,
                    fitSportToIgsExerciseType(decodeResult.sport, decodeResult.subSport)
                )
            }
        } catch (e: CancellationException) {
            // The rethrow keeps coroutine cancellation working; without it, the generic catch
            // below would turn cancellation into null.
            throw e
        } catch (e: Exception) {
            LogUtils.e("FitFileParserHelper parseFitFile error : ${e.message}")
            // Callers get null for any decode or mapping failure and must check for it.
            null
        }


}
