/*
 * Exposes the highlight text of BaseAudioAdapter as query. Setting it redraws every row, so each
 * row picks up the new highlight.
 */
package com.torvozo.bassbooster.ui.file.adapter

import com.torvozo.bassbooster.ui.file.BaseAudioAdapter

/**
 * Audio list of the select screen. The search text is highlighted in names and artists.
 */
class AudioAdapter : BaseAudioAdapter() {

    var query: String
        get() = highlightQuery
        set(value) {
            highlightQuery = value
            notifyDataSetChanged()
        }
}
