/*
 * The helpers post LoadingActionState when an action starts, then SuccessActionState or
 * ErrorActionState with its result.
 */
package com.torvozo.bassbooster.ui.base.rename_audio

import com.wz.domain.models.Audio

/**
 * State of one rename, delete or export of an audio.
 */
sealed class AudioActionState

object LoadingActionState : AudioActionState()

/**
 * newAudio is the audio as it is after the action (for a delete, the removed one).
 */
class SuccessActionState(val newAudio: Audio) : AudioActionState()

class ErrorActionState(val exception: Exception?) : AudioActionState()
