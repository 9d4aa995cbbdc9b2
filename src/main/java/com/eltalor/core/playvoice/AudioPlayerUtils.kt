/*
 * Turns ride events into spoken prompts by picking prerecorded clips for the current voice and
 * passing their URIs to an AudioPlayer. Each play method reads the private voiceType once at its
 * start. FEMALE picks WAV files under the audio asset folder, MALE picks MP3 files with the same
 * base names under male_audio, and CLOSE plays nothing. The distance methods queue three clips in
 * one playAudioFiles call: a shared opening clip, a number clip and a closing km clip. The
 * countdown and end methods instead make several playAudioFile calls in order. setVoiceType must
 * be called before any prompt is heard, because voiceType starts as CLOSE.
 */
package com.eltalor.core.playvoice

import android.net.Uri
import android.util.Log

/**
 * Keeps no playback state of its own apart from voiceType. All audio output goes through the
 * wrapped audioPlayer, which is set at construction and never replaced.
 */
class AudioPlayerUtils private constructor(private val audioPlayer: AudioPlayer) {
    /**
     * Starts as CLOSE, so every play method returns without touching audioPlayer until
     * setVoiceType changes it. Each method reads it once when its when subject is evaluated, so
     * the clips for a sequence are fixed at that point.
     */
    private var voiceType: VoiceTypeEnum = VoiceTypeEnum.CLOSE

    /**
     * Because the constructor is private, this factory is the only way to build an instance from
     * outside the class.
     */
    companion object {
        /**
         * Returns a new wrapper on each call. Two wrappers built around the same AudioPlayer keep
         * separate voiceType values but share that player.
         */
        fun createAudioPlayer(audioPlayer: AudioPlayer): AudioPlayerUtils {
            return AudioPlayerUtils(audioPlayer)
        }
    }

    /**
     * Plays the sequence whose middle clip is numbered 1. For FEMALE this resolves to
     * online_sports_you_have_ridden.wav, online_sports_1.wav, online_sports_km.wav, in that order.
     */
    suspend fun playAudio1() {
        // The subject is evaluated once here, and the branch chosen fixes both the folder and the
        // file extension for all three clips.
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                // Only the middle URI differs between the numbered methods; the first and last
                // URIs are the same in all of them. Changing the opening or closing clip therefore
                // means editing every numbered method.
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_1.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                // All three URIs go to the player in a single call, so their ordering and any gaps
                // between them are left to playAudioFiles rather than handled here.
                audioPlayer.playAudioFiles(audioFiles)
            }

            // Uses the same base names as the FEMALE branch but under male_audio with .mp3. For
            // example, audio/online_sports_1.wav becomes male_audio/online_sports_1.mp3. An asset
            // is only requested when its voice is selected.
            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_1.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            // CLOSE is an explicit empty branch, which is why the default voiceType silences this
            // method.
            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Identical to playAudio1 except that the middle clip is online_sports_10. The methods are
     * ordered by the string order of their names, so 10 comes right after 1.
     */
    suspend fun playAudio10() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_10.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_10.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Identical to playAudio1 except that the middle clip is online_sports_100.
     */
    suspend fun playAudio100() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_100.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_100.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_150. In string order of method names it sits between 100 and 20.
     */
    suspend fun playAudio150() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_150.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_150.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_20; otherwise the same three-clip pattern.
     */
    suspend fun playAudio20() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_20.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_20.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_200. The number in each method name matches its middle clip.
     */
    suspend fun playAudio200() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_200.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_200.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_30; otherwise the same three-clip pattern.
     */
    suspend fun playAudio30() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_30.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_30.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Plays a countdown: clips 3, 2 and 1, then the start clip. A 500 ms delay follows each of the
     * first three, which adds 3 × 500 = 1500 ms of waiting on top of however long the four
     * playAudioFile calls take to return.
     */
    suspend fun playAudio321() {
        // Logs the voice before the CLOSE check, so the debug line appears even when nothing is
        // played.
        Log.d("AudioPlayerUtils", "playAudio321: voiceType = $voiceType")
        when (voiceType) {
            // Returns before any clip or delay, so a CLOSE call never suspends on delay.
            VoiceTypeEnum.CLOSE -> return
            VoiceTypeEnum.FEMALE -> {
                // Clips are sent one per call rather than as a list so that delays can sit between
                // them. Each call is a suspend call and finishes before the next statement runs.
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_countdown_3.wav"))
                // delay is cancellable. If the calling coroutine is cancelled while waiting here,
                // delay throws CancellationException and the remaining clips are never requested.
                kotlinx.coroutines.delay(500L)
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_countdown_2.wav"))
                kotlinx.coroutines.delay(500L)
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_countdown_1.wav"))
                kotlinx.coroutines.delay(500L)
                // The start clip has no trailing delay, so the method returns as soon as this call
                // returns.
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_start_exercising.wav"))
            }
            VoiceTypeEnum.MALE -> {
                // Mirrors the FEMALE countdown step for step with male_audio MP3 files, keeping
                // the same three 500 ms gaps.
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/male_audio/online_sports_countdown_3.mp3"))
                kotlinx.coroutines.delay(500L)
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/male_audio/online_sports_countdown_2.mp3"))
                kotlinx.coroutines.delay(500L)
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/male_audio/online_sports_countdown_1.mp3"))
                kotlinx.coroutines.delay(500L)
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/male_audio/online_sports_start_exercising.mp3"))
            }
        }
    }

