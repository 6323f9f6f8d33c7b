/*
 * Turns FFT frames from an Android Visualizer on the output mix into seven band peaks and a
 * 64-slot spectrum, and sends the loudest sub-bass amplitude to listeners. Constructing
 * VisualizerManager creates and enables the Visualizer, whose capture callback runs
 * dispatchFftData. That function rewrites the companion's peaks and spectrum arrays in place, then
 * notifies listeners under the manager's lock. The arrays live in the companion, so every instance
 * writes the same storage and readers see each frame without copying.
 */
package com.torvozo.bassbooster.effect_service.effect_managers

import android.media.audiofx.Visualizer
import com.badlogic.gdx.math.Vector2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.sqrt

class VisualizerManager {
    interface VisualizerManagerListener {
        fun onVisualizerData(value: Float)
    }

    /**
     * One band peak; magnitude is its amplitude.
     */
    class Band(private val peak: Vector2) {
        /**
         * Reads the shared peak on each access, so it follows the latest frame rather than a
         * snapshot.
         */
        val magnitude: Float get() = peak.x
    }

    private var visualizer: Visualizer? = null

    val listeners = mutableListOf<VisualizerManagerListener>()

    companion object {
        @JvmField val spectrumValues: Lazy<FloatArray> = lazy { FloatArray(64) }
        val spectrum: FloatArray by spectrumValues
        // One peak per band. x is the peak amplitude and y is the FFT bin index it came from.
        val peaks: Array<Vector2> by lazy { Array(7) { Vector2() } }
        // The seven band peaks as read by the visualizer views.
        val bands: Array<Band> by lazy { Array(7) { Band(peaks[it]) } }
    }

    init {
        initVisualizer()
    }

    fun addListener(l: VisualizerManagerListener) {
        synchronized(this) {
            listeners.add(l)
        }
    }

    fun initVisualizer() {
        // Does nothing while a visualizer exists. Setup exceptions are swallowed; if the
        // constructor throws, visualizer stays null and start, stop and release act on nothing.
        if (visualizer == null) {
            try {
                visualizer = Visualizer(0)
                val cap = Visualizer.getCaptureSizeRange()
                visualizer!!.captureSize = cap[1]
                // Requests FFT data only (waveform false, FFT true) at the highest capture rate;
                // the waveform callback is routed to the same handler anyway.
                visualizer!!.setDataCaptureListener(
                    object : Visualizer.OnDataCaptureListener {
                        override fun onWaveFormDataCapture(
                            visualizer: Visualizer,
                            bytes: ByteArray,
                            samplingRate: Int,
                        ) {
                            dispatchFftData(this@VisualizerManager, bytes, samplingRate)
                        }

                        override fun onFftDataCapture(
                            visualizer: Visualizer,
                            bytes: ByteArray,
                            samplingRate: Int,
                        ) {
                            dispatchFftData(this@VisualizerManager, bytes, samplingRate)
                        }
                    }, Visualizer.getMaxCaptureRate(), false, true
                )
                visualizer!!.enabled = true
            } catch (e: Exception) {

            }
        }
    }

    fun releaseVisualizer() {
        visualizer?.release()
        visualizer = null

        // Listeners are sent 0 so displays fall back to silence. Same lock as addListener.
        synchronized(this) {
            listeners.forEach { listener ->
                listener.onVisualizerData(0F)
            }
        }
    }

    fun removeListener(l: VisualizerManagerListener) {
        synchronized(this) {
            listeners.remove(l)
        }
    }

    fun startListening() {
        // The toggle runs on the IO dispatcher, so it may take effect after this call returns.
        CoroutineScope(Dispatchers.IO).launch {
            visualizer?.enabled = true
        }
    }

    fun stopListening() {
        CoroutineScope(Dispatchers.IO).launch {
            visualizer?.enabled = false
        }
    }
}

