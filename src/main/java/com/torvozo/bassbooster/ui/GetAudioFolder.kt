/*
 * Suspending CoroutineScope extension with an empty body; calling it returns immediately.
 */
package com.torvozo.bassbooster.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getAudioFolder() {
}
