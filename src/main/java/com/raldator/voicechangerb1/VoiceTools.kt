package com.raldator.voicechangerb1

import android.media.AudioFormat
import android.media.AudioTrack
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * The app's voice changer. Reads a 16-bit PCM WAV, applies the effect at the index of
 * SelectSoundBean.Title, then plays the result or saves it as Records/changedVoice.wav.
 */
object VoiceTools {
    // The track now playing; pauseVoice clears it, which ends the playback loop
    @Volatile
    private var track: AudioTrack? = null

    fun changeVoice(path: String, type: Int, save: Boolean) {
        val (x, rate) = readWav(File(path))
        val out = when (type) {
            1 -> pitchShift(x, 1.5, rate)              // 萌妹: about 7 semitones up
            2 -> pitchShift(x, 0.75, rate)             // 小哥哥: about 5 semitones down
            3 -> waver(pitchShift(x, 0.68, rate), rate) // 惊悚: lower still, wavering
            4 -> resample(x, 1.6)                      // 搞怪: faster and higher
            5 -> echo(x, rate)                         // 空灵: echoes
            else -> x                                  // 原声
        }
        val pcm = ShortArray(out.size) { out[it].coerceIn(-32768f, 32767f).toInt().toShort() }
        if (save) {
            val dir = File(App.instance.getExternalFilesDir(null), "Records")
            dir.mkdirs()
            writeWav(File(dir, "changedVoice.wav"), pcm, rate)
        } else {
            play(pcm, rate)
        }
    }

    /**
     * Stops what is playing; does nothing when idle.
     */
    @Synchronized
    fun pauseVoice() {
        track?.run {
            pause()
            flush()
            stop()
        }
        track = null
    }

    /** Mono samples (stereo is averaged) and the sample rate of a 16-bit PCM WAV. */
    private fun readWav(file: File): Pair<FloatArray, Int> {
        val b = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        var channels = 1
        var rate = 16000
        var pos = 12 // after "RIFF", the size and "WAVE"
        while (pos + 8 <= b.limit()) {
            val id = String(b.array(), pos, 4, Charsets.US_ASCII)
            var size = b.getInt(pos + 4)
            val body = pos + 8
            if (id == "fmt ") {
                channels = b.getShort(body + 2).toInt()
                rate = b.getInt(body + 4)
            } else if (id == "data") {
                // A size left unset by a recorder that did not finish means "to the end of the file"
                if (size <= 0 || size > b.limit() - body) size = b.limit() - body
                return Pair(FloatArray(size / 2 / channels) { i ->
                    var sum = 0f
                    for (c in 0 until channels) sum += b.getShort(body + (i * channels + c) * 2)
                    sum / channels
                }, rate)
            }
            pos = body + size + (size and 1) // chunks are padded to an even length
        }
        return Pair(FloatArray(0), rate)
    }

    private fun writeWav(file: File, pcm: ShortArray, rate: Int) {
        val b = ByteBuffer.allocate(44 + pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + pcm.size * 2).put("WAVE".toByteArray())
        // PCM, mono, rate, byte rate, block align, 16 bits
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(pcm.size * 2)
        pcm.forEach { b.putShort(it) }
        file.writeBytes(b.array())
    }

    /** Plays the samples through an AudioTrack and returns when they have played or pauseVoice ran. */
    private fun play(pcm: ShortArray, rate: Int) {
        val b = ByteBuffer.allocate(pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        pcm.forEach { b.putShort(it) }
        b.flip()
        val format = AudioFormat.Builder().setSampleRate(rate)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build()
        val chunk = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val t = AudioTrack.Builder().setAudioFormat(format).setBufferSizeInBytes(chunk)
            .setTransferMode(AudioTrack.MODE_STREAM).build()
        track = t
        t.play()
        while (track === t && b.hasRemaining()) {
            if (t.write(b, minOf(chunk, b.remaining()), AudioTrack.WRITE_BLOCKING) < 0) break
        }
        // The last chunks are still in the track's buffer: wait until they have been heard
        while (track === t && t.playbackHeadPosition < pcm.size) Thread.sleep(20)
        synchronized(this) {
            if (track === t) {
                t.stop()
                track = null
            }
        }
        t.release()
    }

    /** Pitch times [ratio] with the duration kept: time-stretch by [ratio], then resample. */
    private fun pitchShift(x: FloatArray, ratio: Double, rate: Int) = resample(stretch(x, ratio, rate), ratio)

    /** Reads the samples [step] times as fast (linear interpolation): shorter and higher above 1. */
    private fun resample(x: FloatArray, step: Double): FloatArray = FloatArray((x.size / step).toInt()) { i ->
        val p = i * step
        val j = p.toInt()
        val f = (p - j).toFloat()
        x[j] * (1 - f) + (if (j + 1 < x.size) x[j + 1] else 0f) * f
    }

    /**
     * Makes the sound [factor] times as long at the same pitch (WSOLA): Hann frames of 50 ms
     * overlap by half; each is read near its nominal place where it best continues the last one.
     */
    private fun stretch(x: FloatArray, factor: Double, rate: Int): FloatArray {
        val n = rate / 40 * 2
        val hop = n / 2
        val tol = rate / 100 // search 10 ms each way
        val win = FloatArray(n) { (0.5 - 0.5 * cos(2 * PI * it / n)).toFloat() }
        val out = FloatArray((x.size * factor).toInt())
        var prev = 0
        for (o in 0 until out.size step hop) {
            val target = (o / factor).toInt()
            var src = target
            if (o > 0) {
                var best = Float.NEGATIVE_INFINITY
                for (d in maxOf(-tol, -target)..tol) {
                    var c = 0f
                    for (j in 0 until hop) {
                        val a = prev + hop + j
                        val s = target + d + j
                        if (a < x.size && s < x.size) c += x[a] * x[s]
                    }
                    if (c > best) {
                        best = c
                        src = target + d
                    }
                }
            }
            for (j in 0 until minOf(n, out.size - o, x.size - src)) out[o + j] += x[src + j] * win[j]
            prev = src
        }
        return out
    }

    /** A slowly swinging delay (vibrato, 4 Hz) and a slow tremolo (2 Hz). */
    private fun waver(x: FloatArray, rate: Int): FloatArray {
        val depth = rate * 0.006 // up to 6 ms of delay
        return FloatArray(x.size) { i ->
            val t = i.toDouble() / rate
            val p = i - depth * (1 + sin(2 * PI * 4 * t)) / 2
            val j = floor(p).toInt()
            val s = if (j >= 0 && j + 1 < x.size) x[j] + (x[j + 1] - x[j]) * (p - j).toFloat() else 0f
            s * (0.65f + 0.35f * sin(2 * PI * 2 * t).toFloat())
        }
    }

    /** Three decaying copies 120, 240 and 360 ms later, scaled down where they would clip. */
    private fun echo(x: FloatArray, rate: Int): FloatArray {
        val out = x.copyOf(x.size + rate * 360 / 1000)
        var gain = 1f
        for (ms in intArrayOf(120, 240, 360)) {
            gain *= 0.55f
            val d = rate * ms / 1000
            for (i in x.indices) out[i + d] += x[i] * gain
        }
        val peak = out.maxOf { abs(it) }
        if (peak > 32767f) for (i in out.indices) out[i] = out[i] * 32767f / peak
        return out
    }
}
