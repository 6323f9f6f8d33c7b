/*
 * Builds an empty MediaLocal list and applies sortedWith using SortDataTimeComparator, which
 * returns a separate sorted copy.
 */
package com.torvozo.bassbooster.ui

import com.torvozo.bassbooster.ui.file.model.MediaLocal
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sortDataTime(){
    var sortDataArrayName : ArrayList<MediaLocal> = ArrayList()
    sortDataArrayName.sortedWith(SortDataTimeComparator())
}
