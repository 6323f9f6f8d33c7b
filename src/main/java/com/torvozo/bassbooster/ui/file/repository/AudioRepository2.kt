package com.torvozo.bassbooster.ui.file.repository

/**
 * Declares no members of its own, so it relies entirely on what AudioDataSource provides.
 */
class AudioRepository2 : AudioDataSource {




}
