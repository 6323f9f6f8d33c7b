/*
 * Stand-in for libSuperpoweredExample.so, the native Superpowered audio engine that
 * com.pelvevex.activity.MainActivity loads (not served here). It implements that class's native methods:
 * it keeps the parameters it is given, plays nothing audible but keeps a play position that advances with
 * the clock while "playing", reports it through MainActivity.getCurDuration(position, duration) whenever
 * updateSeed() polls (on the calling thread), and SaveRecord writes the output file as a copy of the input
 * (no effect is applied). Times are in milliseconds; the duration is known for WAV input only (else 0), and
 * at its end the engine stops, reports (duration, -1) and rewinds to 0.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdint.h>
#include <string.h>
#include <time.h>

#define PATH_MAX_LEN 4096

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static struct {
    /* SuperpoweredVoiceChanger */
    int sampleRate;
    int bufferSize;
    char path[PATH_MAX_LEN];
    float voice[9];
    char preset[PATH_MAX_LEN];
    /* ChangeState */
    float state[9];
    char statePath[PATH_MAX_LEN];
    /* FrequencyDomain */
    int domainInput;
    int domainRole;
    int domainBufferSize;
    float domain[6];
    char domainPath[PATH_MAX_LEN];
    char domainPath2[PATH_MAX_LEN];
    int domainRunning;
    /* playback */
    int playing;
    long long basePositionMs;
    long long startedAtMs;
    long long durationMs;
} engine;

static long long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000LL + ts.tv_nsec / 1000000LL;
}

static void copy_jstring(JNIEnv *env, jstring value, char *out) {
    out[0] = '\0';
    if (value == NULL) return;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    if (chars == NULL) return;
    strncpy(out, chars, PATH_MAX_LEN - 1);
    out[PATH_MAX_LEN - 1] = '\0';
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

static uint32_t le32(const unsigned char *b) {
    return (uint32_t) b[0] | ((uint32_t) b[1] << 8) | ((uint32_t) b[2] << 16) | ((uint32_t) b[3] << 24);
}

/* Duration of a RIFF/WAVE file in ms from its byte rate and data size; 0 when not WAV or unreadable. */
static long long wav_duration_ms(const char *path) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) return 0;
    unsigned char header[12];
    long long result = 0;
    uint32_t byteRate = 0;
    if (fread(header, 1, 12, f) == 12 && memcmp(header, "RIFF", 4) == 0 && memcmp(header + 8, "WAVE", 4) == 0) {
        unsigned char chunk[8];
        while (fread(chunk, 1, 8, f) == 8) {
            uint32_t size = le32(chunk + 4);
            if (memcmp(chunk, "fmt ", 4) == 0 && size >= 12) {
                unsigned char fmt[12];
                if (fread(fmt, 1, 12, f) != 12) break;
                byteRate = le32(fmt + 8);
                if (fseek(f, (long) (size - 12 + (size & 1)), SEEK_CUR) != 0) break;
            } else if (memcmp(chunk, "data", 4) == 0) {
                if (byteRate > 0) result = (long long) size * 1000LL / byteRate;
                break;
            } else if (fseek(f, (long) (size + (size & 1)), SEEK_CUR) != 0) {
                break;
            }
        }
    }
    fclose(f);
    return result;
}

