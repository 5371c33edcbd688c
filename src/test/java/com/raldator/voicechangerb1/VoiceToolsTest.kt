/*
 * Checks VoiceTools.changeVoice on generated 16 kHz tones: each effect type runs on a WAV written
 * to the cache, and the output is read back and measured. Pitch is estimated by counting zero
 * crossings, loudness by mean squared samples over windows.
 */
package com.raldator.voicechangerb1

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import com.raldator.voicechangerb1.TestSupport.sineAt16k
import com.raldator.voicechangerb1.TestSupport.wavSamples
import com.raldator.voicechangerb1.TestSupport.writeWav

@RunWith(RobolectricTestRunner::class)
class VoiceToolsTest {
    private fun changed(x: ShortArray, type: Int): ShortArray {
        // The result is read from Records/changedVoice.wav under the external files directory, so
        // each call replaces the previous output.
        val input = File(App.instance.cacheDir, "in.wav").also { writeWav(it, x) }
        VoiceTools.changeVoice(input.path, type, true)
        return wavSamples(File(App.instance.getExternalFilesDir(null), "Records/changedVoice.wav"))
    }

    /** Zero crossings per sample over the middle 80%, a pitch estimate. */
    private fun pitch(x: ShortArray, from: Int = x.size / 10, to: Int = x.size * 9 / 10) =
        (from + 1 until to).count { (x[it - 1] < 0) != (x[it] < 0) }.toDouble() / (to - from)

    private fun energy(x: ShortArray, from: Int, to: Int) = (from until to).sumOf { x[it].toDouble() * x[it] } / (to - from)

    @Test
    fun theEffectsShiftPitchAsNamed() {
        val tone = sineAt16k(200, 16000)
        // A 200 Hz sine crosses zero twice per cycle, so base is about 400 / 16000 = 0.025
        // crossings per sample.
        val base = pitch(tone)
        // Type 0 must return the samples unchanged.
        assertArrayEquals(tone, changed(tone, 0))
        for ((type, low, high) in listOf(Triple(1, 1.4, 1.6), Triple(2, 0.7, 0.8), Triple(3, 0.6, 0.75))) {
            val out = changed(tone, type)
            assertEquals("length of $type", tone.size.toDouble(), out.size.toDouble(), 16.0)
            assertTrue("pitch of $type", pitch(out) / base in low..high)
        }
        // 惊悚 wavers: the steady tone's loudness now swings over 50 ms windows
        val eerie = changed(tone, 3)
        // Windows of 800 samples are 50 ms; windows 2 to 17 span samples 1600 to 14400, leaving
        // out both ends.
        val windows = (2 until 18).map { energy(eerie, it * 800, it * 800 + 800) }
        assertTrue(windows.max() > 2 * windows.min())
        // 搞怪 is faster and higher
        val comic = changed(tone, 4)
        // Exactly 10000 samples from 16000, so the output is 0.625 times as long.
        assertEquals(10000, comic.size)
        assertTrue(pitch(comic) / base in 1.5..1.7)
    }

    @Test
    fun etherealAddsDecayingEchoesAfterTheSoundEnds() {
        // fill zeroes from index 320 to the end, keeping the first 320 samples.
        val burst = sineAt16k(1000, 8000).also { it.fill(0, 320) } // 20 ms of sound, then silence
        val out = changed(burst, 5)
        // The 5760 extra samples are 360 ms, room for the last echo.
        assertEquals(8000 + 5760, out.size)
        assertArrayEquals(burst.copyOf(320), out.copyOf(320))
        assertEquals(0.0, energy(out, 320, 1920), 0.0)
        // Echo windows start at 120, 240 and 360 ms, that is at samples 1920, 3840 and 5760, each
        // 320 samples long.
        val echoes = listOf(120, 240, 360).map { energy(out, it * 16, it * 16 + 320) }
        assertTrue(echoes.toString(), echoes[0] > echoes[1] && echoes[1] > echoes[2] && echoes[2] > 0)
        assertEquals(0.0, energy(out, 360 * 16 + 320, out.size), 0.0)
    }
}