    /**
     * Middle clip online_sports_40; otherwise the same three-clip pattern.
     */
    suspend fun playAudio40() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_40.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_40.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_5. String order places it after 40, not at the start.
     */
    suspend fun playAudio5() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_5.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_5.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_50; otherwise the same three-clip pattern.
     */
    suspend fun playAudio50() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_50.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_50.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_60; otherwise the same three-clip pattern.
     */
    suspend fun playAudio60() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_60.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_60.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_70; otherwise the same three-clip pattern.
     */
    suspend fun playAudio70() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_70.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_70.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_80; otherwise the same three-clip pattern.
     */
    suspend fun playAudio80() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_80.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_80.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Middle clip online_sports_90, the last of the numbered distance methods.
     */
    suspend fun playAudio90() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/audio/online_sports_you_have_ridden.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_90.wav"),
                    Uri.parse("file:///android_asset/audio/online_sports_km.wav")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.MALE -> {
                val audioFiles = listOf(
                    Uri.parse("file:///android_asset/male_audio/online_sports_you_have_ridden.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_90.mp3"),
                    Uri.parse("file:///android_asset/male_audio/online_sports_km.mp3")
                )
                audioPlayer.playAudioFiles(audioFiles)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Plays a single continue clip. Unlike the distance methods, it passes one URI to
     * playAudioFile instead of a list to playAudioFiles.
     */
    suspend fun playAudioContinue() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFile = Uri.parse("file:///android_asset/audio/online_sports_continue.wav")
                audioPlayer.playAudioFile(audioFile)
            }

            VoiceTypeEnum.MALE -> {
                val audioFile = Uri.parse("file:///android_asset/male_audio/online_sports_continue.mp3")
                audioPlayer.playAudioFile(audioFile)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Plays three clips (finish, completed this ride, hydrate and relax) through separate
     * playAudioFile calls with no delay between them. Any spacing depends on when each call
     * returns.
     */
    suspend fun playAudioEnd() {
        when (voiceType) {
            // Uses the same early-return style as playAudio321. The single-clip methods use an
            // empty CLOSE branch instead, with the same effect.
            VoiceTypeEnum.CLOSE -> return
            VoiceTypeEnum.FEMALE -> {
                // The order of these three calls is the order the player receives them. Reordering
                // the lines changes the spoken order.
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_finish.wav"))
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_completed_this_ride.wav"))
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_hydrate_and_relax.wav"))
            }
            VoiceTypeEnum.MALE -> {
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/male_audio/online_sports_finish.mp3"))
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/male_audio/online_sports_completed_this_ride.mp3"))
                audioPlayer.playAudioFile(Uri.parse("file:///android_asset/male_audio/online_sports_hydrate_and_relax.mp3"))
            }
        }
    }

    /**
     * Single-clip prompt for the weak GPS signal event, using the same voice selection as the
     * other methods.
     */
    suspend fun playAudioGpsWeak() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFile = Uri.parse("file:///android_asset/audio/online_sports_gps_signal_weak.wav")
                audioPlayer.playAudioFile(audioFile)
            }

            VoiceTypeEnum.MALE -> {
                val audioFile = Uri.parse("file:///android_asset/male_audio/online_sports_gps_signal_weak.mp3")
                audioPlayer.playAudioFile(audioFile)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * Single-clip pause prompt. It only asks audioPlayer to play the pause clip; nothing in this
     * class stops playback.
     */
    suspend fun playAudioPause() {
        when (voiceType) {
            VoiceTypeEnum.FEMALE -> {
                val audioFile = Uri.parse("file:///android_asset/audio/online_sports_pause.wav")
                audioPlayer.playAudioFile(audioFile)
            }

            VoiceTypeEnum.MALE -> {
                val audioFile = Uri.parse("file:///android_asset/male_audio/online_sports_pause.mp3")
                audioPlayer.playAudioFile(audioFile)
            }

            VoiceTypeEnum.CLOSE -> {
                // do nothing
            }
        }
    }

    /**
     * The integer is mapped through VoiceTypeEnum.fromValue. That enum, not this class, decides
     * how values it does not recognise are handled.
     */
    fun setVoiceType(voiceTypeInt: Int) {
        // Takes effect from the next play call. A sequence already past its when keeps the voice
        // it started with.
        voiceType = VoiceTypeEnum.fromValue(voiceTypeInt)
    }
}
