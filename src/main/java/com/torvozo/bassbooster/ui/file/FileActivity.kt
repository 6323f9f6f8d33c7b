/*
 * Two ways for the host screen to close: toward editing or toward creating audio.
 */
package com.torvozo.bassbooster.ui.file

/**
 * The screen that hosts BottomSheetAudioPreview and takes the chosen audio on to the editor.
 */
interface FileActivity {
    fun finishToEdit()
    fun finishToCreateAudio()
}
