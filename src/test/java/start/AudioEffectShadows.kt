/*
 * Supplies defaults for BassBoost, Virtualizer and PresetReverb parameters that were never
 * written, each with the width its readers expect. Each shadow overrides getDefaultParameter,
 * where the requested key is a 4-byte native-order int. ByteBuffer equality and hashing compare
 * content, so that key matches a map entry built by key(). A match returns a duplicate, so the
 * caller's reads do not move the stored buffer's position. A key with no entry yields an empty
 * Optional.
 */
package start

import android.media.audiofx.BassBoost
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioEffect

/**
 * Stand-in for the device's audio effects BassBoost, Virtualizer and PresetReverb (Robolectric's own shadow answers an
 * unwritten parameter with a 4-byte 0, which breaks their 2-byte reads). Written parameters are kept by
 * ShadowAudioEffect; an unwritten one is answered with the effect's default: strength supported, strength 0,
 * preset NONE. Registered in robolectric.properties (`shadows=`), so the start and the tests use them.
 */
object AudioEffectShadows {
    /**
     * putInt with an index writes without moving the position, so the whole 4 bytes remain and
     * take part in equality.
     */
    private fun key(param: Int): ByteBuffer = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, param)
    private fun intValue(value: Int): ByteBuffer = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, value)
    /**
     * Two bytes, because the strength and preset parameters are read as shorts.
     */
    private fun shortValue(value: Short): ByteBuffer = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, value)

    /** Defaults of the strength effects: PARAM_STRENGTH_SUPPORTED (int) true, PARAM_STRENGTH (short) 0. */
    private val strengthDefaults = mapOf(key(0) to intValue(1), key(1) to shortValue(0))

    @Implements(BassBoost::class)
    class ShadowBassBoost : ShadowAudioEffect() {
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
            Optional.ofNullable(strengthDefaults[parameter]?.duplicate())
    }

    @Implements(Virtualizer::class)
    class ShadowVirtualizer : ShadowAudioEffect() {
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
            Optional.ofNullable(strengthDefaults[parameter]?.duplicate())
    }

    /** PARAM_PRESET (short) starts at PRESET_NONE. */
    @Implements(PresetReverb::class)
    class ShadowPresetReverb : ShadowAudioEffect() {
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
            Optional.ofNullable(mapOf(key(0) to shortValue(PresetReverb.PRESET_NONE))[parameter]?.duplicate())
    }
}
