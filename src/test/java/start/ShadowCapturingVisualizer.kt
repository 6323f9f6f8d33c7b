/*
 * Shadows Visualizer so captures are produced. The source set in init answers waveform and FFT
 * requests from playing, or with silence. setDataCaptureListener schedules a repeating main-looper
 * task that triggers a capture every period while the visualizer is enabled. playing is shared by
 * all instances and read at each capture, so a change shows in the next capture. ToneCapture
 * synthesizes the tones and computes a direct DFT.
 */
package start

import android.media.audiofx.Visualizer
import android.os.Handler
import android.os.Looper
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowVisualizer

/**
 * The device's audio Visualizer, which Robolectric 4.18.1 only half has: its ShadowVisualizer leaves the static
 * getCaptureSizeRange()/getMaxCaptureRate() natives unshadowed (null and 0) and captures only when a test calls
 * triggerDataCapture(). This one answers the two statics as a device does (128..1024 bytes, 20 captures a second),
 * captures at the rate asked for on the main looper while the visualizer is enabled, as the platform's capture thread
 * does, and hears what [playing] plays on the output mix: silence unless a test sets it, or the start is given
 * -Dstart.tones=HZ[,HZ...] (tones in Hz). Registered in robolectric.properties.
 */
@Implements(Visualizer::class)
class ShadowCapturingVisualizer : ShadowVisualizer() {
    @RealObject private lateinit var visualizer: Visualizer
    private val handler = Handler(Looper.getMainLooper())

    init {
        setSource(object : VisualizerSource {
            override fun getSamplingRate() = SAMPLING_RATE
            // A waveform of silence is all 128, the unsigned midpoint, and an FFT of silence is
            // all 0.
            override fun getWaveForm(waveform: ByteArray) = playing?.waveForm(waveform) ?: silence(waveform, 128)
            override fun getFft(fft: ByteArray) = playing?.fft(fft) ?: silence(fft, 0)
            // Release removes the pending capture task, ending the loop.
            override fun release() = handler.removeCallbacksAndMessages(null)
        })
    }

    @Implementation
    override fun setDataCaptureListener(listener: Visualizer.OnDataCaptureListener?, rate: Int, waveform: Boolean, fft: Boolean): Int {
        // The superclass stores the listener first, so triggerDataCapture delivers to it.
        val result = super.setDataCaptureListener(listener, rate, waveform, fft)
        // Cancels any earlier loop so that registering again does not add a second loop.
        handler.removeCallbacksAndMessages(null)
        if (listener != null && rate > 0) {
            // The rate is in milliHertz, so 20_000 (20 per second) gives 50 ms.
            val periodMs = 1_000_000L / rate
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // While disabled, no capture is taken, but the task keeps rescheduling itself.
                    if (visualizer.enabled) triggerDataCapture()
                    handler.postDelayed(this, periodMs)
                }
            }, periodMs)
        }
        return result
    }

    /**
     * Music standing in for what plays: sine tones at [hz], sharing full scale. A capture is what the platform gives
     * for it: the 8-bit unsigned waveform, or the FFT of those samples as byte pairs (real, imaginary) per bin.
     */
    class ToneCapture(private vararg val hz: Float) {
        /**
         * Each tone gets 127 divided by the number of tones, so the sum stays within ±127.
         * SAMPLING_RATE/1000 is 44_100 Hz, so a 441 Hz tone repeats every 100 samples.
         */
        private fun samples(n: Int) = FloatArray(n) { j ->
            hz.fold(0f) { sum, f -> sum + 127f / hz.size * sin(2 * PI * f * j / (SAMPLING_RATE / 1000f)).toFloat() }
        }

        fun waveForm(out: ByteArray): Int {
            // Adding 128 maps -127..127 to 1..255. toByte keeps those bits, so values above 127
            // read as negative Bytes.
            samples(out.size).forEachIndexed { j, s -> out[j] = (s.roundToInt() + 128).toByte() }
            return Visualizer.SUCCESS
        }

        fun fft(out: ByteArray): Int {
            val n = out.size
            val x = samples(n)
            // One period of each table serves every bin, because index k*j%n wraps.
            val cosines = FloatArray(n) { cos(2 * PI * it / n).toFloat() }
            val sines = FloatArray(n) { sin(2 * PI * it / n).toFloat() }
            fun part(k: Int, table: FloatArray, sign: Float): Byte {
                var sum = 0f
                for (j in 0 until n) sum += x[j] * table[k * j % n]
                // Scaling by 2/n makes a full-scale tone exactly on bin k come out near 127, since
                // its sum is about 127*n/2. The result is clamped to the byte range.
                return (sign * sum * 2 / n).roundToInt().coerceIn(-128, 127).toByte()
            }
            out[0] = part(0, cosines, 1f)
            // The two real-only bins share the first pair: DC first, then bin n/2.
            out[1] = part(n / 2, cosines, 1f)
            for (k in 1 until n / 2) {
                out[2 * k] = part(k, cosines, 1f)
                // The sine term is negated because the transform multiplies by e^(-i·angle).
                out[2 * k + 1] = part(k, sines, -1f)
            }
            return Visualizer.SUCCESS
        }
    }

    companion object {
        /** 44.1 kHz, in milliHertz as the platform gives it. */
        const val SAMPLING_RATE = 44_100_000

        /** What plays on the output mix (audio session 0); null is silence. A test that sets it sets it back. */
        @JvmStatic var playing: ToneCapture? = fromStartOption()

        /**
         * Entries that are not numbers are dropped. If none remain, the result is null, which
         * means silence.
         */
        private fun fromStartOption() = System.getProperty("start.tones")?.split(',')?.mapNotNull { it.trim().toFloatOrNull() }
            ?.takeIf { it.isNotEmpty() }?.let { ToneCapture(*it.toFloatArray()) }

        private fun silence(out: ByteArray, level: Int): Int {
            out.fill(level.toByte())
            return Visualizer.SUCCESS
        }

        @JvmStatic @Implementation
        fun getCaptureSizeRange() = intArrayOf(128, 1024)

        @JvmStatic @Implementation
        fun getMaxCaptureRate() = 20_000
    }
}