private fun dispatchFftData(manager: VisualizerManager, bytes: ByteArray, samplingRate: Int) {
    // samplingRate arrives in milliHertz, so this is the bin width for a 1024-sample capture:
    // 44,100,000 / 1,024,000 ≈ 43.07 Hz.
    val freqBin = (samplingRate / 1_024_000f)

    var maxAmplitude = 0f
    VisualizerManager.peaks.forEach {
        it.x = 0f
        it.y = 0f
    }
    // Bin 0 is skipped, and bin i is read as the real/imaginary byte pair at 2i and 2i+1. At 43.07
    // Hz, bins 1–2 are sub-bass, 3–9 bass, 10–11 lower midrange, 12–46 midrange, 47–92 upper
    // midrange, 93–139 presence and 140–464 brilliance; higher bins match no branch.
    for (i in 1 until 511) {
        val kx = bytes[i * 2]
        val ky = bytes[i * 2 + 1]

        // Byte times Byte yields Int, so squaring cannot overflow: at most 128² + 128² = 32768,
        // giving an amplitude of about 181.
        val amplitude = sqrt((kx * kx + ky * ky).toDouble()).toFloat()
        val frequency = i * freqBin

        if (frequency in 20.0..120.0) {
            // Sub-bass, 20 - 120 hz
            if (amplitude > maxAmplitude) {
                maxAmplitude = amplitude
            }
            // A band with no positive amplitude keeps y at 0, so its slot is the base index (2, 8
            // or 56).
            if (amplitude > VisualizerManager.peaks[0].x) {
                VisualizerManager.peaks[0].x = amplitude
                VisualizerManager.peaks[0].y = i.toFloat()
            }
        } else if (frequency <= 400) {
            // Bass, up to 400 hz
            if (amplitude > VisualizerManager.peaks[1].x) {
                VisualizerManager.peaks[1].x = amplitude
                VisualizerManager.peaks[1].y = i.toFloat()
            }
        } else if (frequency <= 500) {
            // Lower midrange, up to 500 hz
            if (amplitude > VisualizerManager.peaks[2].x) {
                VisualizerManager.peaks[2].x = amplitude
                VisualizerManager.peaks[2].y = i.toFloat()
            }
        } else if (frequency <= 2000) {
            // Midrange, up to 2000 hz
            if (amplitude > VisualizerManager.peaks[3].x) {
                VisualizerManager.peaks[3].x = amplitude
                VisualizerManager.peaks[3].y = i.toFloat()
            }
        } else if (frequency <= 4000) {
            // Upper midrange, up to 4000 hz
            if (amplitude > VisualizerManager.peaks[4].x) {
                VisualizerManager.peaks[4].x = amplitude
                VisualizerManager.peaks[4].y = i.toFloat()
            }
        } else if (frequency <= 6000) {
            // Presence, up to 6000 hz
            if (amplitude > VisualizerManager.peaks[5].x) {
                VisualizerManager.peaks[5].x = amplitude
                VisualizerManager.peaks[5].y = i.toFloat()
            }
        } else if (frequency < 20000) {
            // Brilliance, 6000 hz - 20000 hz
            if (amplitude > VisualizerManager.peaks[6].x) {
                VisualizerManager.peaks[6].x = amplitude
                VisualizerManager.peaks[6].y = i.toFloat()
            }
        }
    }

    // Each frame starts from a 0.1 floor, so slots without a peak stay low but nonzero.
    for (i in 0 until 64) {
        VisualizerManager.spectrum[i] = 0.1f
    }

    // Sub-bass and bass map one bin per slot: sub-bass bins 1–2 land at 3–4, bass bins 3–9 at
    // 5–11, with bass scaled by 3. max keeps the larger value when bands share a slot; bass bin 9
    // and lower-midrange bin 10 both land at 11.
    VisualizerManager.spectrum[(VisualizerManager.peaks[0].y + 2).toInt()] =
        max(VisualizerManager.spectrum[(VisualizerManager.peaks[0].y + 2).toInt()], VisualizerManager.peaks[0].x)

    VisualizerManager.spectrum[(VisualizerManager.peaks[1].y + 2).toInt()] =
        max(VisualizerManager.spectrum[(VisualizerManager.peaks[1].y + 2).toInt()], VisualizerManager.peaks[1].x * 3)

    // The four middle bands share a three-bins-per-slot scale: bin 10 gives 11.33 → 11, bin 139
    // gives 54.33 → 54.
    VisualizerManager.spectrum[(VisualizerManager.peaks[2].y / 3 + 8).toInt()] =
        max(VisualizerManager.spectrum[(VisualizerManager.peaks[2].y / 3 + 8).toInt()], VisualizerManager.peaks[2].x)

    VisualizerManager.spectrum[(VisualizerManager.peaks[3].y / 3 + 8).toInt()] =
        max(VisualizerManager.spectrum[(VisualizerManager.peaks[3].y / 3 + 8).toInt()], VisualizerManager.peaks[3].x)

    VisualizerManager.spectrum[(VisualizerManager.peaks[4].y / 3 + 8).toInt()] =
        max(VisualizerManager.spectrum[(VisualizerManager.peaks[4].y / 3 + 8).toInt()], VisualizerManager.peaks[4].x)

    VisualizerManager.spectrum[(VisualizerManager.peaks[5].y / 3 + 8).toInt()] =
        max(VisualizerManager.spectrum[(VisualizerManager.peaks[5].y / 3 + 8).toInt()], VisualizerManager.peaks[5].x)

    // Brilliance packs 64 bins per slot: bin 140 → 58, bin 464 → 63, the array's last slot.
    VisualizerManager.spectrum[(VisualizerManager.peaks[6].y / 64 + 56).toInt()] =
        max(VisualizerManager.spectrum[(VisualizerManager.peaks[6].y / 64 + 56).toInt()], VisualizerManager.peaks[6].x)

    // Same monitor as addListener and removeListener, so the list is not changed mid-iteration.
    synchronized(manager) {
        manager.listeners.forEach {
            it.onVisualizerData(maxAmplitude)
        }
    }
}
