/*
 * Wraps an Android TextToSpeech engine that is created in the constructor and reports its
 * readiness through an asynchronous callback. Speak does nothing until that callback reports
 * success. It also logs and returns when the current locale lacks voice data or is not supported.
 * Each speak call first adopts the device's current default locale, so the constructor locale only
 * holds until then. Call shutdown when done to stop and release the engine.
 */
package com.eltalor.core.playvoice

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale

class TextToSpeechUtils(context: Context,
                        private val defaultSpeechRate: Float = 1.0f,
                        private val defaultPitch: Float = 1.0f,
                        private var defaultLocale: Locale = Locale.CHINA) {
    companion object{
        private var TAG = TextToSpeechUtils::class.java.simpleName
    }
    private var tts: TextToSpeech? = null
    /**
     * Set only from the init callback on success; speak checks it because engine setup finishes
     * asynchronously.
     */
    private var initialized = false

    init {
        tts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                initialized = true
                tts?.language = defaultLocale
                tts?.setPitch(defaultPitch)
                tts?.setSpeechRate(defaultSpeechRate)
                Log.d(TAG, "TextToSpeech init success")
            } else {
                Log.d(TAG, "TextToSpeech init failed")
            }
        }
        Log.d(TAG, "TextToSpeech init")
    }

    fun shutdown(){
        tts?.stop()
        tts?.shutdown()
    }
    fun speak(text: String) {
        // Follows the device default locale, overwriting the constructor value the first time they
        // differ.
        if (defaultLocale != Locale.getDefault()) {
            Log.d(TAG, "TextToSpeech locale changed")
            defaultLocale = Locale.getDefault()
        }
        Log.d(TAG, "TextToSpeech speak: $text, initialized: $initialized, tts: ${tts?.voice?.locale}, isLanguageAvailable: ${tts?.isLanguageAvailable(defaultLocale)}" + ",getDefault=${Locale.getDefault()}")

        if (!initialized) {
            Log.d(TAG, "TextToSpeech not initialized")
            return
        }

        if (tts?.isLanguageAvailable(defaultLocale) == TextToSpeech.LANG_MISSING_DATA ||
            tts?.isLanguageAvailable(defaultLocale) == TextToSpeech.LANG_NOT_SUPPORTED
        ) {
            Log.d(TAG, "TextToSpeech language not available")
            return
        }

        tts?.language = defaultLocale
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }
}
