/*
 * Passes the dates to compareValues with the arguments swapped, so null dates sort last; null
 * items throw NullPointerException.
 */
package com.torvozo.bassbooster.ui

import com.torvozo.bassbooster.ui.file.model.MediaLocal

// Newest first.
class SortDataTimeComparator : Comparator<MediaLocal> {
    override fun compare(first: MediaLocal?, second: MediaLocal?): Int {
        return compareValues(second!!.date,first!!.date )
    }
}