static long long position_locked(void) {
    if (!engine.playing) return engine.basePositionMs;
    return engine.basePositionMs + (now_ms() - engine.startedAtMs);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_SuperpoweredVoiceChanger(
        JNIEnv *env, jobject thiz, jint inputSource, jint roles, jstring path, jfloat pitch, jfloat formant,
        jfloat tempo, jfloat echo, jfloat wet, jfloat dry, jfloat feedback, jfloat highCutFrequency,
        jfloat resonance, jstring path2) {
    char input[PATH_MAX_LEN];
    char preset[PATH_MAX_LEN];
    copy_jstring(env, path, input);
    copy_jstring(env, path2, preset);
    long long duration = wav_duration_ms(input);
    pthread_mutex_lock(&lock);
    engine.sampleRate = inputSource;
    engine.bufferSize = roles;
    memcpy(engine.path, input, PATH_MAX_LEN);
    memcpy(engine.preset, preset, PATH_MAX_LEN);
    float voice[9] = {pitch, formant, tempo, echo, wet, dry, feedback, highCutFrequency, resonance};
    memcpy(engine.voice, voice, sizeof voice);
    engine.playing = 0;
    engine.basePositionMs = 0;
    engine.durationMs = duration;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_onPlayPause(JNIEnv *env, jobject thiz, jboolean play) {
    pthread_mutex_lock(&lock);
    if (play && !engine.playing) {
        engine.startedAtMs = now_ms();
        engine.playing = 1;
    } else if (!play && engine.playing) {
        engine.basePositionMs = position_locked();
        engine.playing = 0;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_onSeed(JNIEnv *env, jobject thiz, jint seed) {
    pthread_mutex_lock(&lock);
    engine.basePositionMs = seed;
    engine.startedAtMs = now_ms();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_updateSeed(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    int report = engine.playing;
    long long position = position_locked();
    long long second = engine.durationMs;
    if (report && engine.durationMs > 0 && position >= engine.durationMs) {
        /* the end: stop there and tell the Java side with -1 */
        position = engine.durationMs;
        second = -1;
        engine.basePositionMs = 0; /* the next play starts from the beginning */
        engine.playing = 0;
    }
    pthread_mutex_unlock(&lock);
    if (!report) return;
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID callback = (*env)->GetMethodID(env, cls, "getCurDuration", "(II)V");
    if (callback != NULL) {
        (*env)->CallVoidMethod(env, thiz, callback, (jint) position, (jint) second);
    }
    (*env)->DeleteLocalRef(env, cls);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_ChangeState(
        JNIEnv *env, jobject thiz, jfloat value0, jfloat value1, jfloat value2, jfloat value3, jfloat value4,
        jfloat value5, jfloat value6, jfloat value7, jfloat value8, jstring path) {
    char statePath[PATH_MAX_LEN];
    copy_jstring(env, path, statePath);
    pthread_mutex_lock(&lock);
    float state[9] = {value0, value1, value2, value3, value4, value5, value6, value7, value8};
    memcpy(engine.state, state, sizeof state);
    memcpy(engine.statePath, statePath, PATH_MAX_LEN);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_SaveRecord(JNIEnv *env, jobject thiz, jstring pathIn, jstring pathOut) {
    char in[PATH_MAX_LEN];
    char out[PATH_MAX_LEN];
    copy_jstring(env, pathIn, in);
    copy_jstring(env, pathOut, out);
    FILE *src = fopen(in, "rb");
    if (src == NULL) return;
    FILE *dst = fopen(out, "wb");
    if (dst != NULL) {
        char buffer[65536];
        size_t n;
        while ((n = fread(buffer, 1, sizeof buffer, src)) > 0) {
            if (fwrite(buffer, 1, n, dst) != n) break;
        }
        fclose(dst);
    }
    fclose(src);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_release(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    engine.playing = 0;
    engine.basePositionMs = 0;
    engine.domainRunning = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_FrequencyDomain(
        JNIEnv *env, jobject thiz, jint inputSource, jint role, jint audioBufferSize, jfloat low, jfloat band,
        jfloat high, jfloat dB, jfloat mix, jfloat rate, jstring path, jstring path2) {
    char domainPath[PATH_MAX_LEN];
    char domainPath2[PATH_MAX_LEN];
    copy_jstring(env, path, domainPath);
    copy_jstring(env, path2, domainPath2);
    pthread_mutex_lock(&lock);
    engine.domainInput = inputSource;
    engine.domainRole = role;
    engine.domainBufferSize = audioBufferSize > 0 ? audioBufferSize : 0;
    float domain[6] = {low, band, high, dB, mix, rate};
    memcpy(engine.domain, domain, sizeof engine.domain);
    memcpy(engine.domainPath, domainPath, PATH_MAX_LEN);
    memcpy(engine.domainPath2, domainPath2, PATH_MAX_LEN);
    engine.domainRunning = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_pelvevex_activity_MainActivity_StopDomain(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    engine.domainRunning = 0;
    pthread_mutex_unlock(&lock);
}

/* The latest audio buffer: silence (nothing is decoded), audioBufferSize samples long, empty when stopped. */
JNIEXPORT jshortArray JNICALL
Java_com_pelvevex_activity_MainActivity_GetBuffer(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    int size = engine.domainRunning ? engine.domainBufferSize : 0;
    pthread_mutex_unlock(&lock);
    return (*env)->NewShortArray(env, size);
}
