/*
 * Declares the Java side of a native audio engine for activities bound to a ViewBinding: the
 * static block loads the native library, and the native methods drive voice changing, playback,
 * seeding, state changes and recording. Subclasses receive position updates through
 * getCurDurationImpl, and animateVolume unpacks an array into ChangeState.
 */
package com.pelvevex.activity;

import androidx.annotation.Keep;
import androidx.viewbinding.ViewBinding;

import com.torvozo.bassbooster.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class MainActivity<T extends ViewBinding> extends BaseActivity<T> {

    /**
     * Passes both values unchanged to the subclass's getCurDurationImpl, adding no logic of its
     * own.
     */
    public void getCurDuration(int curDuration, int totalDuration) {
        getCurDurationImpl(curDuration, totalDuration);
    }

    public abstract void getCurDurationImpl(int curDuration, int totalDuration);

    public native void SuperpoweredVoiceChanger(int inputSource, int roles, String path, float pitch, float formant, float tempo, float echo, float wet, float dry, float feedback,
                                                float highCutFrequency, float resonance, String path2);
    public native void onPlayPause(boolean play);

    public native void onSeed(int seed);

    public native void updateSeed();

    public native void ChangeState(float value0, float value1, float value2,
                                   float value3, float value4, float value5,
                                   float value6,
                                   float value7, float value8, String path);

    public native void SaveRecord(String pathIn, String pathOut);

    // The seventh value is taken from value6 instead of value[6].
    public void animateVolume(@NotNull float value[], float value6, @NotNull String path){
        // value needs at least nine entries, indexes 0 to 8, or this call throws
        // ArrayIndexOutOfBoundsException before any native code runs.
        ChangeState(value[0],value[1],value[2],value[3],value[4],value[5],value6, value[7], value[8], path);
    }

    @Override
    public native void release();
    static {
        // Runs once at class initialization, so the library is bound before any instance can call
        // a native method; if loading fails, class initialization throws.
        System.loadLibrary("SuperpoweredExample");
    }
    private native void FrequencyDomain(int inputSource, int role, int audioBufferSize, float low, float band, float high,float dB,float mix,float rate,String path, String path2);
    public native void StopDomain();
    public native short[] GetBuffer();
}
