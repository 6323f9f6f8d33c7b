/*
 * Orders MediaLocal items by name through compareValues, where null names sort first; null items
 * throw NullPointerException.
 */
package com.torvozo.bassbooster.ui

import com.torvozo.bassbooster.ui.file.model.MediaLocal

class SortDataNameComparator : Comparator<MediaLocal> {
    override fun compare(first: MediaLocal?, second: MediaLocal?): Int {
        return compareValues(first!!.name,second!!.name)
    }
}
