/*
 * Robolectric tests for ride voice prompts. Clip playback through AudioPlayer is measured by
 * counting bytes written to shadow AudioTracks. Text-to-speech through TextToSpeechUtils is driven
 * by playing the engine's side on its shadow. playOnMain runs suspend playback on the main
 * dispatcher while advancing the paused main looper, so each prompt ends before the next
 * assertion.
 */
package com.eltalor.core.playvoice

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VoicePromptTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Runs [block] on the main thread's coroutine dispatcher, letting the player's thread work. */
    private fun playOnMain(block: suspend () -> Unit) {
        // Launching on Dispatchers.Main only queues work on the main looper, which Robolectric
        // does not run by itself; the loop below advances it.
        val job = CoroutineScope(Dispatchers.Main).launch { block() }
        var rounds = 0
        // Allows up to 1000 rounds of 20 ms of looper time, about 20 s in all, before giving up.
        while (!job.isCompleted && rounds++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
        // A coroutine still running after all rounds fails the test instead of going unnoticed.
        assertTrue("prompt did not finish", job.isCompleted)
    }

    @Test
    fun chosenVoicePlaysItsClipsAndClosedVoiceStaysSilent() {
        var written = 0
        // Sums the bytes written by any AudioTrack, so written measures how much audio actually
        // played.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written += data.size }
        val prompts = AudioPlayerUtils.createAudioPlayer(AudioPlayer(context))

        playOnMain { prompts.playAudioEnd() }
        assertEquals("a new prompt player is silent", 0, written)

        prompts.setVoiceType(VoiceTypeEnum.FEMALE.value)
        playOnMain { prompts.playAudioEnd() }
        // finish, completed-this-ride and hydrate clips: 0.1 s of 16-bit 8 kHz audio each
        assertEquals(3 * 1600, written)

        // an unknown setting switches the voice off
        prompts.setVoiceType(5)
        // Taken as a baseline, so only bytes written after the unknown setting are compared.
        val before = written
        playOnMain { prompts.playAudioContinue() }
        assertEquals(before, written)
    }

    @Test
    fun aClipThatCannotBePlayedEndsAndTheNextOnePlays() {
        var written = 0
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written += data.size }
        val player = AudioPlayer(context)

        // The missing clip's play call must still return so that playOnMain completes, and the
        // valid clip played next must still be heard.
        playOnMain { player.playAudioFile(Uri.parse("file:///android_asset/audio/no_such_clip.wav")) }
        playOnMain { player.playAudioFile(Uri.parse("file:///android_asset/audio/online_sports_finish.wav")) }
        // Only the valid clip counts: 0.1 s × 8000 samples × 2 bytes = 1600.
        assertEquals(1600, written)
    }

    @Test
    fun textIsSpokenOnceTheEngineIsReadyAndTheLanguageAvailable() {
        val speech = TextToSpeechUtils(context)
        // The shadow of the engine that TextToSpeechUtils just created, used to report init and
        // language availability.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

        speech.speak("too early")
        // Before the engine reports success, speak hands nothing to it.
        assertNull(engine.lastSpokenText)

        // the engine reports it is ready
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        speech.speak("no voice data")
        // Even with the engine ready, speech is withheld while the default locale is unavailable.
        assertNull(engine.lastSpokenText)

        // Marks the default locale as available, which the next speak needs.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        speech.speak("Turn left in 200 metres")
        assertEquals("Turn left in 200 metres", engine.lastSpokenText)

        // shutdown must reach the engine itself.
        speech.shutdown()
        assertTrue(engine.isShutdown)
    }
}
